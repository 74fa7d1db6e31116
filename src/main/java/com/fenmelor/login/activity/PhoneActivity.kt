/*
 * Runs a phone-number login screen that also offers Facebook and Google sign-in. processLogic
 * routes every clickable view to accept, restores a saved phone number, picks a default country
 * from the SIM, builds the agreement text and subscribes to the view model's LiveData streams. A
 * phone login sends the area code plus number through sendPhoneCode, and a true phoneSent value
 * opens Phone2Activity. The sign-in callbacks fill thirdBean and call loginWithFacebook. Its
 * result code either routes to the "completion" page using thirdBean, or loginUser logs the user
 * in and opens "main". Every login button first requires cb_check to be ticked.
 */
package com.fenmelor.login.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.fenmelor.R.id
import com.fenmelor.home.activity.WebViewActivity
import com.fenmelor.login.bean.ThirdBean
import com.fenmelor.login.viewmodule.PhoneLoginViewModel
import com.fenmelor.room.R
import com.fenmelor.room.utils.AnimUtils
import com.fenmelor.user.view.FeedbackMenuDialog
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.activity.BaseMVVMActivity
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.manager.LanguageManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.CTextUtils
import com.lee.module_base.utils.DesUtil
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import app.login.FacebookLoginProvider
import app.login.GoogleSignInCallback
import app.login.GoogleSignInHelper
import app.login.LoginCallback
import io.reactivex.functions.Consumer
import java.util.Locale

/**
 * The activity is its own click Consumer for RxViewUtils and its own callback for both sign-in
 * helpers, so every click and sign-in result comes back to this instance.
 */
class PhoneActivity : BaseMVVMActivity<PhoneLoginViewModel>(), Consumer<View>, LoginCallback, GoogleSignInCallback {
    override fun getLayoutId(): Int {
        return 2131558506
    }

    /**
     * Created on first use and then reused, so each later showFeedback call only changes the
     * source before showing the dialog again.
     */
    private var feedBackDialog: FeedbackMenuDialog? = null
    private fun showFeedback(source: String) {
        if (feedBackDialog == null) {
            feedBackDialog = FeedbackMenuDialog(this)
        }
        feedBackDialog!!.setSource(source)
        feedBackDialog!!.show()
    }

    /**
     * Set when a Facebook login starts; the success callbacks subtract it from the current time to
     * report how long the third-party login took.
     */
    private var startLogin: Long = 0
    private fun facebookLogin() {
        startLogin = System.currentTimeMillis()
        // A new provider is built on every attempt and kept in authorizeLogin, because
        // onActivityResult forwards the Facebook result to this same instance.
        authorizeLogin = FacebookLoginProvider(this)
        authorizeLogin!!.login(this)
    }

    private var authorizeLogin: FacebookLoginProvider? = null
    /**
     * Holds the profile from the latest successful third-party login; the facebookLoginCode
     * observer reads name, token and email from it to pre-fill the completion page.
     */
    private var thirdBean: ThirdBean? = null
    /**
     * Area code and flag image path, filled by setCountry or by a country picker result. Both must
     * be non-empty for a phone login to be sent; otherwise the login button opens the country
     * picker instead.
     */
    var areaCode = ""
    var countryImage = ""
    override fun initData(savedInstanceState: Bundle?) {
        // Built here so that the client exists before the Google button can pass it to
        // startSignIn.
        mGoogleSignInClient = GoogleSignInHelper.buildClient(this)

    }

