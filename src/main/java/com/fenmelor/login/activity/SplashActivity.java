/*
 * Startup screen that tags crash and analytics reports with the user, finds the server host
 * address and then sends the user onward. onCreate reports the saved language, logs the resolution
 * and launch extras, and sets the user id. processLogic checks the data version and may forward a
 * deep-link URI straight to MainActivity. Otherwise it asks SplashViewModel for the host URL and
 * observes hostUrlState. A state of 0 leads to navigateToMain; any other state falls back to
 * UrlManager's local address, and if that also fails the screen just finishes.
 */
package com.fenmelor.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.common.AnalyticsHelper;

import com.fenmelor.room.R;
import com.fenmelor.databinding.ActivitySplashBinding;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.viewmodule.SplashViewModel;
import com.fenmelor.util.DevicesUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.db.DataVersion;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.CrashAnalyticsUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;

import kotlin.Unit;

public class SplashActivity extends BaseVMActivity<SplashViewModel, ActivitySplashBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When other activities already sit below this one in the task, the splash closes itself;
        // finish only schedules that, so the rest of onCreate still runs.
        if (!isTaskRoot()) {
            finish();
        }
        super.onCreate(savedInstanceState);

        ReportUtils.report(ReportBean.getLanguage(SPUtils.getInstance().getString("language_code"), 0, "language_default"));

        AnalyticsHelper.logResolution(this);

        Intent intent = getIntent();
        // Extras are dumped as JSON only when a "data" string is present; any other bundle is
        // logged as null.
        if (intent.getExtras() != null && intent.getExtras().getString("data") != null) {
            LogUtils.d("SplashActivity", "intent.getExtras().toString() ----> " + GsonUtil.GsonString(intent.getExtras()));
        } else {
            LogUtils.d("SplashActivity", "intent.getExtras().toString() ----> " + " null");
        }

        try {
            // A logged-in user is tagged with the numeric id in Crashlytics and "userId_" plus the
            // id in Analytics, e.g. id 42 gives "42" and "userId_42"; otherwise both get
            // "userId_0". Any exception here is printed and startup goes on.
            if (UserManager.getInstance() != null) {
                if (UserManager.getInstance().isLogin()) {
                    FirebaseCrashlytics.getInstance().setUserId(String.valueOf(UserManager.getInstance().getUserId()));
                    FirebaseAnalytics.getInstance(AppUtils.getContext()).setUserId("userId_" + UserManager.getInstance().getUserId());
                } else {
                    FirebaseCrashlytics.getInstance().setUserId("userId_0");
                    FirebaseAnalytics.getInstance(AppUtils.getContext()).setUserId("userId_" + 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void processLogic() {
        // 版本检查
        DataVersion.check(AppUtils.getVersionCode());

        Intent intent = getIntent();
        // 如果intent中含有URI数据且已登录，直接跳转到主页
        if (AppUtils.getContext() != null) {
            // This shortcut is taken only when the init flag is already true and the user is
            // logged in: a URI in the launch intent goes straight to MainActivity, skipping the
            // host lookup. On the first pass the flag is false, so the URI is handled later in
            // navigateToMain.
            if (AppUtils.isInitSplash() && intent != null) {
                Uri data = intent.getData();
                if (data != null && UserManager.getInstance().isLogin()) {
                    intent = new Intent(this, MainActivity.class);
                    intent.setData(data);
                    startActivity(intent);
                    finish();
                    return;
                }
            }
            AppUtils.setInitSplash(true);
        }

        mViewModel.fetchHostUrl();

        // LiveData hands its current value to a newly added observer, so a result posted before
        // this line is still delivered.
        mViewModel.hostUrlState.observe(this, this::onUrlCheckResult);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Only 0 counts as success; every other value triggers the local-address fallback.
     */
    private void onUrlCheckResult(Integer state) {

        if (state == 0) {
            // 获取地址成功
            navigateOnUiThread();
        } else {
            // 获取地址失败,读取本地的地址
            UrlManager.loadLocalUrl((isLoaded -> onHostUrlLoaded(isLoaded)));
        }
    }

    /**
     * Returns Unit because UrlManager takes a Kotlin function; false reports loadHostUrlFail and
     * finishes without opening any other screen.
     */
    private Unit onHostUrlLoaded(Boolean isLoaded) {
        if (isLoaded) {
            navigateOnUiThread();
        } else {
            CrashAnalyticsUtils.reportPoint("loadHostUrlFail");
            finish();
        }
        return Unit.INSTANCE;
    }


    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }

    private void navigateOnUiThread() {
        // Runs navigateToMain on the main thread, whichever thread delivered the URL result.
        runOnUiThread(SplashActivity.this::navigateToMain);
    }

    private void navigateToMain() {
        CrashAnalyticsUtils.reportPoint("loadHostUrlSuccess");
        DevicesUtil.getDevisesId();
        StaticResourceManager.getInstance().refreshAll();
        UserManager.getInstance().refreshUser();

        // Until the native-language flag is saved, the language picker opens and any deep-link URI
        // is not forwarded.
        if (!SPUtils.getInstance().getBoolean("user_select_native_language")) {
            SelectLanguageActivity.Companion.jumpActivity(this);
        } else {
            if (getIntent() != null) {
                Uri data = getIntent().getData();
                // The URI branch finishes and returns on its own, so the finish at the end runs
                // once, for the picker and router branches.
                if (data != null && UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setData(data);
                    startActivity(intent);
                    finish();
                    return;
                }
            }
            DidoRouter.getInstance()
                    .build("main")
                    .withInt("IndexPageSource", 2)
                    .navigation(this);
        }
        finish();
    }

}
