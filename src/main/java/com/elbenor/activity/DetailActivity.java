package com.elbenor.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.elbenor.browser.BrowserFragment;

// A page opened from another, with the extras url and type
public class DetailActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BrowserFragment fragment = new BrowserFragment();
		fragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, fragment).commit();
	}

}
