// Stand-in for the share SDK's entry point (see Platform).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static Platform getPlatform(Context context, String name) {
		return new Platform(context);
	}
}
