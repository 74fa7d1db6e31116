/*
 * Shows a row of language tiles and, on a tap, applies the chosen language code. The code is
 * reported, stored in SPUtils and UserManager, and applied to the app locale. The screen then
 * restarts into LoginActivity as a fresh task. The tv_fa, bg_3 and bg_arrow_3 views are hidden, so
 * code "500" is applied only from the AppDefaults.IS_IRAN branch in initData.
 */
package com.fenmelor.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.AppDefaults
import com.fenmelor.R
import com.fenmelor.databinding.ActivitySelectLanguageBinding
import com.fenmelor.login.viewmodule.LoginViewModel
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.manager.LanguageManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.SPUtils

class SelectLanguageActivity : BaseVMActivity<LoginViewModel, ActivitySelectLanguageBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_select_language
    }

    override fun initData(bundle: Bundle?) {
        // When AppDefaults.IS_IRAN, code "500" is applied at once, so this screen starts
        // LoginActivity and finishes without any tap.
        if(AppDefaults.IS_IRAN){
            setLanguage("500")
        }
    }

    override fun processLogic() {
        // A GONE view receives no clicks, so the bg_3 listener set below cannot fire from a tap
        // while these stay hidden.
        findViewById<TextView>(R.id.tv_fa).visibility=View.GONE
        findViewById<ImageView>(R.id.bg_3).visibility=View.GONE
        findViewById<ImageView>(R.id.bg_arrow_3).visibility=View.GONE
        findViewById<ImageView>(R.id.bg_1).setOnClickListener{
            setLanguage("300")
        }
        findViewById<ImageView>(R.id.bg_2).setOnClickListener{
            setLanguage("400")
        }
        findViewById<ImageView>(R.id.bg_3).setOnClickListener{
            setLanguage("500")
        }
        findViewById<ImageView>(R.id.bg_4).setOnClickListener{
            setLanguage("200")
        }
        findViewById<ImageView>(R.id.bg_5).setOnClickListener{
            setLanguage("600")
        }
    }


    /**
     * The steps run in a fixed order: report the click, store the code, apply the locale, set the
     * flag, then replace the task with LoginActivity. Anything placed after finish() still runs,
     * but this screen is already on its way out.
     */
    private fun setLanguage(language :String) {
        ReportUtils.report(
            ReportBean.setPoint(
                "language",
                LanguageManager.getLocaleByLanguage(language).language,
                "DataSta_Click_LanguageChange"
            )
        )
        SPUtils.getInstance().put("language_code", language)
        UserManager.getInstance()?.setLanguageCode(language)
        // If the context is null, the locale change is skipped, yet the code and the selection
        // flag are still stored.
        if(AppUtils.getContext()!=null){
            LanguageManager.changeAppLanguage(AppUtils.getContext(), LanguageManager.getSupportLanguage(language))
        }
        SPUtils.getInstance().put("user_select_native_language", true)
       val intent=Intent(this, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops this screen and everything under it, so Back
        // from LoginActivity does not return here.
        intent.flags=Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }


    companion object {
        fun jumpActivity(context: Context) {
            context.startActivity(Intent(context, SelectLanguageActivity::class.java))
        }
    }

}
