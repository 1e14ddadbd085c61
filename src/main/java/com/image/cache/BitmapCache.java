/*
 * A Volley image cache held as an LRU map from URL to bitmap and sized in bytes: the default cap
 * is 8 MiB, and the least recently used bitmaps are evicted beyond it.
 */
package com.image.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

public class BitmapCache extends LruCache<String, Bitmap> implements ImageCache {

	public BitmapCache() {
		this(8 * 1024 * 1024);
	}

	protected BitmapCache(int maxBytes) {
		super(maxBytes);
	}

	@Override
	protected int sizeOf(String url, Bitmap bitmap) {
		return bitmap.getByteCount();
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}

}
