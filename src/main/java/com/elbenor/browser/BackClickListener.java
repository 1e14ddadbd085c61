/*
 * Click listener that finishes the fragment's hosting activity, which onAttach must already have
 * stored.
 */
package com.elbenor.browser;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final BrowserFragment fragment;

	BackClickListener(BrowserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.activity.finish();
	}
}
