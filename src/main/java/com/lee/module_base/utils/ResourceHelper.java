/*
 * Provides static shortcuts to resources through the AppUtils context. It also formats strings
 * with the locale that LanguageManager maps from the user's chosen language. The private
 * constructor prevents instances.
 */
package com.lee.module_base.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.lee.module_base.R;
import com.lee.module_base.base.manager.LanguageManager;
import com.lee.module_base.base.manager.UserManager;

import java.util.Map;

public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static String format(@StringRes int id, Object... formatArgs) {
        // The locale comes from the in-app language setting rather than the device default, so
        // numbers are formatted to match the language the user picked.
        return String.format(LanguageManager.getLocaleByLanguage(UserManager.getInstance().getLanguage()), getString(id), formatArgs);
    }

    public static String format(String format, Object... formatArgs) {
        return String.format(LanguageManager.getLocaleByLanguage(UserManager.getInstance().getLanguage()), format, formatArgs);
    }

    /**
     * 获取男女的称呼
     */
    public static String getSexString(int sex) {
        // When the self region equals 1010, the same string is returned whatever the sex.
        // Otherwise 1 selects he and any other value, including 0, selects she.
        if (UserManager.getInstance().getSelfRegion() == 1010) {
            return ResourceHelper.getString(R.string.ta);
        } else {
            return ResourceHelper.getString(sex == 1 ? R.string.he : R.string.she);
        }
    }

    public static AssetManager getAssets() {
        return getContext().getAssets();
    }

    public static String getString(@StringRes int id) {
        return getContext().getString(id);
    }


    public static String[] getStringArray(@ArrayRes int id) {
        return getContext().getResources().getStringArray(id);
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        return getContext().getString(id, formatArgs);
    }

    /**
     * A null map yields "". When the current language key is missing or maps to null, the value
     * stored under key "200" is returned, and that value can itself be null.
     */
    public static String getLanguageToString(Map<String, String> map) {
        if (map==null){
            return "";
        }
        if (map.get(UserManager.getInstance().getLanguage())==null){
            return map.get("200");
        }
        return map.get(UserManager.getInstance().getLanguage());
    }


    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * BitmapFactory returns null when the resource cannot be decoded as a bitmap, for example a
     * vector drawable.
     */
    public static Bitmap getBitmap(@DrawableRes int id) {
        return BitmapFactory.decodeResource(getContext().getResources(), id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    private static Context getContext() {
        return AppUtils.getContext();
    }
}
