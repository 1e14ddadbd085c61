/*
 * Hosts a pull-to-refresh web view and links page JavaScript to native actions. Page scripts call
 * JsBridge as window.android; its methods run on a WebView background thread and hand work to
 * handleMessage through a Handler by code: 1 title, 9 login, 10 menu, 11 reload, 3/4/5/6/25
 * sharing to QZone, Weibo, WeChat, Moments and QQ, and 12/23/24 share results. onPageStarted
 * decides, per page, whether the guarded bridge methods act. onReceivedError and reload cooperate
 * through loadFailed and currentUrl, and the "type" argument picks the action bar layout.
 */
package com.elbenor.browser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.qixiaokeji.pulldownrefresh.PullToRefreshWebView;
import com.view.click.TitleClickListener;
import com.widget.dialog.ShareDialog;
import com.elbenor.activity.DetailActivity;
import com.elbenor.activity.SettingActivity;
import com.elbenor.fanlibao.R;
import com.elbenor.util.DeviceInfo;
import com.elbenor.util.ShareData;
import com.elbenor.webkit.ChromeClient;
import com.elbenor.webkit.ChromeClient.ChromeCallback;
import com.elbenor.webkit.DownloadHandler;
import com.elbenor.webkit.MyWebView;
import com.elbenor.webkit.PageClient;
import com.elbenor.webkit.PageClient.PageFinishListener;
import com.elbenor.webkit.PageClient.PageStartListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BrowserFragment extends Fragment implements Handler.Callback,
		PlatformActionListener, ChromeCallback, PageStartListener,
		PageFinishListener {

	/**
	 * The page supplies these share payloads through setShareData_web and setShareData_wx; both
	 * must be non-null before showShareDialog opens the dialog.
	 */
	private Map shareDataWeb = null;
	private Map shareDataWx = null;

	/**
	 * Optional receivers for messages 10 and 9; when a receiver is null its message is dropped.
	 */
	private MenuListener menuListener;
	private LoginListener loginListener;

	/**
	 * Set by onReceivedError; reload reads it to load the failing URL instead of reloading, then
	 * clears it.
	 */
	public Boolean loadFailed;

	/**
	 * Starts as the "url" argument and is replaced by the failing URL on each load error.
	 */
	public String currentUrl;

	// the bridge serves only pages of the shop's own site
	private volatile boolean onOwnSite;

	private View rootView;
	public MyWebView webView;
	private PullToRefreshWebView refreshLayout;
	private ProgressBar progressBar;

	private ImageButton leftButton;
	private TextView titleView;
	private ImageButton rightButton;

	/**
	 * Created in onCreate with this fragment as callback, so every message posted by the bridge or
	 * the share callbacks is handled in handleMessage on that thread.
	 */
	private Handler handler;
	private JsBridge jsBridge;

	private SimpleDateFormat dateFormat;
	Activity activity;

	private View.OnKeyListener backKeyListener = new BackKeyListener(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Two-digit month and day, then 24-hour time, for the pull-refresh label built by
		// formatTime.
		dateFormat = new SimpleDateFormat("MM-dd HH:mm");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bridge and handler must exist before onCreateView registers the bridge with the web
		// view.
		jsBridge = new JsBridge();
		handler = new Handler(this);
		loadFailed = false;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for the bridge and the listener classes, which use this field rather than
		// getActivity.
		this.activity = activity;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built once per fragment instance and reused whenever the fragment's view is
		// recreated, so the page and its history survive.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_foods, null);
			refreshLayout = (PullToRefreshWebView) rootView
					.findViewById(R.id.pulltorefresh_webview_foods);
			webView = (MyWebView) refreshLayout.getRefreshableView();
			// onPageFinished's title script depends on this "android" name.
			webView.addJavascriptInterface(jsBridge, "android");
			webView.setOnKeyListener(backKeyListener);

			PageClient client = new PageClient(getActivity());
			client.setPageStartListener(this);
			client.setPageFinishListener(this);
			webView.setWebViewClient(client);
			ChromeClient chromeClient = new ChromeClient(getActivity());
			chromeClient.setCallback(this);
			webView.setWebChromeClient(chromeClient);
			webView.setDownloadListener(new DownloadHandler(getActivity()));

			// set the pull refresh listener
			refreshLayout.setOnRefreshListener(new RefreshListener(this));

			// Arguments must be set; if "url" is absent, nothing is loaded here.
			String url = getArguments().getString("url");
			this.currentUrl = url;
			if (url != null) {
				webView.loadUrl(url);
			}

			// Must run after rootView is inflated, because every branch looks its views up in
			// rootView.
			setActionBarType(getArguments().getInt("type"));

			// Type 12 keeps the case 12 action bar but turns off pull-to-refresh.
			if (getArguments().getInt("type") == 12) {
				refreshLayout.setPullRefreshEnabled(false);
			}

			progressBar = (ProgressBar) rootView
					.findViewById(R.id.progressbar);
		}

		// A reused rootView may still be attached to an earlier container; adding a view that
		// already has a parent throws IllegalStateException, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	public void setMenuListener(MenuListener menuListener) {
		this.menuListener = menuListener;
	}

	/**
	 * Type 0 shows search and sign buttons sharing one ActionBarClickListener, 1 hides both side
	 * buttons, 2 gives a back icon that closes plus share, and 12 a close icon plus share. Each of
	 * these makes a title tap go to TitleClickListener with the web view. Any other value wires
	 * nothing and leaves titleView null, which handleMessage and onPageFinished check for.
	 */
	public void setActionBarType(int actionBarType) {
		switch (actionBarType) {
		case 0:
			leftButton = (ImageButton) rootView
					.findViewById(R.id.actionbar_menu_left);
			rightButton = (ImageButton) rootView
					.findViewById(R.id.actionbar_menu_right);
			titleView = (TextView) rootView.findViewById(R.id.actionbar_title);
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setImageResource(R.drawable.search);
			leftButton.setBackgroundResource(R.drawable.actionbar_bt_bg_selector);
			titleView.setText(R.string.app_name);
			titleView.setOnClickListener(new TitleClickListener(webView));
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setImageResource(R.drawable.action_bar_sign_selector);
			ActionBarClickListener clickListener = new ActionBarClickListener();
			leftButton.setOnClickListener(clickListener);
			rightButton.setOnClickListener(clickListener);
			break;
		case 1:
			rootView.findViewById(R.id.actionbar_menu_left).setVisibility(
					View.GONE);
			rootView.findViewById(R.id.actionbar_menu_right).setVisibility(
					View.GONE);
			titleView = (TextView) rootView.findViewById(R.id.actionbar_title);
			titleView.setOnClickListener(new TitleClickListener(webView));
			break;
		case 2:
			titleView = (TextView) rootView.findViewById(R.id.actionbar_title);
			titleView.setOnClickListener(new TitleClickListener(webView));
			leftButton = (ImageButton) rootView
					.findViewById(R.id.actionbar_menu_left);
			leftButton.setBackgroundResource(R.drawable.actionbar_bt_bg_selector);
			leftButton.setImageResource(R.drawable.back);
			leftButton.setOnClickListener(new CloseClickListener(this));
			rightButton = (ImageButton) rootView
					.findViewById(R.id.actionbar_menu_right);
			rightButton.setBackgroundResource(R.drawable.actionbar_bt_bg_selector);
			rightButton.setImageResource(R.drawable.share);
			rightButton.setOnClickListener(new ShareClickListener(this));
			break;
		case 12:
			titleView = (TextView) rootView.findViewById(R.id.actionbar_title);
			titleView.setOnClickListener(new TitleClickListener(webView));
			leftButton = (ImageButton) rootView
					.findViewById(R.id.actionbar_menu_left);
			leftButton.setBackgroundResource(R.drawable.actionbar_bt_bg_selector);
			leftButton.setImageResource(R.drawable.close);
			leftButton.setOnClickListener(new BackClickListener(this));
			rightButton = (ImageButton) rootView
					.findViewById(R.id.actionbar_menu_right);
			rightButton.setBackgroundResource(R.drawable.actionbar_bt_bg_selector);
			rightButton.setImageResource(R.drawable.share);
			rightButton.setOnClickListener(new ShareButtonListener(this));
			break;
		}
	}

	/**
	 * The dialog gets both payloads through a ShareData whose listener is this fragment, so
	 * results return via onComplete, onError and onCancel. Until both payloads exist, only a short
	 * toast is shown.
	 */
	public void showShareDialog() {
		if (shareDataWeb != null && shareDataWx != null) {
			ShareDialog dialog = new ShareDialog(activity, R.style.MyDialog);
			ShareData shareData = ShareData.newInstance(activity);
			shareData.setWebData(shareDataWeb);
			shareData.setWechatData(shareDataWx);
			shareData.setListener(this);
			dialog.setShareData(shareData);
			dialog.show();
		} else {
			DeviceInfo.showToast(activity, "请稍等，正在努力加载", Toast.LENGTH_SHORT);
		}
	}

	public void setLoginListener(LoginListener loginListener) {
		this.loginListener = loginListener;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		String host = Uri.parse(url).getHost();
		// The leading dot limits the match to the domain and its subdomains: shop.example gives
		// .shop.example and m.shop.example gives .m.shop.example, both accepted, while
		// myshop.example gives .myshop.example, rejected. URLs with no host, such as about:blank,
		// leave the flag false.
		onOwnSite = host != null && ("." + host.toLowerCase(Locale.ENGLISH))
				.endsWith(".shop.example");
		progressBar.setVisibility(View.VISIBLE);
	}

	private void updateRefreshTime() {
		String label = formatTime(System.currentTimeMillis());
		refreshLayout.setLastUpdatedLabel(label);
	}

	/**
	 * Turns a millisecond timestamp into the refresh label using dateFormat; 0 yields an empty
	 * label.
	 */
	private String formatTime(long lastSuccessfulRefreshTime) {

		String result = "";
		if (0L == lastSuccessfulRefreshTime) {
			// 避免变成 01-01 08:00
			result = "";
		} else {
			result = dateFormat.format(new Date(lastSuccessfulRefreshTime));
		}

		return result;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Ends any running pull animation and stamps the label with the current time, after a pull
		// or an ordinary load alike.
		refreshLayout.onPullDownRefreshComplete();
		updateRefreshTime();
		// Asks the page to send the HTML of its element with id elbenor_apptitle to the bridge's
		// setTitle, which posts message 1 to update titleView.
		webView.loadUrl("javascript:window.android.setTitle(document.getElementById('elbenor_apptitle').innerHTML)");
		// When the URL does not contain shop.example, the WebView's document title is shown
		// directly.
		if (!url.toLowerCase(Locale.ENGLISH).contains("shop.example")
				&& titleView != null) {
			titleView.setText(view.getTitle());
		}
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Dispatches on msg.what. Only the title case returns true; the rest return false, so Handler
	 * also runs its own handleMessage. The share cases expect msg.obj to be the HashMap built by
	 * the bridge.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (titleView != null) {
				titleView.setText((String) msg.obj);
			}
			return true;
		case 9:
			if (loginListener != null) {
				// arg1 is 7 from login and 8 from logout, passed on unchanged.
				loginListener.onLoginAction(msg.arg1);
			}
			break;
		case 10:
			if (menuListener != null) {
				menuListener.onMenuSelected(msg.arg1);
			}
			break;
		case 11:
			reload();
			break;
		case 5:
			shareToWechat((HashMap) msg.obj);
			break;
		case 6:
			shareToWechatMoments((HashMap) msg.obj);
			break;
		case 3:
			shareToQzone((HashMap) msg.obj);
			break;
		case 4:
			shareToSinaWeibo((HashMap) msg.obj);
			break;
		case 25:
			shareToQq((HashMap) msg.obj);
			break;
		case 12:
			Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
			break;
		case 23:
			Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
			break;
		case 24:
			Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
			break;
		}
		return false;
	}

	/**
	 * After a load error, loads the URL saved by onReceivedError and clears the flag. On a URL
	 * containing error.html, it steps back in history or, with none, loads currentUrl. Otherwise
	 * it reloads the page. Before the view exists it does nothing.
	 */
	public void reload() {
		if (webView != null) {
			if (loadFailed) {
				webView.loadUrl(currentUrl);
				loadFailed = false;
			} else if (webView.getUrl() != null
					&& webView.getUrl().contains("error.html")) {
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					webView.loadUrl(currentUrl);
				}
			} else {
				webView.reload();
			}
		}

	}

	@SuppressWarnings("rawtypes")
	private void shareToWechatMoments(HashMap shareData) {
		System.out.println("shareToWechatMoment......");
		Platform.ShareParams wechatMoments = new Platform.ShareParams();
		wechatMoments.setShareType(4);
		wechatMoments.setTitle((String) shareData.get("title"));
		wechatMoments.setUrl((String) shareData.get("url"));
		wechatMoments.setImageUrl((String) shareData.get("pic"));
		Platform platform = ShareSDK.getPlatform(activity,
				WechatMoments.NAME);
		platform.setPlatformActionListener(this);
		platform.share(wechatMoments);
	}

	@SuppressWarnings("rawtypes")
	private void shareToWechat(HashMap shareData) {
		System.out.println("shareToWechat......");
		Platform.ShareParams wechat = new Platform.ShareParams();
		wechat.setShareType(4);
		wechat.setTitle(activity.getString(R.string.app_name));
		wechat.setText((String) shareData.get("title"));
		wechat.setUrl((String) shareData.get("url"));
		wechat.setImageUrl((String) shareData.get("pic"));
		Platform platform = ShareSDK.getPlatform(activity, Wechat.NAME);
		platform.setPlatformActionListener(this);
		platform.share(wechat);
	}

	@SuppressWarnings("rawtypes")
	private void shareToSinaWeibo(HashMap shareData) {
		System.out.println("shareweibo......");
		Platform.ShareParams weibo = new Platform.ShareParams();
		weibo.setTitle((String) shareData.get("title"));
		weibo.setImageUrl((String) shareData.get("pic"));
		// The page text is followed directly by the URL, with no separator.
		weibo.setText((String) shareData.get("text")
				+ shareData.get("url"));
		weibo.setUrl((String) shareData.get("url"));
		Platform sinaWeibo = ShareSDK.getPlatform(activity, SinaWeibo.NAME);
		sinaWeibo.setPlatformActionListener(this);
		sinaWeibo.share(weibo);
	}

	@SuppressWarnings("rawtypes")
	private void shareToQzone(HashMap shareData) {
		System.out.println("shareqqzone......");
		// QZone and QQ fill the same fields: the title links to the URL, and the site name is the
		// app name.
		Platform.ShareParams qzone = new Platform.ShareParams();
		qzone.setTitle((String) shareData.get("title"));
		qzone.setTitleUrl((String) shareData.get("url"));
		qzone.setImageUrl((String) shareData.get("pic"));
		qzone.setText((String) shareData.get("text"));
		qzone.setSiteUrl((String) shareData.get("url"));
		qzone.setSite(getString(R.string.app_name));
		Platform platform = ShareSDK.getPlatform(activity, QZone.NAME);
		platform.setPlatformActionListener(this);
		platform.share(qzone);
	}

	@SuppressWarnings("rawtypes")
	private void shareToQq(HashMap shareData) {
		System.out.println("shareqq......");
		Platform.ShareParams qq = new Platform.ShareParams();
		qq.setTitle((String) shareData.get("title"));
		qq.setTitleUrl((String) shareData.get("url"));
		qq.setImageUrl((String) shareData.get("pic"));
		qq.setText((String) shareData.get("text"));
		qq.setSiteUrl((String) shareData.get("url"));
		qq.setSite(getString(R.string.app_name));
		Platform platform = ShareSDK.getPlatform(activity, QQ.NAME);
		platform.setPlatformActionListener(this);
		platform.share(qq);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		System.out.println("分享取消");
		// The share callbacks only post result codes; the toasts appear from handleMessage on the
		// handler's thread.
		Message msg = Message.obtain();
		msg.what = 24;
		handler.sendMessage(msg);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap result) {
		System.out.println("分享成功");
		Message msg = Message.obtain();
		msg.what = 12;
		handler.sendMessage(msg);
	}

	@Override
	public void onError(Platform platform, int action, Throwable error) {
		System.out.println("分享出错" + error.getMessage());
		Message msg = Message.obtain();
		msg.what = 23;
		msg.obj = error.getMessage();
		handler.sendMessage(msg);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Mirrors the WebView's 0 to 100 load progress in the bar that onPageStarted shows and
		// onPageFinished hides.
		progressBar.setProgress(newProgress);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		loadFailed = true;
		currentUrl = failingUrl;
	}

	/**
	 * Methods that page scripts call as window.android. All except setTitle and shwoSource return
	 * at once unless onOwnSite is set. UI work is posted to handler, newopen and setmyapp start
	 * activities directly, and the share-data setters replace the stored payload maps.
	 */
	class JsBridge {
		@JavascriptInterface
		public void shwoSource(String html) {
			System.out.println(html);
		}

		@JavascriptInterface
		public void logout() {
			if (!onOwnSite) {
				return;
			}
			Message message = Message.obtain();
			message.what = 9;
			message.arg1 = 8;
			handler.sendMessage(message);
		}

		@JavascriptInterface
		public void login() {
			if (!onOwnSite) {
				return;
			}
			Message message = Message.obtain();
			message.what = 9;
			message.arg1 = 7;
			handler.sendMessage(message);
		}

		@JavascriptInterface
		public void setTitle(String title) {
			Message message = Message.obtain();
			message.what = 1;
			message.obj = title;
			handler.sendMessage(message);
		}

		@JavascriptInterface
		public void newopen(String url, int type) {
			if (!onOwnSite) {
				return;
			}
			// Opens the URL in a new DetailActivity, with type passed as an extra, as
			// ActionBarClickListener also does.
			Intent intent = new Intent(activity, DetailActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("type", type);
			activity.startActivity(intent);
		}

		@JavascriptInterface
		public void setmyapp() {
			if (!onOwnSite) {
				return;
			}
			Intent intent = new Intent(activity, SettingActivity.class);
			activity.startActivity(intent);
		}

		@JavascriptInterface
		public void shareweixin(String title, String url, String picurl) {
			if (!onOwnSite) {
				return;
			}
			// These keys match those read by shareToWechat and shareToWechatMoments, which do not
			// read "text".
			HashMap shareData = new HashMap();
			shareData.put("title", title);
			shareData.put("url", url);
			shareData.put("pic", picurl);
			Message message = Message.obtain();
			message.what = 5;
			message.obj = shareData;
			handler.sendMessage(message);
		}

		@JavascriptInterface
		public void sharepyq(String title, String url, String picurl) {
			if (!onOwnSite) {
				return;
			}
			HashMap shareData = new HashMap();
			shareData.put("title", title);
			shareData.put("url", url);
			shareData.put("pic", picurl);
			Message message = Message.obtain();
			message.what = 6;
			message.obj = shareData;
			handler.sendMessage(message);
		}

		@JavascriptInterface
		public void shareqqzone(String title, String url, String picurl,
				String content) {
			if (!onOwnSite) {
				return;
			}
			HashMap shareData = new HashMap();
			shareData.put("title", title);
			shareData.put("url", url);
			shareData.put("pic", picurl);
			shareData.put("text", content);
			Message message = Message.obtain();
			message.what = 3;
			message.obj = shareData;
			handler.sendMessage(message);
		}

		@JavascriptInterface
		public void shareqq(String title, String url, String picurl,
				String content) {
			if (!onOwnSite) {
				return;
			}
			HashMap shareData = new HashMap();
			shareData.put("title", title);
			shareData.put("url", url);
			shareData.put("pic", picurl);
			shareData.put("text", content);
			Message message = Message.obtain();
			message.what = 25;
			message.obj = shareData;
			handler.sendMessage(message);
		}

		@JavascriptInterface
		public void sharesianwb(String title, String url, String picurl,
				String content) {
			if (!onOwnSite) {
				return;
			}
			HashMap shareData = new HashMap();
			shareData.put("title", title);
			shareData.put("url", url);
			shareData.put("pic", picurl);
			shareData.put("text", content);
			Message message = Message.obtain();
			message.what = 4;
			message.obj = shareData;
			handler.sendMessage(message);
		}

		// Opens the native menu item chosen by the page
		@JavascriptInterface
		public void gomenu(int menu) {
			if (!onOwnSite) {
				return;
			}
			Message message = Message.obtain();
			message.what = 10;
			// The menu number reaches MenuListener.onMenuSelected unchanged through message 10.
			message.arg1 = menu;
			handler.sendMessage(message);
		}

		// Lets the page ask for its content to be reloaded
		@JavascriptInterface
		public void refresh() {
			if (!onOwnSite) {
				return;
			}
			Message message = Message.obtain();
			message.what = 11;
			handler.sendMessage(message);
		}

		@JavascriptInterface
		public void setShareData_web(String shareTitle, String shareUrl,
				String sharePic, String shareText) {
			if (!onOwnSite) {
				return;
			}
			// Each call replaces the whole map, so the latest values win; showShareDialog also
			// needs the WeChat map.
			shareDataWeb = new HashMap();
			shareDataWeb.put(ShareData.KEY_TITLE, shareTitle);
			shareDataWeb.put(ShareData.KEY_URL, shareUrl);
			shareDataWeb.put(ShareData.KEY_PIC, sharePic);
			shareDataWeb.put(ShareData.KEY_TEXT, shareText);
		}

		@JavascriptInterface
		public void setShareData_wx(String shareTitle, String shareUrl,
				String sharePic, String shareText) {
			if (!onOwnSite) {
				return;
			}
			shareDataWx = new HashMap();
			shareDataWx.put(ShareData.KEY_TITLE, shareTitle);
			shareDataWx.put(ShareData.KEY_URL, shareUrl);
			shareDataWx.put(ShareData.KEY_PIC, sharePic);
			shareDataWx.put(ShareData.KEY_TEXT, shareText);
		}

	}

	public interface LoginListener {
		public void onLoginAction(int action);
	}

	public interface MenuListener {
		public void onMenuSelected(int menu);
	}

	/**
	 * Serves both buttons of action bar type 0 and tells them apart by view id.
	 */
	class ActionBarClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.actionbar_menu_left:// search
				if (webView != null) {
					// The search URL is the main URL resource followed by the search path
					// resource, opened in a new DetailActivity with type 0.
					String url = getString(R.string.url_main)
							+ getString(R.string.url_serach);
					Intent intent = new Intent(activity, DetailActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("type", 0);
					activity.startActivity(intent);
				}
				break;
			case R.id.actionbar_menu_right:// sign
				if (webView != null) {
					// Runs the current page's own qiandao function.
					webView.loadUrl("javascript:qiandao()");
				}
				break;
			}
		}

	}

}
