/*
 * Holds process-wide state in static fields (the Application, the last click time, the splash
 * flag) and offers stateless helpers built on them. Most helpers reach the system through
 * getContext, so init should run with the Application first, though getContext can also fill it in
 * on its own. The tip popups all funnel into showTip, which picks one of two layouts and either
 * drops the popup below the anchor or lifts it above. Preferences come from SPUtils and navigation
 * from DidoRouter.
 */
package com.lee.module_base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.DrawableRes;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.lee.module_base.base.manager.LanguageManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.databinding.LayoutTextPopupBinding;
import com.lee.module_base.databinding.PopupRoomNoticeBinding;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.widget.MyCalligraphyInterceptor;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.viewpump.ViewPump;

/**
 * Application-wide helpers: the application context, app and device state, clipboard, small
 * popups and links.
 */
public final class AppUtils {

    /**
     * Written by the activity tracker when the app goes to the background or comes back.
     */
    public static boolean isBackground = false;

    /**
     * Window in milliseconds within which a second call to isFastDoubleClick counts as a double
     * click.
     */
    private static final int FAST_CLICK_INTERVAL = 500;
    /**
     * Filled by init or lazily by getContext; stays null if neither succeeds.
     */
    private static Application sApp;
    /**
     * One timestamp shared by every caller, so a tap on one button can mark a tap on another
     * button within the window as a double click.
     */
    private static long lastClickTime;
    private static boolean initSplash;

    private AppUtils() {
    }

    /**
     * Call with the Application before other helpers; a later call replaces the stored instance.
     */
    public static void init(Application app) {
        sApp = app;
    }

