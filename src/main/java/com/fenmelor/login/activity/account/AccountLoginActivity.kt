/*
 * Runs a login screen that signs in with an account and password or through Facebook or Google,
 * and routes the server's answers to the next screen or to error messages. processLogic wires
 * every tappable view to accept, attaches text watchers that keep the login button's enabled state
 * current through checkInput, and registers LiveData observers on the view model. Typed logins go
 * from clickLogin to loginWithAccount and come back through codeResult or loginUser. Third-party
 * flows return through onActivityResult to the provider or helper, which call back into onSuccess,
 * onSuccessResult, onError or onCancel. Those callbacks fill the shared thirdBean and call
 * loginWithFacebook, whose result arrives through facebookLoginCode.
 */
package com.fenmelor.login.activity.account

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.fenmelor.R.id
import com.fenmelor.home.activity.WebViewActivity
import com.fenmelor.login.activity.CompletionActivity
import com.fenmelor.login.activity.PhoneActivity
import com.fenmelor.login.bean.CodeBean
import com.fenmelor.login.bean.ThirdBean
import com.fenmelor.login.viewmodule.PhoneLoginViewModel
import com.fenmelor.room.R
import com.fenmelor.room.utils.AnimUtils
import com.fenmelor.user.view.FeedbackMenuDialog
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.lee.module_base.api.bean.login.UserBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.base.activity.BaseMVVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.manager.LanguageManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.exception.ErrorCodeHandler
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.ext.visible
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.CTextUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import app.login.FacebookLoginProvider
import app.login.GoogleSignInCallback
import app.login.GoogleSignInHelper
import app.login.LoginCallback
import java.util.Locale
import io.reactivex.functions.Consumer

/**
 * Receives view clicks as an RxJava Consumer and implements both third-party callback interfaces,
 * so each sign-in route reports back into this activity.
 */
