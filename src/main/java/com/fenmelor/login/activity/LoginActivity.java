/*
 * Login screen that checks a terms checkbox and then signs the user in through Facebook, Google,
 * TikTok, phone or a typed test account. Each third-party flow ends in a ThirdBean passed to
 * LoginViewModel.thirdLogin with a type string ("1" Facebook, "14" Google, "17" TikTok). The view
 * model answers on codeLiveData, which can route a new account to the completion page, or on
 * userLiveData, which records the user and opens main. The thirdBean field set by the provider
 * callbacks is read later by the codeLiveData observer. A LOGIN_SUCCESS bus value of 1 closes the
 * screen from outside, and Back exits the whole app.
 */
package com.fenmelor.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fenmelor.databinding.ActivityLoginBinding;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.login.bean.CodeBean;
import com.fenmelor.login.bean.ThirdBean;
import com.fenmelor.login.viewmodule.LoginViewModel;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.AnimUtils;
import com.fenmelor.user.view.AccountLoginDialog;
import com.fenmelor.user.view.FeedbackMenuDialog;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.user.TikTokBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.manager.LanguageManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.exception.ErrorCodeHandler;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.CTextUtils;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.LiveDataBusX;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;

import java.util.Locale;

import app.common.ActivityTracker;
import app.common.AppDefaults;
import io.reactivex.functions.Consumer;
import app.login.FacebookLoginProvider;
import app.login.GoogleSignInCallback;
import app.login.GoogleSignInHelper;
import app.login.LoginCallback;
import app.login.LoginProvider;
import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory;
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization;

public class LoginActivity extends BaseVMActivity<LoginViewModel, ActivityLoginBinding> implements Consumer<View>, LoginCallback, GoogleSignInCallback {

    /**
     * Test-account input read by login(View).
     */
    private EditText accountEdit;

    /**
     * Assigned only on a Facebook tap, with a new provider each time; onActivityResult forwards
     * results to it only while it holds a FacebookLoginProvider.
     */
    private LoginProvider thirdPartyLogin;

    /**
     * Created on first use and reused for later taps.
     */
    private AccountLoginDialog accountLoginDialog;

    /**
     * Built in initData and reused by accept for every Google sign-in.
     */
    GoogleSignInClient googleSignInClient;

    /**
     * Created once and shared by every failure path (cancel, error, request code 111).
     */
    private FeedbackMenuDialog tipDialog;

    /**
     * Set in accept only after the consent check passes; the success callbacks subtract it for the
     * take-time report, e.g. a tap at 1000 ms and a callback at 3500 ms reports 2500.
     */
    private long loginStartTime;

    private TextView facebookLastLoginTag;
    private TextView googleLastLoginTag;

    private ImageView bannerImage;
    private TextView hintText;

    /**
     * Profile from the last Facebook or Google success. Its email field carries the login type and
     * its token field the photo URL, which the codeLiveData observer reads back as "from" and
     * "headPic".
     */
    private ThirdBean thirdBean;

    /**
     * Kept so onDestroy can detach the forever observer from the same bus entry.
     */
    private LiveDataBusX.BusMutableLiveData<Integer> loginSuccess;