    public static Context getContext() {
        if (sApp == null) {
            // Before init, the running application is fetched from the framework.
            try {
                // If the reflective call fails or returns something other than an Application,
                // sApp stays null and this returns null, so callers of getContext can get null
                // here.
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Application) sApp = (Application) app;
            } catch (Exception ignored) {
            }
        }
        return sApp;
    }

    /**
     * True when the user's app language (or, without one, the device locale) is written right to
     * left.
     */
    public static boolean isRTL() {
        String code = UserManager.getInstance().getLanguage();
        // An empty stored language falls back to the device default locale; otherwise the code is
        // mapped to a Locale by LanguageManager.
        Locale locale = TextUtils.isEmpty(code) ? Locale.getDefault() : LanguageManager.getLocaleByLanguage(code);
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Whether the user switched off the gift and entrance effects.
     */
    public static boolean isHideAppAnim() {
        return SPUtils.getInstance().getBoolean(SPUtils.IS_HIDE_APP_ANIM, false);
    }

    /**
     * Marks a low-end device; the flag is computed at start-up and stored under "IS_LOW_PHONE".
     */
    public static boolean isLowPhone() {
        return SPUtils.getInstance().getBoolean("IS_LOW_PHONE", false);
    }

    /**
     * True when called again within 500 ms of the previous call.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        long delta = now - lastClickTime;
        // Example: previous accepted call at 1000 ms, this one at 1300 ms gives delta 300, so
        // true, and lastClickTime stays 1000; a call at 1600 ms then gives 600 and is accepted. A
        // negative delta (clock set back) is accepted and resets the timestamp.
        if (delta >= 0 && delta < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isInitSplash() {
        return initSplash;
    }

    public static void setInitSplash(boolean init) {
        initSplash = init;
    }

    /**
     * A context is usable unless it is (or wraps) an activity that is finishing or destroyed.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) return false;
        Context c = context;
        // Unwraps wrappers (for example a themed wrapper around an activity) until an Activity or
        // a plain context is reached; the loop stops on a null base or a wrapper whose base is
        // itself.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) break;
            c = base;
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Application and service contexts never finish, so they are always treated as usable.
        return true;
    }

    /**
     * Returns null when the package manager lookup throws, which the two version getters turn into
     * defaults.
     */
    private static PackageInfo getPackageInfo() {
        try {
            Context context = getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // -1 marks an unreadable package info.
        return info == null ? -1 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Total RAM of the device in GB.
     */
    public static float getRAMTotalMemorySize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return 0f;
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // totalMem is in bytes; for example 4294967296 bytes divided by 1024 three times gives
        // 4.0. 0 is returned when the service is missing.
        return info.totalMem / (1024f * 1024f * 1024f);
    }

    /**
     * Closes every task of the app and ends the process.
     */
    public static void exitApp(Context context) {
        // A null context skips finishing the tasks but still ends the process.
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.AppTask> tasks = am.getAppTasks();
                if (tasks != null) {
                    for (ActivityManager.AppTask task : tasks) {
                        task.finishAndRemoveTask();
                    }
                }
            }
        }
        // Killing the process after removing tasks keeps the app out of the recents list as well
        // as stopping it.
        Process.killProcess(Process.myPid());
    }

    /**
     * Installs the font interceptor for inflated text views; views name their font through the
     * fontPath attribute.
     */
    public static void setAppFonts(String languageCode) {
        // Text views name their font through the fontPath attribute; the interceptor is installed
        // for every view inflated through ViewPump from now on.
        CalligraphyConfig config = new CalligraphyConfig.Builder()
                .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                .build();
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new MyCalligraphyInterceptor(config))
                .build());
    }

    public static boolean judgeContainsLetter(String text) {
        if (text == null) return false;
        // Only ASCII letters count; letters from other scripts return false.
        return Pattern.compile("[a-zA-Z]").matcher(text).find();
    }

    /**
     * The text shown for a user or room display id.
     */
    public static String getID(String id) {
        return "ID:" + (id == null ? "" : id);
    }

    /**
     * The first "#...#" group in the text, '#' included, or "" when there is none.
     */
    public static String getRegular(String text) {
        if (text == null) return "";
        // The pattern needs at least one non-'#' character between the marks, so "##" finds
        // nothing; for "a #tag# b #x#" the result is "#tag#".
        Matcher matcher = Pattern.compile("#[^#]+#").matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copyText(String text) {
        ClipboardManager cm = clipboard();
        // A null text is stored as an empty clip rather than skipped.
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
    }

    public static String readText() {
        ClipboardManager cm = clipboard();
        if (cm == null || !cm.hasPrimaryClip()) return "";
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return "";
        // coerceToText turns a non-text item, such as a URI, into text, so the result is never a
        // raw object.
        CharSequence text = clip.getItemAt(0).coerceToText(getContext());
        return text == null ? "" : text.toString();
    }

    public static void clearText() {
        ClipboardManager cm = clipboard();
        // Overwrites the clip with empty text so readText afterwards returns "".
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("", ""));
    }

    /**
     * Opens the link in whatever app handles it (browser, store...).
     */
    public static void openUrlByNative(Context context, Uri uri) {
        if (context == null || uri == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a non-activity context needs a new task flag, otherwise the
        // platform throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A link no app can open is only logged; the caller gets no error.
            LogUtils.eTag("AppUtils", "no app for " + uri);
        }
    }

    public static void openUrlByNative(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        openUrlByNative(context, Uri.parse(url));
    }

    /**
     * Opens the report screen for a user.
     */
    public static void reportUser(Context context, long userId, String nickName, String headPic, int type) {
        DidoRouter.getInstance().build("report_user")
                .withString("beReportedUserId", String.valueOf(userId))
                .withString("nickName", nickName)
                .withString("headPic", headPic)
                .withInt("type", type)
                .navigation(context);
    }

    // ---- tip popups ----

    public static void showPop(String text, View anchor) {
        showPop(text, anchor, 0, false);
    }

    /**
     * Shows the text in a small popup under the anchor (above it when showUp), shifted by xOffset.
     */
    public static void showPop(String text, View anchor, int xOffset, boolean showUp) {
        showTip(text, anchor, null, xOffset, showUp, false);
    }

    public static void showPopSetBG(String text, View anchor, @DrawableRes int background) {
        showTip(text, anchor, background, 0, false, false);
    }

    /**
     * The room notice: a wider popup that scrolls when the notice is long.
     */
    public static void showRoomNoticePop(String text, View anchor) {
        showTip(text, anchor, null, 0, false, true);
    }

    private static void showTip(String text, View anchor, Integer background, int xOffset,
                                boolean showUp, boolean notice) {
        // Nothing is shown for a null anchor, empty text, or an anchor whose activity is finishing
        // or destroyed, since showing a window there would fail.
        if (anchor == null || TextUtils.isEmpty(text) || !isContextValid(anchor.getContext())) return;
        LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
        View content;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (notice) {
            PopupRoomNoticeBinding binding = PopupRoomNoticeBinding.inflate(inflater);
            binding.tvContent.setText(text);
            binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            content = binding.getRoot();
            // The notice spans the screen minus 30 dp; plain tips keep wrap_content and cap the
            // text at the screen minus 60 dp.
            width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30);
        } else {
            LayoutTextPopupBinding binding = LayoutTextPopupBinding.inflate(inflater);
            binding.tvContent.setText(text);
            binding.tvContent.setMaxWidth(ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(60));
            if (background != null) binding.getRoot().setBackgroundResource(background);
            content = binding.getRoot();
        }
        // The popup takes focus, so back and outside touches dismiss it.
        PopupWindow popup = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // Outside-touch dismissal relies on a background drawable being set; a transparent one
        // keeps the layout's own background visible.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (notice) {
            // The notice is held to half the screen; longer text scrolls inside it.
            content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int max = ScreenUtil.getScreenHeight() / 2;
            // Example: on a 2000 px screen the cap is 1000; a notice measuring 1400 px is shown
            // 1000 px tall and its text scrolls, while one of 800 px keeps its own height.
            if (content.getMeasuredHeight() > max) popup.setHeight(max);
        }
        if (showUp) {
            // The content is measured first because its height is unknown before the popup is laid
            // out.
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The drop-down starts at the anchor's bottom edge; moving it up by the anchor height
            // plus the content height puts the popup just above the anchor, e.g. anchor 40 px and
            // content 100 px give an offset of -140.
            popup.showAsDropDown(anchor, xOffset, -(anchor.getHeight() + content.getMeasuredHeight()), Gravity.START);
        } else {
            popup.showAsDropDown(anchor, xOffset, 0, Gravity.START);
        }
    }
}
