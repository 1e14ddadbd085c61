/*
 * Counts app starts in preferences, turns on the notification setting on the first counted start,
 * and builds one Volley request queue with two image loaders that share it. It can also empty the
 * app's cache directory.
 */
package com.elbenor.app;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.image.cache.BitmapCache;
import com.image.cache.ThumbnailCache;
import com.elbenor.util.Prefs;

import java.io.File;

public class MyApp extends Application {

	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	private ImageLoader thumbnailLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		int starts = Prefs.getInt(getApplicationContext(), "numberOfstarts");
		Prefs.put(getApplicationContext(), "numberOfstarts", starts + 1);
		// A stored count of 0 becomes 1 here, so only that start sets the flag; later starts give
		// 2, 3 and so on.
		if (starts + 1 == 1) {
			enableNotificationSetting();
		}
		requestQueue = Volley.newRequestQueue(this);
		// Must follow the queue creation, because both loaders read the queue through
		// getRequestQueue and would get null otherwise.
		initImageLoaders();
	}

	private void enableNotificationSetting() {
		Prefs.put(getApplicationContext(), "settingNotification", true);
	}

	private void initImageLoaders() {
		imageLoader = new ImageLoader(getRequestQueue(), new BitmapCache());
		thumbnailLoader = new ImageLoader(getRequestQueue(), new ThumbnailCache());
	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}

	public void clearCache() {
		File cacheDir = getCacheDir();
		if (cacheDir != null) {
			clearDirectory(cacheDir);
		}
	}

	// Deletes the files below the directory; the directories themselves stay
	private void clearDirectory(File dir) {
		if (dir.isDirectory()) {
			File[] children = dir.listFiles();
			// Subdirectories are walked depth-first, so files at every depth are reached.
			for (File child : children) {
				if (child.isDirectory()) {
					clearDirectory(child);
				} else {
					child.delete();
				}
			}
		}

	}

}
