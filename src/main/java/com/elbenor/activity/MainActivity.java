/*
 * Builds the home screen from two parallel resource arrays: one browser fragment per menu URL, all
 * added to one container in a single transaction with only the first left visible, and one
 * equal-width button per entry tagged with its index. A button tap and a menu request from any
 * fragment both end in onMenuSelected, which shows the chosen fragment and hides every other one;
 * a login or logout from any fragment reloads every page. The titles array is read at each URL
 * index, so it needs at least as many entries as the URL array.
 */
package com.elbenor.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elbenor.browser.BrowserFragment;
import com.elbenor.browser.BrowserFragment.LoginListener;
import com.elbenor.browser.BrowserFragment.MenuListener;
import com.elbenor.fanlibao.R;

// The start: the home page and the native menu, each item's page in a fragment of its own
public class MainActivity extends FragmentActivity implements MenuListener,
		LoginListener, View.OnClickListener {

	private BrowserFragment[] fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		String[] titles = getResources().getStringArray(R.array.menu_titles);
		String[] urls = getResources().getStringArray(R.array.menu_urls);
		LinearLayout menu = (LinearLayout) findViewById(R.id.menu);
		fragments = new BrowserFragment[urls.length];
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		for (int i = 0; i < urls.length; i++) {
			Bundle args = new Bundle();
			args.putString("url", urls[i]);
			args.putInt("type", i == 0 ? 0 : 1);
			fragments[i] = new BrowserFragment();
			fragments[i].setArguments(args);
			fragments[i].setMenuListener(this);
			fragments[i].setLoginListener(this);
			transaction.add(R.id.container, fragments[i]);
			// Adding and hiding in one commit means the menu pages are never shown before a
			// selection.
			if (i > 0) {
				transaction.hide(fragments[i]);
			}
			Button item = new Button(this);
			item.setText(titles[i]);
			item.setTag(i);
			item.setOnClickListener(this);
			menu.addView(item, new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		transaction.commit();
	}

	@Override
	public void onClick(View view) {
		onMenuSelected((Integer) view.getTag());
	}

	@Override
	public void onMenuSelected(int menu) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		for (int i = 0; i < fragments.length; i++) {
			if (i == menu) {
				transaction.show(fragments[i]);
			} else {
				transaction.hide(fragments[i]);
			}
		}
		transaction.commit();
	}

	@Override
	public void onLoginAction(int action) {
		// The action code is not read, so login and logout both reload all pages.
		for (BrowserFragment fragment : fragments) {
			fragment.reload();
		}
	}

}
