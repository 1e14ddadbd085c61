/*
 * A WebView subclass whose three constructors each call the matching WebView constructor and then
 * initSettings, so every instance starts with JavaScript, DOM storage, app cache and file access
 * on, and a user agent extended with client, channel and device tags.
 */
package com.elbenor.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elbenor.util.DeviceInfo;

public class MyWebView extends WebView{

	public MyWebView(Context context) {
		super(context);
		initSettings(context);
	}

	public MyWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSettings(context);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSettings(context);
	}

	/**
	 * Public, so calling it again appends the tags a second time to the already-extended user
	 * agent.
	 */
	public void initSettings(Context ctx){
		WebSettings ws = getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setLoadsImagesAutomatically(true);
		ws.setUseWideViewPort(false);
		ws.setPluginState(WebSettings.PluginState.ON);
		ws.setDomStorageEnabled(true);
		ws.setAppCachePath(ctx.getApplicationContext().getCacheDir()
				.getAbsolutePath());
		ws.setAppCacheEnabled(true);
		// 1024 * 1024 * 8 = 8,388,608 bytes, i.e. 8 MB.
		ws.setAppCacheMaxSize(1024 * 1024 * 8);
		
		
		String channelInfo = "channel-" + DeviceInfo.getMetaData(ctx, "channel");
		String imeiInfo = "imei-" + DeviceInfo.getImei(ctx);
		// With base agent "X", channel "a" and IMEI "b" this gives "X client-exampleapp channel-a
		// imei-b"; a null from DeviceInfo is concatenated as "null".
		String userAgent = ws.getUserAgentString() + " " + "client-exampleapp" + " " + channelInfo+ " " + imeiInfo;
		
		ws.setUserAgentString(userAgent);
		
		ws.setAllowFileAccess(true);
		ws.setDomStorageEnabled(true); // 开启 DOM storage API 功能
		ws.setDatabasePath(ctx.getApplicationContext()
				.getDir("database", Context.MODE_PRIVATE).getPath()); // 设置数据库缓存路径
		
	}
	
}
