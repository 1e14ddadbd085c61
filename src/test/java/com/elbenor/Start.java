package com.elbenor;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.elbenor.activity.MainActivity;
import com.elbenor.fanlibao.R;
import com.qixiaokeji.pulldownrefresh.PullToRefreshWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start (not a test): starts the launcher activity under Robolectric, the app's host here,
// and prints what the main screen shows. Run: mvn -B -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		TextView title = (TextView) activity.findViewById(R.id.actionbar_title);
		WebView webView = (WebView) ((PullToRefreshWebView) activity
				.findViewById(R.id.pulltorefresh_webview_foods)).getRefreshableView();
		System.out.println("title: " + title.getText());
		System.out.println("url: " + shadowOf(webView).getLastLoadedUrl());
	}

}
