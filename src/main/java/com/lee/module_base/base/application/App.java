/*
 * Sets up the app-wide language, a fallback RxJava error handler and the toast style once initBase
 * is called, and reapplies the language on configuration changes. Language setup records the
 * device language, derives a stored language code only when none is saved, then pushes that code
 * to UserManager, LanguageManager and the app fonts. Both initBase and onConfigurationChanged go
 * through that same method.
 */
package com.lee.module_base.base.application;

import android.app.Application;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;

import io.reactivex.plugins.RxJavaPlugins;

import com.hjq.toast.ToastUtils;
import com.lee.module_base.R;
import com.lee.module_base.base.manager.LanguageManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;
import java.util.Locale;

import io.reactivex.functions.Consumer;

/**
 * 应用基类,负责语言、RxJava 异常处理与 toast 的基础初始化
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 检测系统语言并确定语言代码,保存后应用到界面语言和字体
     */
    private void firstLaunchSystemLan() {
        // The device language is stored on every call, but language_code is written only when
        // empty, so a saved choice survives later device-locale changes.
        String curLocale = Locale.getDefault().getLanguage();
        SPUtils.getInstance().put("language_code_local", curLocale);
        String userLocale = SPUtils.getInstance().getString("language_code");
        if (TextUtils.isEmpty(userLocale)) {
            // Any language beginning with ar takes the fixed code here before the table is
            // consulted.
            if (curLocale.startsWith("ar")) {
                //阿拉伯
                userLocale = "300";
            } else {
                //其他语言查表,找不到时使用默认代码
                if (LanguageManager.languageCodes.containsKey(curLocale)) {
                    userLocale = LanguageManager.languageCodes.get(curLocale);
                } else {
                    userLocale = "200";
                }
            }
            SPUtils.getInstance().put("language_code", userLocale);
        }
        // These run even when the code came from storage, so each call reapplies it to user state,
        // locale and fonts.
        UserManager.getInstance().setLanguageCode(userLocale);
        LanguageManager.changeAppLanguage(this, LanguageManager.getSupportLanguage(userLocale));
        AppUtils.setAppFonts(userLocale);
    }

    /**
     * 初始化 toast
     */
    private void initToast() {
        ToastUtils.init(this, null, null);
        ToastUtils.setView(R.layout.view_toast);
        ToastUtils.setGravity(Gravity.TOP, 0, 24);
    }

    /**
     * RxJava2 异常拦截处理
     */
    private void setRxJavaErrorHandler() {
        // Keeps any handler already installed, and skips when RxJavaPlugins is locked down,
        // because setting a handler then throws.
        if (RxJavaPlugins.getErrorHandler() != null || RxJavaPlugins.isLockdown()) {
            LogUtils.i("App", "setRxJavaErrorHandler getErrorHandler()!= null||isLockdown()");
            return;
        }
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // The checks form an else-if chain on the original exception, so an
                // UndeliverableException is unwrapped and logged even when its cause is an
                // IOException; it then falls through to the final log as well.
                if (e instanceof UndeliverableException) {
                    e = e.getCause();
                    LogUtils.i("App", "setRxJavaErrorHandler UndeliverableException=" + e);
                } else if (e instanceof IOException) {
                    return;
                } else if (e instanceof InterruptedException) {
                    return;
                } else if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                    return;
                } else if (e instanceof IllegalStateException) {
                    return;
                }
                // Reached by unwrapped undeliverable causes and by any type not dropped above.
                LogUtils.i("App", "setRxJavaErrorHandler unknown exception=" + e);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        firstLaunchSystemLan();
    }

    public void initBase() {
        LogUtils.e("dido-app", "app init....");
        firstLaunchSystemLan();
        setRxJavaErrorHandler();
        initToast();
    }
}
