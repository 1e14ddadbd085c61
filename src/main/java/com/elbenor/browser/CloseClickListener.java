/*
 * Click listener for action bar type 2 that finishes the fragment's hosting activity.
 */
package com.elbenor.browser;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final BrowserFragment fragment;

	CloseClickListener(BrowserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.activity.finish();
	}

}