    private var mGoogleSignInClient: GoogleSignInClient? = null
    override fun processLogic() {
        findViewById<TextView>(id.iv_Title).setText(R.string.login)
        RxViewUtils.setOnClickListeners(findViewById(id.iv_Back), this)
        RxViewUtils.setOnClickListeners(findViewById(id.tv_login_country), this)
        RxViewUtils.setOnClickListeners(findViewById(id.iv_login_country), this)
        RxViewUtils.setOnClickListeners(findViewById(id.tv_login_login), this)
        RxViewUtils.setOnClickListeners(findViewById(id.iv_login_phone_clear), this)
        RxViewUtils.setOnClickListeners(findViewById(id.iv_facebook_login), this)
        RxViewUtils.setOnClickListeners(findViewById(id.iv_google_login), this)
        findViewById<EditText>(id.et_login_phone_num).requestFocus()
        findViewById<EditText>(id.et_login_phone_num)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The login button is enabled only once the raw text has at least six characters.
                // For example, five digits keep it disabled and the sixth enables it. The text is
                // not trimmed here, so spaces count toward the six.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        findViewById<TextView>(id.tv_login_login)?.isEnabled =
                            s.toString().length >= 6
                    }
                }

            }
        )

        // The number is saved encrypted and decrypted with DesUtil before display. The watcher is
        // already attached, so restoring a saved number of six or more characters enables the
        // login button at once.
        val phone = SPUtils.getInstance().getString("USER_SAVED_PHONE")
        if (!TextUtils.isEmpty(phone)) {
            findViewById<EditText>(id.et_login_phone_num).setText(DesUtil.decrypt(phone))
        }
        // Runs after the saved number is restored. The following calls register observers through
        // safe calls on mViewModel, so with a null view model they register nothing.
        setCountry()
        setUserAgreementText()
        setSendCodeLiveData()
        setLoadingLiveData()
        setErrorCodeLiveData()
        setThirdLoginLiveData()
    }

    private fun setCountry() {
        // The SIM's uppercased ISO country selects the area code and flag. When the lookup gives
        // null, for example with no SIM, areaCode and countryImage stay empty, so the login button
        // later sends the user to the country picker.
        val country = getCountryZipCode(this)
        val mobileDataByAbbr = StaticResourceManager.getInstance().getMobileCountryDataByAbbr(country)
        if (mobileDataByAbbr != null) {
            val isHideIranCode: Int =
                SPUtils.getInstance().getInt("is_hide_iran_code", 261)
            // While the stored flag still equals its default of 261, an area code of "+98" is not
            // applied. Any other flag value, or any other area code, fills areaCode, countryImage
            // and both country views. For example, flag 261 with "+98" leaves the fields empty.
            if (isHideIranCode != 261 || !mobileDataByAbbr.areaCode.equals("+98")) {
                areaCode = mobileDataByAbbr.areaCode
                countryImage = mobileDataByAbbr.imageUrl
                ImageUtil.displayStaticImage(
                    findViewById(id.iv_login_country),
                    UrlManager.getRealHeadPath(countryImage)
                )
                findViewById<TextView>(id.tv_login_country).text = areaCode
            }
        }
    }

    private fun setErrorCodeLiveData() {
        // Code 120026 and code 120027 each get their own message. Any other code shows a generic
        // failure and opens the feedback dialog. In every case the login button, which was
        // disabled when the request was sent, is enabled again.
        mViewModel?.codeResult?.observe(this) { bean ->
            when (bean.code) {
                120026 -> {
                    ToastUtils.showShort(R.string.verify_code_max_for_phone)
                }
                120027 -> {
                    ToastUtils.showShort(R.string.verify_code_max_for_devices)
                }
                else -> {
                    ToastUtils.showShort(R.string.request_fail)
                    showFeedback("getCode")
                }
            }
            findViewById<TextView>(id.tv_login_login)?.isEnabled = true
        }
    }

    /**
     * 短信发送成功后，跳转短信验证码页面
     */
    private fun setSendCodeLiveData() {
        // Only a true value navigates. It re-enables the button, then passes the trimmed number,
        // areaCode and countryImage to Phone2Activity. It then finishes this screen, so going back
        // does not return here.
        mViewModel?.phoneSent?.observe(this) { b ->
            if (b) {
                findViewById<TextView>(id.tv_login_login)?.isEnabled = true
                //进入Phone Code页面
                val phoneNum = findViewById<EditText>(id.et_login_phone_num).text.toString().trim()
                Phone2Activity.jumpActivity(this, phoneNum, areaCode, countryImage)
                finish()
            }
        }
    }

    private fun setUserAgreementText() {
        // Builds one string made of the lead-in text and two coloured links, terms and privacy.
        // Each link opens WebViewActivity with a URL looked up by its key.
        CTextUtils.getBuilder(getString(R.string.by_continuing))
            .append(getString(R.string.user_agreement))
            .setForegroundColor(Color.parseColor("#3AD2FF"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    WebViewActivity.start(
                        this@PhoneActivity,
                        UrlManager.getUrl("terms_service_h5")
                    )
                }
            })
            .append(" ")
            .append(getString(R.string.and))
            .append(" ")
            .append(getString(R.string.privacy_policy))
            .setForegroundColor(Color.parseColor("#3AD2FF"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        this@PhoneActivity,
                        UrlManager.getUrl("privacy_policy_h5")
                    )
                }
            })
            .append(".")
            .into(findViewById(id.tv_login_tip))
        findViewById<TextView>(id.tv_login_tip).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        // LinkMovementMethod is needed for the ClickableSpans to receive taps; without it the
        // links would render but not respond.
        findViewById<TextView>(id.tv_login_tip)?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setLoadingLiveData() {
        // A loadState of 1 shows the shared loading dialog and 2 dismisses it; other values are
        // ignored.
        mViewModel?.loadState?.observe(this) { integer ->
            if (integer == 1) {
                LoadingDialog.getInstance(this).show()
            } else if (integer == 2) {
                LoadingDialog.getInstance(this).dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with request code 100 and RESULT_OK carries areaCode and countryImage extras.
        // These replace the current country, and both country views are refreshed to match.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                areaCode = data.getStringExtra("areaCode").toString()
                countryImage = data.getStringExtra("countryImage").toString()
                ImageUtil.displayStaticImage(
                    (findViewById(id.iv_login_country)),
                    UrlManager.getRealHeadPath(countryImage)
                )
                findViewById<TextView>(id.tv_login_country).text = areaCode
            }
        }
        // Every result is also passed to the Facebook provider, if one was created, and to the
        // Google helper together with the request code it expects.
        authorizeLogin?.onActivityResult(requestCode, resultCode, data)
        GoogleSignInHelper.handleActivityResult(requestCode, data, GoogleSignInHelper.signInRequestCode, this)
    }

    /**
     * Single click handler for all views registered in processLogic, chosen by view id; a null
     * view is ignored.
     */
    override fun accept(it: View?) {
        if (it == null) return
        when (it.id) {
            id.iv_Back -> {
                onBackPressed()
            }
            id.tv_login_country, id.iv_login_country -> {
                SelectPhoneCountryActivity.jumpActivity(this)
            }
            id.iv_login_phone_clear -> {
                findViewById<EditText>(id.et_login_phone_num)?.setText("")
            }

            id.tv_login_login -> {
                // The agreement checkbox gates all three login buttons. When it is unchecked, the
                // agreement text shakes and the tap does nothing else.
                val checked = findViewById<CheckBox>(id.cb_check)?.isChecked!!
                if (!checked) {
                    AnimUtils.startShakeByViewAnim(findViewById(id.tv_login_tip))
                    return
                }
                // Without a selected country the tap opens the picker instead of sending a code.
                if (TextUtils.isEmpty(areaCode) || TextUtils.isEmpty(countryImage)) {
                    SelectPhoneCountryActivity.jumpActivity(this)
                } else {
                    // The code is read from the country TextView, which setCountry and
                    // onActivityResult keep equal to areaCode. For example, "+1" and "5551234" are
                    // sent as "+15551234".
                    val code = findViewById<TextView>(id.tv_login_country).text.toString().trim()
                    val phoneNum = findViewById<EditText>(id.et_login_phone_num).text.toString().trim()
                    if (code.isNotEmpty() && phoneNum.isNotEmpty()) {
                        mViewModel?.sendPhoneCode("$code$phoneNum")
                        // Disabling the button stops repeated sends until the codeResult or
                        // phoneSent observer enables it again.
                        it.isEnabled = false
                        ReportUtils.report(ReportBean.setPoint("DataSta_Click_PhoneLogin"))
                    }
                }
            }
            id.iv_facebook_login -> {
                val checked = findViewById<CheckBox>(id.cb_check)?.isChecked!!
                if (!checked) {
                    AnimUtils.startShakeByViewAnim(findViewById<TextView>(id.tv_login_tip))
                    return
                }
                // Reports login type 1 from the Facebook button before the Facebook flow starts.
                ReportUtils.report(
                    ReportBean.setPoint(
                        "LoginType",
                        1,
                        "DataSta_Click_LoginBtn"
                    )
                )
                facebookLogin()
            }
            id.iv_google_login -> {
                val checked = findViewById<CheckBox>(id.cb_check)?.isChecked!!
                if (!checked) {
                    AnimUtils.startShakeByViewAnim(findViewById<TextView>(id.tv_login_tip))
                    return
                }
                // Reports login type 2 from the Google button before the sign-in intent is
                // launched with the helper's request code.
                ReportUtils.report(
                    ReportBean.setPoint(
                        "LoginType",
                        2,
                        "DataSta_Click_LoginBtn"
                    )
                )
                GoogleSignInHelper.startSignIn(this, mGoogleSignInClient, GoogleSignInHelper.signInRequestCode)
            }
        }
    }

    private fun setLanguage() {
        // Stores the device country first. If no language_code is saved yet, it maps that country
        // through LanguageManager.languageCodes, falling back to "200", and saves the result. The
        // final code is set on the user and applied to the app context.
        val country: String = Locale.getDefault().getCountry()
        SPUtils.getInstance().put("language_code_local", country)

        var languageCode: String = SPUtils.getInstance().getString("language_code")
        if (TextUtils.isEmpty(languageCode)) {
            languageCode = if (LanguageManager.languageCodes.containsKey(country)) {
                LanguageManager.languageCodes.get(country)!!
            } else {
                "200"
            }
            SPUtils.getInstance().put("language_code", languageCode)
        }
        UserManager.getInstance().setLanguageCode(languageCode)
        LanguageManager.changeAppLanguage(
            AppUtils.getContext(), LanguageManager.getSupportLanguage(
                languageCode
            )
        )
    }

    fun onSuccessToken(token: AccessToken?) {
        // Shows the loading dialog once a Facebook token arrives; onSuccess, onCancel or onError
        // dismisses it.
        LoadingDialog.getInstance(this).show()
    }

    override fun onCancel() {
        LoadingDialog.getInstance(this).dismiss()
        // Cancelling hides the loading dialog and offers the feedback dialog with source "Login".
        showFeedback("Login")
    }

    override fun onError(error: String?) {
        LoadingDialog.getInstance(this).dismiss()
        ToastUtils.showShort(R.string.network_fail)
        showFeedback("Login")
    }


    /**
     * Keeps the returned bean and writes "1" into its email. It sends thirdId with that same "1"
     * to loginWithFacebook; the Google path uses "14" in both places. The completion page later
     * receives this email value as "from".
     */
    override fun onSuccess(thirdBean: ThirdBean?, loginType: Int) {
        LoadingDialog.getInstance(this).dismiss()
        ReportUtils.report(
            ReportBean.getTakeTime(
                "facebook",
                0,
                System.currentTimeMillis() - startLogin,
                "login_third_take_time"
            )
        )
        this.thirdBean = thirdBean
        thirdBean!!.email = "1"
        mViewModel!!.loginWithFacebook(this.thirdBean!!.thirdId, "1")
        setLanguage()
    }

    override fun onError(errorCode: Int) {
        LoadingDialog.getInstance(this).dismiss()
        // Maps the sign-in error code to one of four toasts; every case ends by showing the
        // feedback dialog.
        when (errorCode) {
            12501 -> {
                ToastUtils.showShort(R.string.cancel)
            }
            12500 -> {
                ToastUtils.showShort(R.string.text_no_with_google)
            }
            12502 -> {
                ToastUtils.showShort(R.string.refuse)
            }
            else -> {
                ToastUtils.showShort(R.string.fail)
            }
        }
        showFeedback("Login")
    }

    override fun onSuccessResult(account: GoogleSignInAccount?) {
        LoadingDialog.getInstance(this).dismiss()
        ReportUtils.report(
            ReportBean.getTakeTime(
                "google",
                0,
                System.currentTimeMillis() - startLogin,
                "login_third_take_time"
            )
        )
        // Builds a fresh ThirdBean from the account. The display name becomes name, the photo URL
        // (if present) goes into token and is later passed as headPic, and idToken becomes
        // thirdId.
        thirdBean = ThirdBean()
        thirdBean!!.name = account!!.displayName
        thirdBean!!.email = "14"
        val photoUrl = account.photoUrl
        if (photoUrl != null) {
            thirdBean!!.token = photoUrl.toString()
        }
        thirdBean!!.thirdId = account.idToken
        mViewModel!!.loginWithFacebook(thirdBean!!.thirdId, "14")
        setLanguage()
    }

    fun onSignOutSuccess() {
        LoadingDialog.getInstance(this).dismiss()
    }

    private fun setThirdLoginLiveData() {
        // Code 120000 opens the completion page with whichever profile fields thirdBean holds; an
        // empty name or photo is left out. Code 120051 shows the logoff notice, and any other code
        // opens the feedback dialog.
        mViewModel?.facebookLoginCode?.observe(this) { integer ->
            if (integer == 120000) {
                val build = DidoRouter.getInstance().build("completion")
                if (null != thirdBean) {
                    val name = thirdBean!!.name
                    val token = thirdBean!!.token
                    val email = thirdBean!!.email
                    if (!TextUtils.isEmpty(name)) {
                        build.withString("name", name)
                    }
                    if (!TextUtils.isEmpty(token)) {
                        build.withString("headPic", token)
                    }
                    build.withString("from", email)
                }
                build.navigation(this)
            } else if (integer == 120051) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.text_login_tip_logoff))
            } else {
                showFeedback("Login")
            }
        }
        // A logged-in user is handed to UserManager. Then main is opened with IndexPageSource 2
        // and this screen finishes.
        mViewModel?.loginUser?.observe(this) { bean ->
            UserManager.getInstance().loginSuccess(bean)
            DidoRouter.getInstance().build("main")
                .withInt("IndexPageSource", 2)
                .navigation(this)
            finish()
        }
    }

    companion object {
        /**
         * 根据SIM卡获取国家代码
         *
         * @return 国家代码
         */
        private fun getCountryZipCode(activity: PhoneActivity): String {
            val manager: TelephonyManager =
                activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // simCountryIso is uppercased with Locale.ROOT, so the result does not depend on the
            // device language.
            return manager.simCountryIso.uppercase(Locale.ROOT)
        }

        fun jumpActivity(context: Activity) {
            val intent = Intent(context, PhoneActivity::class.java)
            // Starts this screen for a result with request code 111, so the caller receives any
            // result under that code.
            context.startActivityForResult(intent, 111)
        }
    }
}
