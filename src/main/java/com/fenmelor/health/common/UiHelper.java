/*
 * Static UI helpers. Toast calls log the message, then post it to the activity's UI thread, where
 * it replaces any earlier toast. Image loading goes through one lazily built Volley loader with a
 * placeholder drawable. Alerts show a one-button dialog with commas turned into line breaks. The
 * stored progress dialog can be closed and cleared.
 */
package com.fenmelor.health.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.Volley;
import com.fenmelor.R;

public class UiHelper {
	
	private static Dialog progressDialog;
	/**
	 * Shared with ToastRunnable, which replaces it; it is touched only from code posted to the UI
	 * thread.
	 */
	static Toast toast;
	private static String hexDigits="0123456789ABCDEF";
	private static ImageLoader sharedImageLoader;

	public static final void dismissDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	public static final void showToast(Activity activity, String msg) {
		showLogToast(activity, msg, null);
	}
	
	/**
	 * A type of "w" logs as a warning and "e" as an error; anything else, including null, logs as
	 * debug.
	 */
	public static final void showLogToast(Activity activity, String msg,
			String type) {
		if ("w".equals(type))
			Log.w("sdkDemo", msg);
		else if ("e".equals(type))
			Log.e("sdkDemo", msg);
		else
			Log.d("sdkDemo", msg);
		activity.runOnUiThread(new ToastRunnable(activity, msg));
	}
	
	public static void loadImage(Context context,String url,ImageView imageView){
		
		try {
			// Any exception from setup or the request is caught and ignored, leaving the view's
			// background cleared.
			imageView.setBackground(null);
			// One queue and one 20-entry cache are built on first use and shared by all calls.
			if (sharedImageLoader == null) {
				RequestQueue requestQueue = Volley.newRequestQueue(context.getApplicationContext());
				androidx.collection.LruCache<String,Bitmap> bitmapCache = new androidx.collection.LruCache<String, Bitmap>(20);
				ImageCache imageCache = new BitmapCache(bitmapCache);
				sharedImageLoader = new ImageLoader(requestQueue, imageCache);
			}
			// ic_boy serves as both the default image and the error image.
			ImageListener listener = ImageLoader.getImageListener(imageView, R.drawable.ic_boy, R.drawable.ic_boy);
			sharedImageLoader.get(url, listener);
		} catch (Exception e) {
		}
	}
	
	public static final void showAlert(Context context,String msgs,String title){
		
		// A null message shows nothing; for example, "a,b" is shown as two lines, "a" and "b".
		if(msgs != null){
			msgs = msgs.replace(",", "\n");
			Log.d("Util",msgs);
			new AlertDialog.Builder(context).setTitle(title).
			setMessage(msgs).
			setNegativeButton("知道了", null).
			create().show();
		}
	}
}
