/*
 * Runs the verification-code login screen. The caller passes a phone number, area code and country
 * image path as extras, and processLogic fills the views, routes clicks to accept and observes
 * three view-model streams. Send and login read the shown area code and number back from the views
 * and call the view model, whose codeResult, loginUser and phoneSent values return through the
 * observers. A true phoneSent disables the send button and runs a 60-tick countdown held in
 * rxTimer, which onDestroy cancels. The back icon and the hardware back key both open a
 * confirmation dialog before the screen is left.
 */
package com.fenmelor.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.fenmelor.R
import com.fenmelor.login.dialog.BackDialog
import com.fenmelor.login.viewmodule.PhoneLoginViewModel
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.base.activity.BaseMVVMActivity
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.exception.ErrorCodeHandler
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxTimer
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.ClickTextView
import com.lee.module_base.view.NiceImageView

import io.reactivex.functions.Consumer

/**
 * [登录] 验证码登录
 */
class Phone2Activity : BaseMVVMActivity<PhoneLoginViewModel>(), Consumer<View> {

    /**
     * Created on the first true phoneSent and reused afterwards; it is cancelled before each
     * restart and on destroy.
     */
    private var rxTimer : RxTimer? = null

    companion object {

        /**
         * The extra keys must match the ones read in processLogic, and the result returns to the
         * caller under request code 111.
         */
        fun jumpActivity(context: Activity, phoneNum : String, areaCode : String, countryRes : String) {
            val intent = Intent(context, Phone2Activity::class.java)
            intent.putExtra("phoneNum",phoneNum)
            intent.putExtra("areaCode",areaCode)
            intent.putExtra("country_res",countryRes)
            context.startActivityForResult(intent, 111)
        }

    }

