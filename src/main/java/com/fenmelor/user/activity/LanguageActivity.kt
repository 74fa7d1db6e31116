/*
 * Lets the user pick an app language from a fixed list of options, each mapped to a code string. A
 * pick applies fonts, clears cached gift data, stores the code in UserManager and shared
 * preferences, posts a change event, switches the locale and reports the change. Finally the code
 * is sent to the server, and either outcome restarts the app from the splash route.
 */
package com.fenmelor.user.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fenmelor.R.id
import com.fenmelor.room.R
import com.lee.module_base.api.bean.staticbean.GiftCategoryBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.api.request.UserRequest
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.manager.LanguageManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.SPUtils
import app.common.AppDefaults
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * Implementing Consumer<View> lets RxViewUtils deliver every option click to accept.
 */
class LanguageActivity : BaseActivity(), Consumer<View> {
    private fun initView() {
        findViewById<BaseToolBar>(id.toolbar).setBackIcon(R.drawable.icon_title_bar_back)
        findViewById<BaseToolBar>(id.toolbar).setTitle(getString(R.string.language))
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_en), this)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_ar), this)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_zh), this)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_tr), this)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_fa), this)
        RxViewUtils.setOnClickListeners(findViewById<TextView>(id.tv_pt), this)
        // The tv_fa ("500") option is shown only when AppDefaults.IS_IRAN is set, though its
        // click handler is always registered.
        if (AppDefaults.IS_IRAN) {
            findViewById<TextView>(id.tv_fa).visibility = View.VISIBLE
        } else
            findViewById<TextView>(id.tv_fa).visibility = View.GONE
    }

    override
    fun getLayoutId(): Int {
        return R.layout.activity_language;
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * Routing to "splash" rebuilds the app under the new language, and finish removes this screen
     * from the back stack.
     */
    private fun goMain() {
        DidoRouter.getInstance().Build("splash").navigation(this)
        finish()
    }

    override fun accept(view: View?) {
        val itemId = view?.id
        // "200" stays as the code when the clicked id matches none of the branches.
        var language = "200"
        when (itemId) {
            R.id.tv_en -> {
                language = "200"
            }
            R.id.tv_ar -> {
                language = "300"
            }
            R.id.tv_zh -> {
                language = "100"
            }
            R.id.tv_tr -> {
                language = "400"
            }
            R.id.tv_fa -> {
                language = "500"
            }
            R.id.tv_pt -> {
                language = "600"
            }
        }
        AppUtils.setAppFonts(language)
        if (null != audioRoomView) {
            audioRoomView.clear()
        }

        // drop cached gift data
        var gifts = SPUtils.getInstance()
            .getList<GiftCategoryBean>("GIFT_CATEGORY_SHOW", GiftCategoryBean::class.java)
        // Each cached category key is built as "GIFT_ROOM_NORMAL" plus the category id from the
        // list stored under "GIFT_CATEGORY_SHOW", so a category with id 7 removes
        // "GIFT_ROOM_NORMAL7".
        for (gift in gifts) {
            SPUtils.getInstance().remove("GIFT_ROOM_NORMAL" + gift.id)
        }
        SPUtils.getInstance().remove("GIFT_ROOM_SPECIAL")
        // The code is stored both in UserManager and under "language_code" so later reads from
        // either place agree.
        UserManager.getInstance().setLanguageCode(language)
        SPUtils.getInstance().put("language_code", language)
        // Subscribers match on this exact string payload.
        EventBus.getDefault().post("change_app_language")
        LanguageManager.changeAppLanguage(
            AppUtils.getContext(),
            LanguageManager.getSupportLanguage(language)
        )
        ReportUtils.report(
            ReportBean.getLanguage(
                language,
                0, "language_change"
            )
        )
        // goMain runs on both error and success, so the screen always leaves even when the server
        // update fails, with the local change already applied.
        UserRequest.updateLanguage(language, object : RequestCallback<String>() {
            override fun onError(e: ApiException?) {
                goMain()
            }

            override fun onSuccess(result: String?) {
                goMain()
            }
        })
    }

}
