/*
 * Static helpers over Android services: a toast, a manifest meta-data value as text, and the
 * device ID.
 */
package com.elbenor.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;

public class DeviceInfo {

	public static void showToast(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// String.valueOf gives the text "null" for a key absent from existing meta-data, while
			// no meta-data at all gives a real null.
			return info.metaData == null ? null : String.valueOf(info.metaData.get(key));
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getImei(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// Without the phone-state permission getDeviceId throws SecurityException, which
			// becomes null.
			return tm.getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}

}
