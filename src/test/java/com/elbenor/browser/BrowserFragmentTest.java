/*
 * Robolectric tests of the browser page, plus static helpers that ActivitiesTest reuses: open
 * builds a DetailActivity from url and type extras, webView digs the MyWebView out of its
 * pull-to-refresh wrapper, bridge fires a page start and fetches the object registered under the
 * JavaScript name android, and pull feeds a drag to the window. Tests fake loads, progress and
 * errors through the web view's own clients and check progress, title, refresh, back key, bar
 * buttons, downloads and sharing.
 */
package com.elbenor.browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbenor.activity.DetailActivity;
import com.elbenor.activity.MainActivity;
import com.elbenor.fanlibao.R;
import com.elbenor.webkit.MyWebView;
import com.qixiaokeji.pulldownrefresh.PullToRefreshWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {

	static Activity open(String url, int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
				.putExtra("url", url).putExtra("type", type);
		return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
	}

	static MyWebView webView(View root) {
		return (MyWebView) ((PullToRefreshWebView) root
				.findViewById(R.id.pulltorefresh_webview_foods)).getRefreshableView();
	}

	/**
	 * Defaults to a page on the shop host; ActivitiesTest passes another host to see newopen start
	 * nothing.
	 */
	static BrowserFragment.JsBridge bridge(Activity activity) {
		return bridge(activity, "http://shop.example/a.html");
	}

	static BrowserFragment.JsBridge bridge(Activity activity, String pageUrl) {
		MyWebView web = webView(activity.getWindow().getDecorView());
		// The page start comes before the bridge is fetched because what bridge calls do depends
		// on the current page's URL.
		shadowOf(web).getWebViewClient().onPageStarted(web, pageUrl, null);
		return (BrowserFragment.JsBridge) shadowOf(web).getJavascriptInterface("android");
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Drags down 300 px from y 100 to 400 and lifts: the first 100 px move exceeds the touch slop
	 * so the wrapper takes the gesture, and 300 px is past the 60dp header, e.g. 60 px at density
	 * 1.
	 */
	static void pull(Activity activity) {
		long time = SystemClock.uptimeMillis();
		int[][] steps = { { MotionEvent.ACTION_DOWN, 100 }, { MotionEvent.ACTION_MOVE, 200 },
				{ MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } };
		for (int[] step : steps) {
			activity.getWindow().getDecorView().dispatchTouchEvent(
					MotionEvent.obtain(time, time, step[0], 50, step[1], 0));
		}
	}

	@Test
	public void pageLoadShowsProgressAndTitle() {
		Activity activity = open("http://shop.example/a.html", 2);
		View root = activity.getWindow().getDecorView();
		MyWebView web = webView(root);
		ProgressBar progress = (ProgressBar) root.findViewById(R.id.progressbar);
		TextView title = (TextView) root.findViewById(R.id.actionbar_title);
		shadowOf(web).getWebViewClient().onPageStarted(web, "http://shop.example/a.html", null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 50);
		assertEquals(50, progress.getProgress());
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://shop.example/a.html");
		assertEquals(View.GONE, progress.getVisibility());
		// After finish the title bar stays empty and the page is asked for its title through a
		// javascript: URL calling window.android.setTitle; only the bridge call that answers fills
		// in the bar.
		assertEquals("", title.getText().toString());
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.android.setTitle("));
		bridge(activity).setTitle("商品详情");
		idle();
		assertEquals("商品详情", title.getText().toString());
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://other.example/");
		assertEquals(web.getTitle(), title.getText().toString());
		bridge(open("http://shop.example/a.html", 3)).setTitle("商品详情");
		idle();
	}

	@Test
	public void pullAndPageRefreshReloadOrLoadFailedUrl() {
		Activity activity = open("http://shop.example/a.html", 2);
		MyWebView web = webView(activity.getWindow().getDecorView());
		// On a page at the top one pull reloads once, and the page's refresh() call reloads again.
		pull(activity);
		assertEquals(1, shadowOf(web).getReloadInvocations());
		bridge(activity).refresh();
		idle();
		assertEquals(2, shadowOf(web).getReloadInvocations());
		// After a load error a pull loads the failing URL instead of reloading, so the reload
		// count stays at 2.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "http://shop.example/b.html");
		pull(activity);
		assertEquals("http://shop.example/b.html", shadowOf(web).getLastLoadedUrl());
		assertEquals(2, shadowOf(web).getReloadInvocations());
		// Scrolled down 100 px the page is not ready for a pull, so the wrapper never takes the
		// drag and nothing reloads.
		web.scrollTo(0, 100);
		pull(activity);
		assertEquals(2, shadowOf(web).getReloadInvocations());
	}

	@Test
	public void noPullRefreshOnType12() {
		Activity activity = open("http://shop.example/a.html", 12);
		pull(activity);
		assertEquals(0, shadowOf(webView(activity.getWindow().getDecorView())).getReloadInvocations());
	}

	@Test
	public void titleTapScrollsToTop() {
		Activity activity = open("http://shop.example/a.html", 1);
		MyWebView web = webView(activity.getWindow().getDecorView());
		web.scrollTo(0, 300);
		activity.findViewById(R.id.actionbar_title).performClick();
		assertEquals(0, web.getScrollY());
	}

	@Test
	public void backKeyGoesBackThenCloses() {
		Activity activity = open("http://shop.example/a.html", 2);
		MyWebView web = webView(activity.getWindow().getDecorView());
		// View keeps its key listener in a private ListenerInfo object, so both the holder and the
		// listener are read by reflection with the platform's own field names.
		View.OnKeyListener keys = ReflectionHelpers.getField(
				ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		shadowOf(web).setCanGoBack(true);
		keys.onKey(web, KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		shadowOf(web).setCanGoBack(false);
		keys.onKey(web, KeyEvent.KEYCODE_BACK, back);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void homeBarSearchesAndSigns() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// On the home page the left bar button opens the search page in a DetailActivity, and the
		// right one runs the page's qiandao function through a javascript: URL.
		activity.findViewById(R.id.actionbar_menu_left).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://shop.example/search.html", intent.getStringExtra("url"));
		activity.findViewById(R.id.actionbar_menu_right).performClick();
		assertEquals("javascript:qiandao()",
				shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl());
	}

	@Test
	public void downloadLinkOpensViewer() {
		Activity activity = open("http://shop.example/a.html", 1);
		MyWebView web = webView(activity.getWindow().getDecorView());
		shadowOf(web).getDownloadListener().onDownloadStart("http://shop.example/app.apk",
				"", "", "application/vnd.android.package-archive", 100);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://shop.example/app.apk", intent.getDataString());
	}

	@Test
	public void shareButtonWaitsForDataThenSharesFromDialog() {
		Activity activity = open("http://shop.example/a.html", 12);
		activity.findViewById(R.id.actionbar_menu_right).performClick();
		assertEquals("请稍等，正在努力加载", ShadowToast.getTextOfLatestToast());
		bridge(activity).setShareData_web("网页", "http://shop.example/w", "p", "网页文字");
		bridge(activity).setShareData_wx("微信", "http://shop.example/x", "p", "微信文字");
		// Button 2 is QQ and 0 is WeChat friends in ShareDialog's order, and each tap must close
		// the dialog.
		for (int button : new int[] { 2, 0 }) {
			activity.findViewById(R.id.actionbar_menu_right).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
			((ViewGroup) content.getChildAt(0)).getChildAt(button).performClick();
			assertFalse(dialog.isShowing());
		}
		// getNextStartedActivity hands back the latest start first, so the WeChat send comes
		// before QQ's; friends get title then URL, and QQ gets the web text then URL, each joined
		// with a space by Platform.share.
		assertEquals("微信 http://shop.example/x",
				shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("网页文字 http://shop.example/w",
				shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
		idle();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pageSharesWhatItPasses() {
		Activity activity = open("http://shop.example/a.html", 2);
		BrowserFragment.JsBridge js = bridge(activity);
		js.shareweixin("t1", "http://u/1", "p");
		js.sharepyq("t2", "http://u/2", "p");
		js.shareqqzone("t3", "http://u/3", "p", "c3");
		js.sharesianwb("t4", "http://u/4", "p", "c4");
		js.shareqq("t5", "http://u/5", "p", "c5");
		idle();
		// Newest first, so QQ leads; the texts follow ShareData's rules, e.g. Weibo's text and URL
		// come joined with no space, which Platform.share keeps since the link is already inside,
		// and moments get the bare URL because no text is set.
		String[] texts = { "c5 http://u/5", "c4http://u/4", "c3 http://u/3", "http://u/2", "t1 http://u/1" };
		for (String text : texts) {
			assertEquals(text, shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
		}
		// With every value null there is neither title nor text, which Platform.share reports as
		// an error, and the page then shows the failure toast.
		js.sharepyq(null, null, null);
		idle();
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
	}

}