    /**
     * Registered with observeForever, so it fires even while this screen is stopped below another.
     */
    private final Observer<Integer> loginSuccessObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer it) {
            if (it == 1) {
                LiveDataBusX.getInstance().reomve("LOGIN_SUCCESS");
                finish();
            }
        }
    };

    /**
     * observeForever is not tied to the lifecycle, so without this removal the bus would keep
     * holding the observer and, through it, the finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginSuccess != null) {
            loginSuccess.removeObserver(loginSuccessObserver);
        }
    }

    /**
     * Goes straight to language selection without the consent check in accept, and finishes this
     * screen.
     */
    private void onLanguageClick(View v) throws Exception {
        SelectLanguageActivity.Companion.jumpActivity(LoginActivity.this);
        finish();
    }


    private void onAccountLoginClick(View v) throws Exception {
        showAccountLoginDialog();
    }

    /**
     * Static, so the span holds no reference to the activity; it takes the context from the tapped
     * widget.
     */
    private static class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            WebViewActivity.start(widget.getContext(), UrlManager.getUrl("privacy_policy_h5"));
        }
    }

    private static class TermsServiceSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            WebViewActivity.start(widget.getContext(), UrlManager.getUrl("terms_service_h5"));
        }
    }

    /**
     * The isFinishing check keeps the dialog from being shown on an activity that is closing.
     */
    private void showAccountLoginDialog() {
        if (accountLoginDialog == null) {
            accountLoginDialog = new AccountLoginDialog(this);
        }
        if (!isFinishing()) {
            accountLoginDialog.show();
        }
    }


    /**
     * The source is set again on every show, so the reused dialog always reports "Login".
     */
    private void showLoginTipDialog() {
        if (tipDialog == null) {
            tipDialog = new FeedbackMenuDialog(this);
        }
        tipDialog.setSource("Login");
        if (!isFinishing()) {
            tipDialog.show();
        }
    }

    /**
     * The TikTok result arrives on the LOGIN_TIKTOK_TOKEN bus rather than through
     * onActivityResult: requestBasicUserInfo starts the flow and this observer ends it. Code 0
     * sends the auth code to thirdLogin as type "17"; any other code only hides the loading
     * dialog. setLanguage runs in both cases.
     */
    private void observeTikTokLogin() {
        // Delivered to a started Login only: a Login left stopped below another screen does not
        // take the code (usable once) that the Login in front asked for.
        LiveEventBus.config("LOGIN_TIKTOK_TOKEN").lifecycleObserverAlwaysActive(false);
        KtUtilsKt.LOGIN_TIKTOK_TOKEN.observe(this, new Observer<TikTokBean>() {
            @Override
            public void onChanged(TikTokBean s) {
                // Hides the dialog that requestBasicUserInfo showed.
                LoadingDialog.getInstance(LoginActivity.this).dismiss();
                LogUtils.i("logintoken code = " + s.getCode());
                if (s.getCode() == 0) {
                    // Clearing the field sends the codeLiveData observer into its branch that
                    // reads the type "17" from the response instead of a stored profile.
                    LoginActivity.this.thirdBean = null;
                    ThirdBean thirdBean = new ThirdBean();
                    thirdBean.setThirdId(s.getAuthCode());
                    mViewModel.thirdLogin(thirdBean, "17");
                }
                setLanguage();

            }
        });
    }


    /**
     * Shows the loading dialog, which the TikTok bus observer later hides, and asks the TikTok SDK
     * for only the basic user-info scope.
     */
    private void requestBasicUserInfo() {
        LoadingDialog.getInstance(this).show();
        Authorization.Request permissionResultData = new Authorization.Request();
        permissionResultData.scope = "user.info.basic";
        TikTokOpenApiFactory.create(this).authorize(permissionResultData);
    }

    /**
     * The saved last login type picks the tag: "1" shows the Facebook tag, "14" the Google tag,
     * and anything else hides both. These values match the type strings that the callbacks pass to
     * thirdLogin.
     */
    private void initView() {
        accountEdit = findViewById(R.id.et_account);

        facebookLastLoginTag = findViewById(R.id.tv_facebook_last_login);
        googleLastLoginTag = findViewById(R.id.tv_google_last_login);

        bannerImage = findViewById(R.id.iv_banner);
        hintText = findViewById(R.id.tv_hint);

        // When this flag is true, the banner and hint are removed from the layout.
        if (AppDefaults.DEFAULT_FALSE) {
            bannerImage.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
        }

        String lastType = SPUtils.getInstance().getString("user_last_login_type");
        if (lastType.equals("1")) {
            facebookLastLoginTag.setVisibility(View.VISIBLE);
        } else if (lastType.equals("14")) {
            googleLastLoginTag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tags' space, so the buttons do not shift.
            facebookLastLoginTag.setVisibility(View.INVISIBLE);
            googleLastLoginTag.setVisibility(View.INVISIBLE);
        }
//          使用协议
        CTextUtils.getBuilder(getString(R.string.by_continuing))
                .append(getString(R.string.user_agreement))
                .setForegroundColor(Color.parseColor("#3AD2FF"))
                .setClickSpan(new TermsServiceSpan())
                .append(" ")
                .append(getString(R.string.and))
                .append(" ")
                .append(getString(R.string.privacy_policy))
                .setForegroundColor(Color.parseColor("#3AD2FF"))
                .setClickSpan(new PrivacyPolicySpan())
                .append(".")
                .into(binding.tvAgreement);
        binding.tvAgreement.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Without LinkMovementMethod the two ClickableSpans would not receive taps.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        String lan=SPUtils.getInstance().getString("language_code");
        // Language code "200" hides the TikTok button and plays english.svga. Any other code,
        // including none, shows the button and plays login.svga.
        binding.btnTiktokLogin.setVisibility("200".equals(lan) ? View.GONE : View.VISIBLE);
        ViewExtensionKt.setSource(binding.svgaBg,"200".equals(lan)?"login/english.svga":"login/login.svga");

    }

    /**
     * Stores the device country. If no language code is saved yet, it maps that country through
     * LanguageManager.languageCodes, falls back to "200" when unmapped, and saves the result; e.g.
     * an unmapped country with nothing saved stores "200". The code is then set on UserManager and
     * applied to the app context.
     */
    private void setLanguage() {
        String languageCodeLocal = Locale.getDefault().getCountry();
        SPUtils.getInstance().put("language_code_local", languageCodeLocal);

        String languageCode = SPUtils.getInstance().getString("language_code");
        if (TextUtils.isEmpty(languageCode)) {
            languageCode = LanguageManager.languageCodes.containsKey(languageCodeLocal) ? LanguageManager.languageCodes.get(languageCodeLocal) : "200";
            SPUtils.getInstance().put("language_code", languageCode);
        }
        UserManager.getInstance().setLanguageCode(languageCode);
        LanguageManager.changeAppLanguage(AppUtils.getContext(), LanguageManager.getSupportLanguage(languageCode));
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        googleSignInClient = GoogleSignInHelper.buildClient(this);
    }

    public void login(View view) {
        if (TextUtils.isEmpty(accountEdit.getText().toString())) {
            ToastUtils.showShort("输入账号");
            return;
        }
        mViewModel.accountLogin("user" + accountEdit.getText().toString() + "@test.com", "111111");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Report point 1 marks the page opening. The same event is later sent with 2 (cancel or
        // message error), 3 (Google status error) or 4 (request code 111).
        ReportUtils.report(ReportBean.setPoint("LoginPageSource", 1, "DataSta_Open_LoginPage"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("onActivityResult= " + requestCode + "---resultCode---" + resultCode);
        // The Google helper receives every result with signInRequestCode, while the Facebook
        // provider gets results only when it was the last one started.
        if (thirdPartyLogin instanceof FacebookLoginProvider) {
            thirdPartyLogin.onActivityResult(requestCode, resultCode, data);
        }
        GoogleSignInHelper.handleActivityResult(requestCode, data, GoogleSignInHelper.signInRequestCode, this);

        // A result for request code 111 counts as a failed login: it reports point 4 and offers
        // the feedback dialog.
        if (requestCode == 111) {
            ReportUtils.report(ReportBean.setPoint("LoginPageSource", 4, "DataSta_Open_LoginPage"));
            showLoginTipDialog();
        }
    }

    /**
     * The user backed out of the provider flow, so the loading dialog from accept is closed and
     * the feedback dialog offered.
     */
    @Override
    public void onCancel() {
        LoadingDialog.getInstance(LoginActivity.this).dismiss();
        showLoginTipDialog();
        ReportUtils.report(ReportBean.setPoint("LoginPageSource", 2, "DataSta_Open_LoginPage"));
        LogUtils.i("loginActivity====onCancel");
    }

    @Override
    public void onError(String message) {
        LoadingDialog.getInstance(LoginActivity.this).dismiss();
        ToastUtils.showShort(R.string.network_fail);
        ReportUtils.report(ReportBean.setPoint("LoginPageSource", 2, "DataSta_Open_LoginPage"));
        showLoginTipDialog();
    }

    /**
     * Maps Google status codes to toasts: failed, cancelled, and already in progress each get
     * their own message, and any other code gets the generic fail text.
     */
    @Override
    public void onError(int errorCode) {
        LoadingDialog.getInstance(LoginActivity.this).dismiss();
        ReportUtils.report(ReportBean.setPoint("LoginPageSource", 3, "DataSta_Open_LoginPage"));
        if (errorCode == GoogleSignInStatusCodes.SIGN_IN_FAILED) {
            ToastUtils.showShort(R.string.text_no_with_google);
        } else if (errorCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
            ToastUtils.showShort(R.string.cancel);
        } else if (errorCode == GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS) {
            ToastUtils.showShort(R.string.refuse);
        } else {
            ToastUtils.showShort(R.string.fail);
        }
        showLoginTipDialog();
    }

    /**
     * Back exits the app through ActivityTracker instead of returning to an earlier screen;
     * returning true consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityTracker.getInstance().exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(ThirdBean thirdBean, int type) {
        LogUtils.i("LoginActivity", "takeTime facebook= " + (System.currentTimeMillis() - loginStartTime));
        ReportUtils.report(ReportBean.getTakeTime("facebook", 0, (System.currentTimeMillis() - loginStartTime), "login_third_take_time"));
        this.thirdBean = thirdBean;
        thirdBean.setEmail("1");
        mViewModel.thirdLogin(thirdBean, "1");
        setLanguage();
        LoadingDialog.getInstance(LoginActivity.this).dismiss();
    }

    @Override
    public void onSuccessResult(GoogleSignInAccount account) {
        LogUtils.i(BaseActivity.TAG, "google登录成功");
        LogUtils.i("LoginActivity", "takeTime google= " + (System.currentTimeMillis() - loginStartTime));
        LoadingDialog.getInstance(LoginActivity.this).dismiss();
        ReportUtils.report(ReportBean.getTakeTime("google", 0, (System.currentTimeMillis() - loginStartTime), "login_third_take_time"));
        thirdBean = new ThirdBean();
        thirdBean.setName(account.getDisplayName());
        thirdBean.setEmail("14");
        Uri photoUri = account.getPhotoUrl();
        if (photoUri != null) {
            thirdBean.setToken(photoUri.toString());
        }
        thirdBean.setThirdId(account.getIdToken());
        mViewModel.thirdLogin(thirdBean, "14");
        setLanguage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }

    @Override
    protected void processLogic() {
        initView();
        RxViewUtils.setOnClickListeners(binding.tvFacebookLogin, this);
        RxViewUtils.setOnClickListeners(binding.btnTiktokLogin, this);
        RxViewUtils.setOnClickListeners(binding.tvGoogleLogin, this);
        RxViewUtils.setOnClickListeners(binding.tvPhoneLogin, this);

        RxViewUtils.setOnClickListeners(binding.tvLanguage, this::onLanguageClick);
        RxViewUtils.setOnClickListeners(binding.tvAccountLogin, this::onAccountLoginClick);

        // Only value 1 closes this screen. Other values leave it open. Main posts it while this
        // screen lies stopped below, so it listens for as long as it exists, on the one key every
        // open Login listens on (the first to hear 1 removes it). A key no Login listens on holds
        // only a value left from an earlier session, so it starts fresh.
        if (!LiveDataBusX.getInstance().with("LOGIN_SUCCESS", Integer.class).hasObservers()) {
            LiveDataBusX.getInstance().reomve("LOGIN_SUCCESS");
        }
        loginSuccess = LiveDataBusX.getInstance().with("LOGIN_SUCCESS", Integer.class);
        loginSuccess.observeForever(loginSuccessObserver);

        mViewModel.codeLiveData.observe(this, new Observer<CodeBean>() {
            @Override
            public void onChanged(CodeBean codeBean) {
                // 120000 opens the completion page. With a stored profile, empty name and headPic
                // are left out, while "from" and randomHead are always passed. Without one, only a
                // type "17" response passes extras, and other types navigate with none.
                if (codeBean.getCode() == 120000) {
                    DidoRouter.Build build = DidoRouter.getInstance().build("completion");
                    if (thirdBean != null) {
                        String name = thirdBean.getName();
                        String headPic = thirdBean.getToken();
                        String from = thirdBean.getEmail();
                        if (!TextUtils.isEmpty(name)) {
                            build.withString("name", name);
                        }
                        if (!TextUtils.isEmpty(headPic)) {
                            build.withString("headPic", headPic);
                        }
                        build.withString("from", from);
                        build.withString("randomHead", codeBean.getRandomHead());
                    } else {
                        if (codeBean.getType().equals("17")) {
                            build.withString("from", codeBean.getType());
                            build.withString("randomHead", codeBean.getRandomHead());
                        }
                    }
                    build.navigation(LoginActivity.this);
                } else if (codeBean.getCode() == 120051) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_login_tip_logoff));
                } else {
                    // Codes the shared handler accepts are only logged. Others open a new feedback
                    // dialog rather than the shared tipDialog.
                    if (ErrorCodeHandler.handleUserErrorCode(codeBean.getCode(), null)) {
                        LogUtils.e("");
                    } else {
                        new FeedbackMenuDialog(LoginActivity.this).show();
                    }
                }
            }
        });

        // Finishing after navigating to main keeps this screen off the back stack.
        mViewModel.userLiveData.observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                //登录成功
                UserManager.getInstance().loginSuccess(userBean);
                DidoRouter.getInstance().build("main").withInt("IndexPageSource", 2).navigation(LoginActivity.this);
                finish();
            }
        });

        mViewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // Only 1 shows the loading dialog; every other state, e.g. 0, hides it.
                if (state == 1) {
                    LoadingDialog.getInstance(LoginActivity.this).show();
                } else {
                    LoadingDialog.getInstance(LoginActivity.this).dismiss();
                }
            }
        });

        observeTikTokLogin();
    }

    @Override
    public void accept(View v) throws Exception {
        if (!binding.cbAgree.isChecked()) {
            AnimUtils.startShakeByViewAnim(binding.tvAgreement);
            return;
        }
        loginStartTime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.tv_facebook_login:
                LoadingDialog.getInstance(LoginActivity.this).show();
                thirdPartyLogin = new FacebookLoginProvider(LoginActivity.this);
                thirdPartyLogin.login(LoginActivity.this);
                ReportUtils.report(ReportBean.setPoint("LoginType", 1, "DataSta_Click_LoginBtn"));
                break;
            case R.id.tv_google_login:
                LoadingDialog.getInstance(LoginActivity.this).show();
                GoogleSignInHelper.startSignIn(LoginActivity.this, googleSignInClient, GoogleSignInHelper.signInRequestCode);
                ReportUtils.report(ReportBean.setPoint("LoginType", 2, "DataSta_Click_LoginBtn"));
                break;
            case R.id.tv_phone_login:
                PhoneActivity.Companion.jumpActivity(LoginActivity.this);
                ReportUtils.report(ReportBean.setPoint("LoginType", 3, "DataSta_Click_LoginBtn"));
                break;

            case R.id.btn_tiktok_login:
                requestBasicUserInfo();
                break;

            default:
                break;
        }
    }
}
