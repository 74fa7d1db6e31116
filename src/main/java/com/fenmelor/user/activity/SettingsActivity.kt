/*
 * Shows the settings screen: it wires each settings row to one click handler, shows the cache size
 * and app version, and runs cache clearing, version checks and logout. Clicks from RxViewUtils
 * arrive in accept, which picks by view id whether to open another screen, open a web page, call
 * the view model or act locally. The view model's loadState and versionUpdateLiveData drive a
 * shared LoadingDialog and the update dialog, and processLogic registers these observers before
 * any click can call getVersionUpdate. Cache work runs in Rx streams bound to the activity
 * lifecycle, and EventBus messages about language or region changes close the screen.
 */
package com.fenmelor.user.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.fenmelor.R.id
import com.fenmelor.databinding.ActivitySettingsBinding
import com.fenmelor.home.activity.WebViewActivity
import com.fenmelor.room.R
import com.fenmelor.user.view.VersionUpdateDialog
import com.fenmelor.user.viewmodel.UserProfileViewModel
import com.lee.module_base.api.bean.staticbean.VersionUpdateBean
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.db.DataVersion
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.CacheUtil
import com.lee.module_base.utils.USER_HEAD_RED_TIP
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.lee.module_base.view.dialog.TwoButtonDialog
import com.qiyukf.unicorn.api.Unicorn
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.fenmelor.util.NobleManager
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingsActivity : BaseVMActivity<UserProfileViewModel, ActivitySettingsBinding>(),
    Consumer<View?> {
    override fun getLayoutId(): Int {
        return R.layout.activity_settings
    }

    override fun registerEvent(): Boolean {
        return true
    }

    /**
     * Deletes cached files inside an Rx stream on the schedulers set by
     * RxMainHelper.applySchedulers. The loading dialog stays up until the single emission arrives,
     * and then the size in tv_cache is recomputed. AutoDispose drops the result if the activity's
     * lifecycle ends first.
     */
    private fun clearCache() {
        LoadingDialog.getInstance(this).show()
        Observable.create(
            ObservableOnSubscribe<String> { emitter ->
                CacheUtil.clearAllCache(this)
                // The emitted string only signals that clearing finished; the subscriber never
                // reads its value.
                emitter.onNext("")
            }).compose<String>(RxMainHelper.applySchedulers())
            .`as`(
                AutoDispose.autoDisposable<String>(
                    AndroidLifecycleScopeProvider.from(
                        this
                    )
                )
            )
            .subscribe { value ->
                LoadingDialog.getInstance(this).dismiss()
                // Re-reads the cache size so tv_cache shows what remains after clearing.
                setCacheText()
            }
    }

    override fun initData(bundle: Bundle?) {}
    override fun processLogic() {
        // A loadState value of 1 shows the shared loading dialog; any other value, including null,
        // dismisses it, so the screen is covered while getVersionUpdate is running.
        mViewModel.loadState.observe(this, Observer<Int?>({ state ->
            if (state == 1) {
                LoadingDialog.getInstance(this).show()
            } else {
                LoadingDialog.getInstance(this).dismiss()
            }
        }))
        initView()
        // Runs for each version-check result. The update dialog opens only when the server's
        // current code is above the installed one, e.g. installed 12 and current 13. An equal or
        // lower code, or a missing info, gives a no-update toast instead, and a null bean does
        // nothing.
        mViewModel.versionUpdateLiveData.observe(this, Observer<VersionUpdateBean?>({ data ->
            if (data != null) {
                if (data.info != null && AppUtils.getVersionCode() < data.info.current) {
                    VersionUpdateDialog(this, data).show()
                } else {
                    ToastUtils.showShort(
                        ResourceHelper.getString(R.string.no_version_update),
                    )
                }
            }
        }))
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        setStatusBarStyle(103)
        findViewById<BaseToolBar>(id.toolbar).setTitle(ResourceHelper.getString(R.string.settings))
        findViewById<BaseToolBar>(id.toolbar).setBackIcon(R.drawable.icon_title_bar_back)

        // Every row below reports its clicks to accept; the rows differ only in the extra argument
        // passed to RxViewUtils.
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_bind_account), this)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_language), this, 0)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_region), this)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_black_list), this, 0)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_clear), this, 5000)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_user_agreement), this, 0)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_privacy_policy), this, 0)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_version), this, 0)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_logout), this, 0)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_me_privacy_bt), this, 0)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_me_notification_bt), this, 0)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_account_cancellation), this, 0)
        findViewById<TextView>(id.tv_version_bottom).setText(
            ResourceHelper.getString(R.string.version)
                    + " " + AppUtils.getVersionName()
        )

        // The tip beside bind account stays visible until the user has tapped that row once;
        // accept sets this same preference key, so the tip stays hidden on later visits.
        if (SPUtils.getInstance().getBoolean("USER_CLICK_SETTING_ACCOUNT")) {
            findViewById<View>(id.iv_bind_account_tip).setVisibility(View.GONE)
        } else {
            findViewById<View>(id.iv_bind_account_tip).setVisibility(View.VISIBLE)
        }


        // Fills tv_cache when the screen opens; clearCache calls it again after clearing.
        setCacheText()
    }

    /**
     * Computes the total cache size as a string inside an Rx stream and writes it into tv_cache
     * when it arrives; AutoDispose skips the write once the activity's lifecycle has ended.
     */
    private fun setCacheText() {
        try {
            Observable.create(
                ObservableOnSubscribe<String> { emitter ->
                    val str: String = CacheUtil.getTotalCacheSize(this)
                    emitter.onNext(str)
                }).compose<String>(RxMainHelper.applySchedulers())
                .`as`(
                    AutoDispose.autoDisposable<String>(
                        AndroidLifecycleScopeProvider.from(
                            this
                        )
                    )
                )
                .subscribe { str -> findViewById<TextView>(id.tv_cache).setText(str) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Single handler for every row registered in initView, chosen by view id; a null view or an
     * unlisted id does nothing.
     */
    override fun accept(view: View?) {
        when (view?.id) {
            id.tv_region -> {
                startActivity(Intent(this, SelectRegionActivity::class.java))
            }
            id.tv_language -> {
                startActivity(Intent(this, LanguageActivity::class.java))
            }
            // Hides the tip at once, records the tap so initView keeps the tip hidden next time,
            // and posts true to USER_HEAD_RED_TIP before opening the bind screen.
            id.tv_bind_account -> {
                findViewById<View>(id.iv_bind_account_tip).setVisibility(View.GONE)
                SPUtils.getInstance().put("USER_CLICK_SETTING_ACCOUNT", true)
                USER_HEAD_RED_TIP.post(true)
                startActivity(Intent(this, UserBindAccountActivity::class.java))

            }
            // The page address is looked up in UrlManager by key rather than written here.
            id.tv_privacy_policy -> {
                //显示隐私政策
                WebViewActivity.start(this, UrlManager.getUrl("privacy_policy_h5"))
            }
            id.tv_user_agreement -> {
                //显示用户协议
                WebViewActivity.start(this, UrlManager.getUrl("terms_service_h5"))
            }
            id.tv_account_cancellation -> {
                startActivity(Intent(this, AccountCancellationActivity::class.java))
            }
            id.tv_clear -> {
                clearCache()
            }
            // Logout asks for confirmation first. Only the confirm button runs the sequence below;
            // the cancel button is given no action.
            id.tv_logout -> {
                TwoButtonDialog(this)
                    .setContentRes(R.string.log_out)
                    .setSure(R.string.sure, {
                        // If either logout call throws, the error is printed and swallowed, so the
                        // support-chat logout, the move to login, the event, the data wipe and
                        // finish still run.
                        try {
                            UserManager.getInstance().logout()
                            NobleManager.getInstance().logout()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        Unicorn.logout()
                        DidoRouter.getInstance().build("login")
                            .navigation(this)
                        // Other EventBus subscribers receive the user_logout string; this
                        // activity's own handler ignores it because it matches only two other
                        // strings.
                        EventBus.getDefault().`post`("user_logout")
                        DataVersion.removeAll()
                        SPUtils.getInstance().put("is_notice_reward", false)
                        // Closes settings once navigation to the login screen has been requested.
                        finish()
                    }).setCancel(R.string.cancel, null)
                    .show()
            }
            id.tv_version -> {
                // The result comes back through versionUpdateLiveData, which processLogic
                // observes.
                mViewModel.getVersionUpdate()
            }
            id.tv_black_list -> {
                startActivity(Intent(this, BlackListActivity::class.java))
            }
            id.tv_me_privacy_bt -> { //隐私设置
                startActivity(Intent(this, PrivacySettingActivity::class.java))
            }
            id.tv_me_notification_bt -> { //消息通知
                startActivity(Intent(this, NotificationSettingActivity::class.java))
            }
        }
    }

    /**
     * A language change or a region change closes this screen; any other string, including
     * user_logout, is ignored. It runs on the main thread, so finish is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverSysNotice(msg: String?) {
        if (msg == "change_app_language") {
            finish()
        } else if (msg == "CHANGE_APP_REGIOIN") {
            finish()
        }
    }
}
