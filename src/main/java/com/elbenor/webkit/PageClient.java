/*
 * Splits WebViewClient callbacks between two optional listeners: page starts go to one, while page
 * finishes and load errors go to the other, and an event with no listener set is dropped. Start
 * and finish run the default WebViewClient handling before the listener.
 */
package com.elbenor.webkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PageClient extends WebViewClient {

	private PageStartListener pageStartListener;
	private PageFinishListener pageFinishListener;

	public PageClient(Context context) {
	}

	public void setPageStartListener(PageStartListener listener) {
		this.pageStartListener = listener;
	}

	public void setPageFinishListener(PageFinishListener listener) {
		this.pageFinishListener = listener;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if (pageStartListener != null) {
			pageStartListener.onPageStarted(view, url, favicon);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (pageFinishListener != null) {
			pageFinishListener.onPageFinished(view, url);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		if (pageFinishListener != null) {
			pageFinishListener.onReceivedError(view, errorCode, description,
					failingUrl);
		}
	}

	public interface PageStartListener {
		public void onPageStarted(WebView view, String url, Bitmap favicon);
	}

	public interface PageFinishListener {
		public void onPageFinished(WebView view, String url);

		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl);
	}

}