    override fun getLayoutId(): Int = 2131558507

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun processLogic() {
        val phoneNumStr = intent.getStringExtra("phoneNum")
        val areaCodeStr = intent.getStringExtra("areaCode")
        val countryRes = intent.getStringExtra("country_res")

        ImageUtil.displayStaticImage(findViewById<NiceImageView>(R.id.iv_login_country),UrlManager.getRealHeadPath(countryRes))
        findViewById<TextView>(R.id.tv_login_country).text = areaCodeStr

        // finish only schedules closing, so the rest of the setup below still runs for this
        // instance.
        if (phoneNumStr.isNullOrEmpty()) {
            finish()
        }

        if (phoneNumStr != null) {
            findViewById<TextView>(R.id.tv_login_phone_num)?.text = phoneNumStr
        }

        findViewById<TextView>(R.id.iv_Title).setText(com.fenmelor.room.R.string.login)

        RxViewUtils.setOnClickListeners(findViewById<ImageView>(R.id.iv_Back),this)
        RxViewUtils.setOnClickListeners(findViewById<ClickTextView>(R.id.tv_login_send_code),this)
        RxViewUtils.setOnClickListeners(findViewById<ClickTextView>(R.id.tv_login_login),this)

        // Code 120000 opens "completion" with the returned randomHead and closes this screen. Code
        // 120024 clears the input and reports an error point, and the other listed codes show a
        // toast. Any other code goes to ErrorCodeHandler, and a generic failure toast appears when
        // that returns false.
        mViewModel?.codeResult?.observe(this) {
            LogUtils.i("randomHead code = "+ it.code)
            when(it.code) {
                120000 -> {
                    LogUtils.i("randomHead 120000 = "+ it.randomHead)
                    DidoRouter.getInstance()
                            .build("completion")
                            .withString("randomHead",it.randomHead)
                            .navigation(this)
                    finish()
                }
                120024 -> {
                    ToastUtils.showShort(com.fenmelor.room.R.string.verify_code_error)
                    findViewById<EditText>(R.id.et_login_code)?.setText("")
                    ReportUtils.report(ReportBean.setPoint("DataSta_Info_ErrorCode"))
                }
                120026 -> ToastUtils.showShort(com.fenmelor.room.R.string.verify_code_max_for_phone)
                120027 -> ToastUtils.showShort(com.fenmelor.room.R.string.verify_code_max_for_devices)
                120051 -> ToastUtils.showShort(ResourceHelper.getString(com.fenmelor.room.R.string.text_login_tip_logoff))
                else -> if (!ErrorCodeHandler.handleUserErrorCode(it.code, null)) {
                    ToastUtils.showShort(com.fenmelor.room.R.string.request_fail)
                }
            }
        }

        // After a successful login the user is stored, "main" opens with IndexPageSource 2, and
        // this screen closes.
        mViewModel?.loginUser?.observe(this) {
            LogUtils.i(BaseActivity.TAG,"执行——loginLiveData")
            UserManager.getInstance().loginSuccess(it)
            DidoRouter.getInstance()
                .build("main")
                .withInt("IndexPageSource", 2)
                .navigation(this)
            finish()
        }

        mViewModel?.phoneSent?.observe(this) {
            if (it) {
                findViewById<ClickTextView>(R.id.tv_login_send_code)?.isEnabled = false
                if (rxTimer == null) {
                    rxTimer = RxTimer()
                }

                // Cancelling first keeps a repeated send from running two countdowns against the
                // same button.
                rxTimer?.let {rx->
                    rx.cancel()

                    // Ticks start at once and then come every 1000 ms, and time counts the ticks.
                    // At time 15 the button reads "45 s"; at time 60 it is re-enabled with the
                    // resend text and the timer stops.
                    rx.interval(findViewById<ClickTextView>(R.id.tv_login_send_code),0L,1000L) { time->
                        val remaining = (60- time)

                        if (time.toInt() == 60) {
                            findViewById<ClickTextView>(R.id.tv_login_send_code)?.isEnabled = true
                            findViewById<ClickTextView>(R.id.tv_login_send_code)?.text = getString(com.fenmelor.room.R.string.resend)
                            findViewById<ClickTextView>(R.id.tv_login_send_code)?.background = ResourceHelper.getDrawable(2131230867)
                            rxTimer?.cancel()
                        } else {
                            findViewById<ClickTextView>(R.id.tv_login_send_code).text = "$remaining s"
                            findViewById<ClickTextView>(R.id.tv_login_send_code)?.background = ResourceHelper.getDrawable(2131230879)
                        }
                    }
                }
            }

        }
        // Posting true here starts the countdown as soon as the screen opens, without a send
        // request from this screen.
        mViewModel?.phoneSent?.postValue(true)

        findViewById<EditText>(R.id.et_login_code)?.requestFocus()
        findViewById<EditText>(R.id.et_login_code)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // The login button is enabled only at six or more characters, so "12345" keeps
                    // it disabled and "123456" enables it.
                    val code = s.toString().length

                    //验证码长度满足要求
                    findViewById<ClickTextView>(R.id.tv_login_login)?.isEnabled = code >= 6
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun accept(t: View?) {
        t?.let {
            when(it.id) {
                R.id.tv_login_login -> {
                    ReportUtils.report(ReportBean.setPoint("DataSta_Click_PhoneNext"))
                    val areaCode = findViewById<TextView>(R.id.tv_login_country).text.toString().trim()
                    val phoneNum = findViewById<TextView>(R.id.tv_login_phone_num).text.toString().trim()
                    val code = findViewById<EditText>(R.id.et_login_code).text.toString().trim()
                    // The area code and number are joined without a separator, so "86" and
                    // "1380000" give "861380000"; the bare number is passed as the third argument.
                    mViewModel?.loginWithThirdParty(areaCode + phoneNum, code, phoneNum)
                }
                R.id.tv_login_send_code -> {
                    val areaCode = findViewById<TextView>(R.id.tv_login_country).text.toString().trim()
                    val phoneNum = findViewById<TextView>(R.id.tv_login_phone_num).text.toString().trim()
                    mViewModel?.sendPhoneCode(areaCode + phoneNum)
                }
                R.id.iv_Back -> {
                    goBack()
                }
            }
        }
    }

    /**
     * The screen is left only through the dialog's back callback. That callback calls
     * onBackPressed directly, so it does not pass through onKeyDown again and reopen the dialog.
     */
    private fun goBack() = BackDialog(this).apply {
        this.setBack {
            this@Phone2Activity.onBackPressed()
        }

        show()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the countdown so that no further ticks update this destroyed screen's views.
        rxTimer?.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and replaced by the confirmation dialog; all other keys keep
        // their default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
