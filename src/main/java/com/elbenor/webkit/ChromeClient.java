/*
 * Passes only load progress on to an optional callback; with none set, progress is dropped, and
 * the context argument is not kept.
 */
package com.elbenor.webkit;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ChromeClient extends WebChromeClient {

	private ChromeCallback callback;

	public ChromeClient(Context context) {
	}

	public void setCallback(ChromeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (callback != null) {
			callback.onProgressChanged(view, newProgress);
		}
	}

	public interface ChromeCallback {
		public void onProgressChanged(WebView view, int newProgress);
	}

}
