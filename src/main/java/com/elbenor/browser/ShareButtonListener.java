/*
 * Share button listener for action bar type 12; it opens the fragment's share dialog.
 */
package com.elbenor.browser;

import android.view.View;

class ShareButtonListener implements View.OnClickListener {
	final BrowserFragment fragment;

	ShareButtonListener(BrowserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.showShareDialog();
	}

}
