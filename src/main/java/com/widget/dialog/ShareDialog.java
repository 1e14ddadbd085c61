/*
 * Builds a column of buttons from two parallel arrays, each tagged with its platform name and the
 * last tagged null so it only cancels. setShareData must be called before a platform button is
 * tapped, or the share throws NullPointerException.
 */
package com.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elbenor.util.ShareData;

// One button per network and a cancel; a tap shares and closes the dialog
public class ShareDialog extends Dialog implements View.OnClickListener {

	/**
	 * Order matters outside this class: index 0 is WeChat friends and index 2 is QQ, and the tests
	 * tap buttons by these positions.
	 */
	private static final String[] PLATFORMS = { Wechat.NAME,
			WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME, null };
	private static final String[] LABELS = { "微信好友", "微信朋友圈", "QQ",
			"QQ空间", "新浪微博", "取消" };

	private ShareData shareData;

	public ShareDialog(Context context, int theme) {
		super(context, theme);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < PLATFORMS.length; i++) {
			Button button = new Button(context);
			button.setText(LABELS[i]);
			button.setTag(PLATFORMS[i]);
			button.setOnClickListener(this);
			layout.addView(button);
		}
		setContentView(layout);
	}

	public void setShareData(ShareData shareData) {
		this.shareData = shareData;
	}

	@Override
	public void onClick(View view) {
		if (view.getTag() != null) {
			shareData.share((String) view.getTag());
		}
		dismiss();
	}

}
