package com.view.click;

import android.view.View;
import android.webkit.WebView;

// Brings the page back to its top
public class TitleClickListener implements View.OnClickListener {
	private final WebView webView;

	public TitleClickListener(WebView webView) {
		this.webView = webView;
	}

	@Override
	public void onClick(View view) {
		webView.scrollTo(0, 0);
	}

}
