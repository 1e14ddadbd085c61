/*
 * The same byte-sized LRU bitmap cache, capped at 2 MiB.
 */
package com.image.cache;

public class ThumbnailCache extends BitmapCache {

	public ThumbnailCache() {
		super(2 * 1024 * 1024);
	}

}
