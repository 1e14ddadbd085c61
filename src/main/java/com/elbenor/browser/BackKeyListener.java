/*
 * Key listener giving the web view browser-style back: the back key steps back through page
 * history and finishes the activity once no history remains.
 */
package com.elbenor.browser;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
	final BrowserFragment fragment;

	BackKeyListener(BrowserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (fragment.webView.canGoBack()) {
					fragment.webView.goBack();
				} else {
					fragment.activity.finish();
				}
				// Consumes the key-down so the default back handling does not also run.
				return true;
			}
		}
		return false;
	}

}
