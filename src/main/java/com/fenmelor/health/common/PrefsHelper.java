/*
 * Wraps one SharedPreferences file named "shanshui_pref" in static synchronized getters and
 * setters. init must run first, because every method uses the stored prefs field. Each put commits
 * synchronously, so the value is on disk when the call returns.
 */
package com.fenmelor.health.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

	private static SharedPreferences prefs = null;
	
	public static void init(Context context) {
		prefs = context.getSharedPreferences("shanshui_pref", Context.MODE_PRIVATE);
	}

	public synchronized static void putString(String key, String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public synchronized static String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public synchronized static void putInt(String key, int value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public synchronized static int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	/**
	 * The Boolean is unboxed when it is stored, so a null value throws.
	 */
	public synchronized static void putBoolean(String key, Boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public synchronized static boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}
}