class AccountLoginActivity : BaseMVVMActivity<PhoneLoginViewModel?>(), Consumer<View?>, LoginCallback,
    GoogleSignInCallback {
    /**
     * Replaced on every Facebook tap and kept so onActivityResult can forward results to it; stays
     * null until Facebook login is first started.
     */
    private var authorizeLogin: FacebookLoginProvider? = null
    /**
     * Created on first use in showFeedback and reused after that.
     */
    private var feedBackDialog: FeedbackMenuDialog? = null
    /**
     * Built in initData and later handed to GoogleSignInHelper.startSignIn when the Google button
     * is tapped.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Millisecond timestamp written by facebookLogin and subtracted in both third-party success
     * handlers to report elapsed time.
     */
    private var startLogin: Long = 0
    override fun initData(bundle: Bundle?) {
        mGoogleSignInClient = GoogleSignInHelper.buildClient(this)
    }

    /**
     * The button is enabled only when the account and password each have at least 6 characters
     * (untrimmed), the agreement box is checked, and either the verify-code row is hidden or the
     * trimmed code has exactly 4 characters. For example, " 123 " trims to length 3 and keeps the
     * button disabled while the row is visible.
     */
    private fun checkInput() {
        val tvLogin = findViewById<TextView>(id.tv_login_login)
        tvLogin.isEnabled =
            findViewById<EditText>(id.et_login_account).length() >= 6 && findViewById<EditText>(id.et_login_pwd).length() >= 6 &&
                    findViewById<CheckBox>(id.cb_check).isChecked && (findViewById<View>(id.bg_verify_code).visibility != View.VISIBLE ||
                    findViewById<EditText>(id.et_login_verify_code).text.toString().trim().length == 4)
    }

    /**
     * Sends trimmed values. The account is saved after the request is issued, whatever the
     * outcome, and initEdit restores it on the next visit.
     */
    private fun clickLogin() {
        val phoneNumber = findViewById<EditText>(id.et_login_account).text.toString().trim()
        val pwd = findViewById<EditText>(id.et_login_pwd).text.toString().trim()
        val imageCode = findViewById<EditText>(id.et_login_verify_code).text.toString().trim()
        mViewModel!!.loginWithAccount(phoneNumber, pwd, imageCode)
        SPUtils.getInstance().put("user_saved_account", phoneNumber)
    }

    /**
     * Each tap builds a new provider, replacing the earlier one that onActivityResult would
     * otherwise forward to.
     */
    private fun facebookLogin() {
        startLogin = System.currentTimeMillis()
        authorizeLogin = FacebookLoginProvider(this)
        authorizeLogin!!.login(this)
    }

    /**
     * Every watcher ends in checkInput, so any edit re-evaluates whether login is allowed.
     */
    private fun initEdit() {
        val etAccount = findViewById<EditText>(id.et_login_account)
        etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s?.length!! > 0) {
                    // INVISIBLE keeps the clear icon's space in the layout while the field is
                    // empty.
                    findViewById<View>(id.iv_login_account_clear).visibility = View.VISIBLE
                } else {
                    findViewById<View>(id.iv_login_account_clear).visibility = View.INVISIBLE
                }
                checkInput()
            }
        })
        // The saved account is restored after the watcher is attached, so the watcher fires and
        // the clear icon and button state match the restored text.
        val savedAccount = SPUtils.getInstance().getString("user_saved_account")
        findViewById<EditText>(id.et_login_account).setText(savedAccount)

        //验证码输入监听
        val etVerifyCode = findViewById<EditText>(id.et_login_verify_code)
        etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                checkInput()
            }
        })
        val etPassword = findViewById<EditText>(id.et_login_pwd)
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkInput()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        })
        //密码可视
        findViewById<CheckBox>(id.pwd_check).setOnCheckedChangeListener { buttonView, isChecked ->
            val editText = findViewById<EditText>(id.et_login_pwd)
            // Selection and length are read before the transformation changes, and the cursor is
            // put back afterwards. coerceAtMost keeps it within the text; for example, a cursor at
            // 8 in 8 characters stays at 8.
            val selectionEnd = editText.selectionEnd
            val length = editText.text.length
            // A checked box masks the password; an unchecked box shows it in plain text.
            if (isChecked) {
                findViewById<EditText>(id.et_login_pwd).transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                findViewById<EditText>(id.et_login_pwd).transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            findViewById<EditText>(id.et_login_pwd).setSelection(selectionEnd.coerceAtMost(length))
        }


        //监听checkbox
        findViewById<CheckBox>(id.cb_check).setOnCheckedChangeListener { _, _ ->
            checkInput()
        }
    }

    /**
     * The phone-login icon is hidden when the stored language_code is an empty string, shown for
     * any other value, and left as laid out when none is stored.
     */
    override fun processLogic() {
        val lang = SPUtils.getInstance().getString("language_code")
        if (lang != null) {
            findViewById<View>(id.iv_phone_login).visibility = if ("" == lang) View.GONE else View.VISIBLE
        }
        findViewById<BaseToolBar>(id.toolbar).setTitle(ResourceHelper.getString(R.string.text_bind_login_title))
        // Every click is routed to accept. pwd_check has no branch there, so its effect comes only
        // from the checked-change listener set in initEdit.
        RxViewUtils.setOnClickListeners(findViewById<View>(id.iv_login_account_clear), this)
        RxViewUtils.setOnClickListeners(findViewById<View>(id.pwd_check), this)
        RxViewUtils.setOnClickListeners(findViewById<View>(id.verify_code), this)
        RxViewUtils.setOnClickListeners(findViewById<View>(id.tv_login_login), this)
        RxViewUtils.setOnClickListeners(findViewById<View>(id.iv_facebook_login), this)
        RxViewUtils.setOnClickListeners(findViewById<View>(id.iv_phone_login), this)
        RxViewUtils.setOnClickListeners(findViewById<View>(id.iv_google_login), this)
        initEdit()
        setUserAgreementText()
        setAccountLonginLiveData()
        setThirdLoginLiveData()
        // Runs after the observers above are registered, so the verify-row and image observers can
        // handle what it produces.
        mViewModel!!.showImageVerify()
    }

    /**
     * The account, Facebook and Google routes all require the agreement box. Without it, the
     * agreement text shakes instead of a login starting.
     */
    override fun accept(v: View?) {
        when (v?.id) {
            id.iv_google_login -> {
                if (findViewById<CheckBox>(id.cb_check).isChecked) {
                    // The result comes back through onActivityResult, which hands it to
                    // GoogleSignInHelper.handleActivityResult.
                    GoogleSignInHelper.startSignIn(this@AccountLoginActivity, mGoogleSignInClient, GoogleSignInHelper.signInRequestCode)
                    ReportUtils.report(ReportBean.setPoint("LoginType", 2, "DataSta_Click_LoginBtn"))
                } else {
                    AnimUtils.startShakeByViewAnim(findViewById<TextView>(id.tv_login_tip))
                }
            }

            id.iv_login_account_clear -> {
                // Clearing the text fires the account watcher, which hides this icon and disables
                // the login button.
                findViewById<EditText>(id.et_login_account).setText("")
            }

            id.iv_facebook_login -> {
                if (findViewById<CheckBox>(id.cb_check).isChecked) {
                    facebookLogin()
                    ReportUtils.report(ReportBean.setPoint("LoginType", 1, "DataSta_Click_LoginBtn"))
                } else {
                    AnimUtils.startShakeByViewAnim(findViewById<TextView>(id.tv_login_tip))
                }
            }

            id.iv_phone_login -> {
                PhoneActivity.jumpActivity(this@AccountLoginActivity)
            }

            id.verify_code -> {
                // The new image arrives through the verifyCode observer below.
                mViewModel!!.fetchVerifyCode()
            }

            id.tv_login_login -> {
                if (findViewById<CheckBox>(id.cb_check).isChecked) {
                    clickLogin()
                } else {
                    AnimUtils.startShakeByViewAnim(findViewById<TextView>(id.tv_login_tip))
                }
            }
        }
    }


    private fun setAccountLonginLiveData() {
        // 1 shows the shared loading dialog and 2 dismisses it; any other value is ignored.
        mViewModel?.loadState?.observe(this, Observer { loadState: Int? ->
            if (loadState == 1) {
                LoadingDialog.getInstance(this@AccountLoginActivity).show()
            } else if (loadState == 2) {
                LoadingDialog.getInstance(this@AccountLoginActivity).dismiss()
            }
        })
        mViewModel?.codeResult?.observe(this, Observer { codeBean: CodeBean? ->
            when (codeBean!!.code) {
                // This code opens CompletionActivity and closes this screen. Every other code
                // leaves the user here with a message.
                120000 -> {
                    CompletionActivity.jumpActivity(this@AccountLoginActivity)
                    finish()
                }

                120003, 120012, 120076, 120078 -> ToastUtils.showShort(
                    ResourceHelper.getString(R.string.text_bind_login_error)
                )

                120077 -> ToastUtils.showShort(
                    ResourceHelper.getString(R.string.text_bind_login_max_count)
                )
                120091 -> {
                    findViewById<EditText>(id.et_login_verify_code).text.clear()
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_login_tip_logoff))
                }

                120051 -> ToastUtils.showShort(ResourceHelper.getString(R.string.text_login_tip_logoff))
                else -> if (!ErrorCodeHandler.handleUserErrorCode(codeBean.code)) {
                    ToastUtils.showShort(R.string.request_fail)
                    showFeedback("Login")
                }
            }
            // Re-enables the button after any code, even when checkInput would currently leave it
            // disabled.
            findViewById<TextView?>(id.tv_login_login)?.isEnabled = true
        })
        // A returned user is handed to UserManager, the "main" route opens with IndexPageSource 2,
        // and this screen finishes.
        mViewModel?.loginUser?.observe(this, Observer { userBean: UserBean? ->
            LogUtils.i(BaseActivity.TAG, "登陆成功返回")
            UserManager.getInstance().loginSuccess(userBean)
            DidoRouter.getInstance().build("main").withInt("IndexPageSource", 2).navigation(this)
            finish()
        })
        // This toggles the row that checkInput consults. Changing its visibility does not re-run
        // checkInput; the next edit does.
        mViewModel?.imageVerifyRequired?.observe(this, Observer { show: Boolean? -> findViewById<LinearLayout>(id.bg_verify_code).visible(show!!) })
        mViewModel?.verifyCode?.observe(this, Observer { url: String? ->
            ImageUtil.displayStaticImage(findViewById<ImageView>(id.verify_code), "data:image/jpg;base64,$url")
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.act_account_login
    }

    /**
     * Stores the device country under language_code_local. If no language_code is stored, it maps
     * the country through LanguageManager.languageCodes, falls back to "200" for countries not in
     * the map, and saves the result. The code is then applied to UserManager and the app locale.
     */
    private fun setLanguage() {
        val locale = Locale.getDefault()
        val country = locale.country
        SPUtils.getInstance().put("language_code_local", country)
        var language_code = SPUtils.getInstance().getString("language_code")
        if (TextUtils.isEmpty(language_code)) {
            language_code = if (LanguageManager.languageCodes.containsKey(country)) LanguageManager.languageCodes[country] else "200"
            SPUtils.getInstance().put("language_code", language_code)
        }
        UserManager.getInstance().setLanguageCode(language_code)
        LanguageManager.changeAppLanguage(AppUtils.getContext(), LanguageManager.getSupportLanguage(language_code))
    }

    /**
     * 第三方登录
     */
    private var thirdBean: ThirdBean? = null
    /**
     * thirdBean is filled by the third-party success callbacks before the request is sent and read
     * here when the response code arrives.
     */
    private fun setThirdLoginLiveData() {
        mViewModel?.facebookLoginCode?.observe(this) {

            when (it) {
                120000 -> {
                    // Navigates to "completion" even when thirdBean is null, just without extras.
                    // Unlike the account path, this screen is not finished.
                    val postcard = DidoRouter.getInstance().build("completion")
                    thirdBean?.let { tb ->
                        val name = tb.name
                        val pic = tb.token
                        val token = tb.email
                        if (!TextUtils.isEmpty(name)) {
                            postcard.withString("name", name)
                        }
                        if (!TextUtils.isEmpty(pic)) {
                            postcard.withString("", pic)
                        }
                        postcard.withString("from", token)
                    }
                    postcard.navigation(this)
                }

                120051 -> {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_login_tip_logoff))
                }

                else -> {
                    // Unhandled codes show only the feedback dialog; no toast is shown on this
                    // path.
                    if (!ErrorCodeHandler.handleUserErrorCode(it, null)) {
                        showFeedback("Login")
                    }
                }
            }
        }
    }

    /**
     * 用户协议 隐私协议
     */
    private fun setUserAgreementText() {
        // Builds the agreement sentence with two colored clickable spans. Each opens
        // WebViewActivity with a URL looked up from UrlManager by key.
        CTextUtils.getBuilder(getString(R.string.by_continuing))
            .append(getString(R.string.user_agreement)).setForegroundColor(
                Color.parseColor("#3AD2FF")
            ).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(this@AccountLoginActivity, UrlManager.getUrl("terms_service_h5"))
                }
            }).append(" ").append(getString(R.string.and)).append(" ").append(getString(R.string.privacy_policy)).setForegroundColor(
                Color.parseColor("#3AD2FF")
            ).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(this@AccountLoginActivity, UrlManager.getUrl("privacy_policy_h5"))
                }
            }).append(".").into(findViewById<TextView>(id.tv_login_tip))
        findViewById<TextView>(id.tv_login_tip).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        // A ClickableSpan receives taps only when the TextView has a LinkMovementMethod.
        findViewById<TextView?>(id.tv_login_tip)?.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        fun jumpActivity(context: Activity) {
            // Starts with request code 111, so the calling activity's onActivityResult sees this
            // screen close.
            context.startActivityForResult(Intent(context, AccountLoginActivity::class.java), 111)
        }
    }

    /**
     * Both handlers get every result and filter by request code. authorizeLogin is skipped while
     * no Facebook login has been started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        authorizeLogin?.onActivityResult(requestCode, resultCode, data)
        GoogleSignInHelper.handleActivityResult(requestCode, data, GoogleSignInHelper.signInRequestCode, this)
    }

    /**
     * A cancelled third-party login dismisses the loading dialog and offers feedback.
     */
    override fun onCancel() {
        LoadingDialog.getInstance(this).dismiss()
        showFeedback("Login")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The spans capture this activity; clearing the text and the movement method drops those
        // references from the view.
        findViewById<TextView>(id.tv_login_tip).text = ""
        findViewById<TextView?>(id.tv_login_tip)?.movementMethod = null
    }

    /**
     * String-coded errors always show the network-failure toast.
     */
    override fun onError(errorCode: String?) {
        LoadingDialog.getInstance(this).dismiss()
        ToastUtils.showShort(R.string.network_fail)
        showFeedback("Login")
    }

    /**
     * Each listed code picks a specific toast and any other code gets a generic one. Every path
     * dismisses the loading dialog and shows the feedback dialog.
     */
    override fun onError(errorCode: Int) {
        LoadingDialog.getInstance(this).dismiss()
        when (errorCode) {
            12501 -> {
                ToastUtils.showShort(R.string.cancel)
            }

            12502 -> {
                ToastUtils.showShort(R.string.refuse)
            }

            12500 -> {
                ToastUtils.showShort(R.string.text_no_with_google)
            }

            else -> {
                ToastUtils.showShort(R.string.fail)
            }
        }
        showFeedback("Login")
    }

    override fun onSuccess(thirdBean: ThirdBean?, i: Int) {
        // Elapsed time is measured from startLogin.
        ReportUtils.report(ReportBean.getTakeTime("facebook", 0, System.currentTimeMillis() - startLogin, "login_third_take_time"))
        this.thirdBean = thirdBean
        // The same "1" written into email is passed as the second argument of loginWithFacebook.
        // The result comes back through facebookLoginCode.
        thirdBean!!.email = "1"
        mViewModel!!.loginWithFacebook(this.thirdBean!!.thirdId, "1")
        // Runs right after the request is issued, without waiting for its result.
        setLanguage()
    }

    /**
     * Only shows the loading dialog; the later success, error or cancel callbacks dismiss it.
     */
    fun onSuccessToken(loginResult: AccessToken?) {
        LoadingDialog.getInstance(this).show()
    }

    private fun showFeedback(source: String) {
        if (feedBackDialog == null) {
            feedBackDialog = FeedbackMenuDialog(this)
        }
        // The source is reset on every call, so a reused dialog carries the latest caller's label.
        feedBackDialog!!.setSource(source)
        feedBackDialog!!.show()
    }

    /**
     * Builds thirdBean from the Google account: the display name as name, "14" as email, the photo
     * URL as token when present, and the ID token as thirdId. It then sends the same
     * loginWithFacebook request with "14", so the answer is handled by the facebookLoginCode
     * observer.
     */
    override fun onSuccessResult(account: GoogleSignInAccount?) {
        LoadingDialog.getInstance(this@AccountLoginActivity).dismiss()
        ReportUtils.report(ReportBean.getTakeTime("google", 0, System.currentTimeMillis() - startLogin, "login_third_take_time"))
        thirdBean = ThirdBean()
        val absName = account!!.displayName
        thirdBean!!.setName(absName)
        thirdBean!!.setEmail("14")
        if (account.photoUrl != null) {
            thirdBean!!.token = account.photoUrl.toString()
        }


        thirdBean!!.thirdId = account.idToken
        mViewModel!!.loginWithFacebook(thirdBean!!.thirdId, "14")
        setLanguage()
    }

    /**
     * Only dismisses the loading dialog.
     */
    fun onSignOutSuccess() {
        LoadingDialog.getInstance(this@AccountLoginActivity).dismiss()
    }
}
