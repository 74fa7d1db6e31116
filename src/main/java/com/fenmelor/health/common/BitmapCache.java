/*
 * Adapts an LruCache keyed by image URL to Volley's ImageCache, so the image loader reads and
 * stores bitmaps in the cache the caller supplies.
 */
package com.fenmelor.health.common;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader.ImageCache;

class BitmapCache implements ImageCache {
	
	private final androidx.collection.LruCache<String, Bitmap> lruCache;
	
	BitmapCache(androidx.collection.LruCache<String, Bitmap> lruCache) {
		this.lruCache = lruCache;
	}
	
	@Override
	public Bitmap getBitmap(String url) {
	    return lruCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
	    lruCache.put(url, bitmap);
	}
}
