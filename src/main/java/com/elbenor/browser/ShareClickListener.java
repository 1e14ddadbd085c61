/*
 * Share button listener for action bar type 2; it opens the fragment's share dialog or its wait
 * toast.
 */
package com.elbenor.browser;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final BrowserFragment fragment;

	ShareClickListener(BrowserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.showShareDialog();
	}

}
