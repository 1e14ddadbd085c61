/*
 * Collects two maps of share fields from outside, one used for both WeChat targets and one for
 * every other network, plus a result listener; share turns the matching map into ShareSDK
 * parameters and posts them through the named platform.
 */
package com.elbenor.util;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elbenor.fanlibao.R;

import java.util.Map;

// The page's share data, shared to the platform chosen in the share dialog
public class ShareData {

	public static final String KEY_TITLE = "title";
	public static final String KEY_URL = "url";
	public static final String KEY_PIC = "pic";
	public static final String KEY_TEXT = "text";

	private final Context context;
	private Map webData;
	private Map wechatData;
	private PlatformActionListener listener;

	private ShareData(Context context) {
		this.context = context;
	}

	public static ShareData newInstance(Context context) {
		return new ShareData(context);
	}

	public void setWebData(Map webData) {
		this.webData = webData;
	}

	public void setWechatData(Map wechatData) {
		this.wechatData = wechatData;
	}

	public void setListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(String platformName) {
		boolean wechat = Wechat.NAME.equals(platformName)
				|| WechatMoments.NAME.equals(platformName);
		// The map for the chosen network must be set before share is called; a null map throws
		// NullPointerException at the first get.
		Map data = wechat ? wechatData : webData;
		String title = (String) data.get(KEY_TITLE);
		String url = (String) data.get(KEY_URL);
		String text = (String) data.get(KEY_TEXT);
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		params.setImageUrl((String) data.get(KEY_PIC));
		if (wechat) {
			params.setShareType(4);
			params.setUrl(url);
			// WeChat friends get the app name as title and the page title as text; moments keep
			// the page title and get no text.
			if (Wechat.NAME.equals(platformName)) {
				params.setTitle(context.getString(R.string.app_name));
				params.setText(title);
			}
		} else if (SinaWeibo.NAME.equals(platformName)) {
			// Text and URL are joined with no separator, so a null text puts the word null in
			// front of the URL.
			params.setText(text + url);
			params.setUrl(url);
		} else {
			params.setTitleUrl(url);
			params.setText(text);
			params.setSiteUrl(url);
			params.setSite(context.getString(R.string.app_name));
		}
		Platform platform = ShareSDK.getPlatform(context, platformName);
		platform.setPlatformActionListener(listener);
		platform.share(params);
	}

}
