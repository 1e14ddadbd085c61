/*
 * Keeps ints and booleans in one private preferences file named prefs; unwritten keys read as 0 or
 * false, and apply lets reads see a write at once while the disk write runs in the background.
 */
package com.elbenor.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
	}

	public static int getInt(Context context, String key) {
		return prefs(context).getInt(key, 0);
	}

	public static boolean getBoolean(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}

	public static void put(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).apply();
	}

	public static void put(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).apply();
	}

}
