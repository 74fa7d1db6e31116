package com.fenmelor.health.common;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * Adapts the cache given to it to Volley's ImageCache, keyed by URL.
 */
class BitmapCache implements ImageCache {
	
	private final android.support.v4.b.c<String, Bitmap> lruCache;
	
	BitmapCache(android.support.v4.b.c<String, Bitmap> lruCache) {
		this.lruCache = lruCache;
	}
	
	@Override
	public Bitmap getBitmap(String url) {
	    return lruCache.a(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
	    lruCache.a(url, bitmap);
	}
}
