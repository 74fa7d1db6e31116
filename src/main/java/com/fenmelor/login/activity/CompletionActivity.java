/*
 * Collects a new account's profile (nickname, avatar, gender, birthday, country and an optional
 * invite code) into mViewModel.bean, and calls mViewModel.checkEnable after every edit so the view
 * model can recompute its enable state. processLogic reads the intent extras, seeds the bean,
 * routes every click to accept(View) and observes the view model's LiveData for loading, errors,
 * the registration result, enablement and prefilled user data. Leaving through the close icon or
 * the back key opens a RegisterTipDialog that offers login, phone login, Facebook or Google. A
 * successful third-party login goes to mViewModel.thirdLogin with the source string "1" or "14",
 * then setLanguage runs. An avatar either comes from the crop picker or is downloaded from a
 * remote URL once storage permission is granted.
 */
package com.fenmelor.login.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.databinding.ActivityCompletionBinding;
import com.fenmelor.login.bean.ThirdBean;
import com.fenmelor.login.dialog.RegisterTipDialog;
import com.fenmelor.login.viewmodule.CompletionViewModel;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.SelectCountryActivity;
import com.fenmelor.user.view.FeedbackMenuDialog;
import com.fenmelor.util.PermissionUtil;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.staticbean.CountryItemBean;
import com.lee.module_base.api.bean.staticbean.CountryListBean;
import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.common.StaticResourceModel;
import com.lee.module_base.base.manager.LanguageManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AdjustUtils;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DownloadUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.PathUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TimePickerDialog;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.login.LoginCallback;
import app.login.LoginProvider;
import app.login.FacebookLoginProvider;
import app.login.GoogleSignInCallback;
import app.login.GoogleSignInHelper;

import kotlin.Unit;

/**
 * 完善账号信息
 */
public class CompletionActivity extends BaseVMActivity<CompletionViewModel, ActivityCompletionBinding> implements Consumer<View>, UCropEntity.OnUcropInteface, LoginCallback, GoogleSignInCallback {

    /**
     * Clears the saved token by writing an empty string, then routes to "login". Unlike
     * navigateToPhoneLogin it does not call finish. It returns Unit as null so it can serve as the
     * body of the tip dialog's Kotlin callbacks.
     */
    Unit navigateToLogin() {
        UserManager.getInstance().saveToken("");
        DidoRouter.getInstance().build("login").navigation(this);
        return null;
    }

    /**
     * Clears the token the same way, opens the phone login screen and finishes this one, so back
     * navigation cannot return here.
     */
    Unit navigateToPhoneLogin() {
        UserManager.getInstance().saveToken("");
        PhoneActivity.Companion.jumpActivity(this);
        finish();
        return null;
    }

    /**
     * Tip-dialog entry point for Facebook; the result comes back through onActivityResult to
     * onSuccess, onCancel or onError(String).
     */
    Unit onFacebookClicked() {
        loginWithFacebook();
        return null;
    }

    /**
     * Tip-dialog entry point for Google; the result comes back through onActivityResult to
     * onSuccessResult or onError(int).
     */
    Unit onGoogleClicked() {
        loginWithGoogle();
        return null;
    }

    /**
     * 用户名，头像，从哪个平台登录过来（1：facebook，14：google）
     */
    private String userName, headPicUrl, source;
    /**
     * Created lazily by the first error code that is neither of the two handled ones, then reused
     * and re-tagged with "Complete" on each show.
     */
    FeedbackMenuDialog errorDialog;
    //随机地址
    private String randomHeadUrl;

    /**
     * Fills the invite field only when the clipboard text contains the invite marker. The code
     * comes from AppUtils.getRegular with every '#' removed. For example, if getRegular returned
     * "#AB12#", the field would get "AB12". An empty result at any step leaves the field
     * untouched.
     */
    private void fillInviteCodeFromClipboard() {
        String text = AppUtils.readText();
        if (!TextUtils.isEmpty(text)) {
            if (text.contains("《<invite>》")) {
                String regular = AppUtils.getRegular(text);
                if (!TextUtils.isEmpty(regular)) {
                    String code = regular.replace("#", "");
                    if (!TextUtils.isEmpty(code)) {
                        binding.phoneEdit.setText(code);
                        binding.phoneEdit.setVisibility(View.VISIBLE);
                        binding.inputLayout.setVisibility(View.VISIBLE);
                        // Puts the cursor after the inserted code so typing continues at the end.
                        binding.phoneEdit.setSelection(code.length());
                        // Called only after a code was actually placed in the field.
                        AppUtils.clearText();
                    }
                }
            }
        }
    }

    //登录耗时统计起始时间
    private long loginStartTime;
    /**
     * Set only by loginWithFacebook. Until then onActivityResult forwards results to the Google
     * helper alone.
     */
    private LoginProvider loginHelper;
    //google客户端
    GoogleSignInClient googleSignInClient;
    //临时缓存三方登录的用户信息
    private ThirdBean thirdBean;

    /**
     * Country list from StaticResourceManager. A null value makes loadCountryData fetch it from
     * the server instead.
     */
    List<CountryItemBean> countryList;
    /**
     * The leave dialog most recently built by showRegisterTipDialog. It is dismissed when a
     * third-party login succeeds or when userData arrives.
     */
    private RegisterTipDialog tipDialog;

    /**
     * Stamps loginStartTime so onSuccess can report how long the Facebook login took. A new
     * provider is built on every click, and its activity result is forwarded in onActivityResult.
     */
    private void loginWithFacebook() {
        //统计登录耗时时间
        loginStartTime = System.currentTimeMillis();
        loginHelper = new FacebookLoginProvider(this);
        loginHelper.login(this);
        ReportUtils.report(ReportBean.setPoint("LoginType", 1, "DataSta_Click_LoginBtn"));
    }

    /**
     * A new timer is created on every onResume; onDestroy cancels the one held at that moment.
     */
    private RxTimer timer;

    @Override
    protected void onResume() {
        super.onResume();
        timer = new RxTimer();
        // Schedules onResumeTick through RxTimer with 1000 as the delay, so each return to the
        // screen re-checks the clipboard for an invite code.
        timer.timer(1000, number -> onResumeTick(number));
    }

    private void onResumeTick(long number) {
        // Logs the raw clipboard text before the same text is parsed in
        // fillInviteCodeFromClipboard.
        LogUtils.d("inviteHintContainer", "--->" + AppUtils.readText());
        fillInviteCodeFromClipboard();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_completion;
    }

    @Override
    public boolean registerEvent() {
        return true;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        //构建google客户端
        googleSignInClient = GoogleSignInHelper.buildClient(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("onActivityResult= " + requestCode + "---resultCode---" + resultCode);

        // Facebook results are forwarded only when the last login started was Facebook, because
        // loginHelper stays null otherwise.
        if (loginHelper instanceof FacebookLoginProvider) {
            loginHelper.onActivityResult(requestCode, resultCode, data);
        }
        //处理google登录帮助类
        GoogleSignInHelper.handleActivityResult(requestCode, data, GoogleSignInHelper.signInRequestCode, this);
        // Request code 111 only adds a LoginPageSource report, value 4; it does not change any
        // state.
        if (requestCode == 111) {
            ReportUtils.report(ReportBean.setPoint("LoginPageSource", 4, "DataSta_Open_LoginPage"));
        }
    }

    @Override
    public void onCancel() {
        // Hides any loading dialog left from the login attempt. It reports LoginPageSource 2, the
        // same value that onError(String) reports.
        LoadingDialog.getInstance(this).dismiss();
        ReportUtils.report(ReportBean.setPoint("LoginPageSource", 2, "DataSta_Open_LoginPage"));

        LogUtils.i("loginActivity====onCancel");
    }

    @Override
    protected void onDestroy() {
        // Stops a pending avatar download and the clipboard timer before the activity is torn
        // down, so neither can call back into a destroyed view.
        DownloadUtil.getInstance().cancelTask();
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 登录回调失败
     *
     * @param errMsg
     */
    @Override
    public void onError(String errMsg) {
        // Shows the generic network-failure toast whatever errMsg says; errMsg itself is not
        // shown.
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.showShort(R.string.network_fail);
        ReportUtils.report(ReportBean.setPoint("LoginPageSource", 2, "DataSta_Open_LoginPage"));
    }

    @Override
    protected void processLogic() {
        // jumpActivity passes no extras, so on that path name, headPic, from and randomHead are
        // all null. Source then matches neither "1" nor "14", and RegisterPageSource 3 is
        // reported.
        Intent intent = getIntent();
        userName = intent.getStringExtra("name");
        headPicUrl = intent.getStringExtra("headPic");
        source = intent.getStringExtra("from");
        randomHeadUrl = intent.getStringExtra("randomHead");
        LogUtils.i("randomHead intent= " + randomHeadUrl);
        // The bean gets the random avatar path here; showHeadPic displays randomHeadUrl whenever
        // headPicUrl is empty.
        mViewModel.bean.randomHeadPath = randomHeadUrl;
        if ("1".equals(source)) {
            // Only the Facebook source fetches the profile again, from the SDK's current access
            // token. The Google source relies on the extras alone.
            loginWithFacebookToken();
            ReportUtils.report(ReportBean.setPoint("RegisterPageSource", 1, "DataSta_Open_RegisterPage"));
        } else if ("14".equals(source)) {
            ReportUtils.report(ReportBean.setPoint("RegisterPageSource", 2, "DataSta_Open_RegisterPage"));
        } else {
            ReportUtils.report(ReportBean.setPoint("RegisterPageSource", 3, "DataSta_Open_RegisterPage"));
        }
        // An empty or missing name keeps whatever name the bean already holds.
        if (!TextUtils.isEmpty(userName)) {
            mViewModel.bean.setName(userName);
        }
        binding.submitText.setText(ResourceHelper.getString(R.string.text_comp_acount_title));
        showHeadPic();

        //标记注册行为
        SPUtils.getInstance().put("IS_REGISTER", Boolean.TRUE);
        // All of these views send their clicks to accept(View), which branches on the view id.
        RxViewUtils.setOnClickListeners(binding.avatarImage, this);
        RxViewUtils.setOnClickListeners(binding.closeIcon, this);
        RxViewUtils.setOnClickListeners(binding.birthdayText, this);
        RxViewUtils.setOnClickListeners(binding.hintText, this);
        RxViewUtils.setOnClickListeners(binding.submitText, this);
        RxViewUtils.setOnClickListeners(binding.agreementText, this);
        RxViewUtils.setOnClickListeners(binding.avatarIcon, this);
        RxViewUtils.setOnClickListeners(binding.arrowIcon, this);
        RxViewUtils.setOnClickListeners(binding.titleText, this);


        // The agreement row is hidden when config_simplify holds any non-empty value other than
        // "0". For example, "1" hides it, while "0" or an empty value shows it.
        if (!SPUtils.getInstance().getString("config_simplify").equals("0") && !TextUtils.isEmpty(SPUtils.getInstance().getString("config_simplify"))) {
            binding.agreementText.setVisibility(View.GONE);
        } else {
            binding.agreementText.setVisibility(View.VISIBLE);
        }
        // Binds the bean once; later handlers call setBean again after changing fields that the
        // layout reads.
        binding.setBean(mViewModel.bean);
        binding.nickNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The arrow icon is visible only while a nickname is present. setSelection moves
                // the cursor without changing the text, so it does not fire this watcher again.
                if (s != null && s.length() > 0) {
                    binding.arrowIcon.setVisibility(View.VISIBLE);
                    binding.nickNameEdit.setSelection(s.length());
                } else {
                    binding.arrowIcon.setVisibility(View.GONE);
                }

                // The stored name is trimmed, so typing "  Ann " stores "Ann" while the field
                // keeps the spaces.
                mViewModel.bean.setName(s.toString().trim());
                mViewModel.checkEnable();
            }
        });
        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // phoneEdit's text is stored, trimmed, as the bean's invite code, and checkEnable
                // runs again.
                mViewModel.bean.setInviteCode(s.toString().trim());
                mViewModel.checkEnable();
            }
        });

        mViewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // State 2 hides the loading dialog; any other value, such as 1, shows it.
                if (state == 2) {
                    LoadingDialog.getInstance(CompletionActivity.this).dismiss();
                } else {
                    LoadingDialog.getInstance(CompletionActivity.this).show();
                }
            }
        });

        mViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer errorCode) {
                // 120014 refreshes the user, opens "main" and finishes this screen. 120067 shows
                // the invalid invite code toast. Every other code opens the feedback dialog.
                if (errorCode == 120014) {
                    UserManager.getInstance().refreshUser();
                    DidoRouter.getInstance().build("main").navigation(CompletionActivity.this);
                    finish();
                } else if (errorCode == 120067) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_login_invite_code_no));
                } else {
                    LogUtils.i(R.string.request_fail);
                    if (errorDialog == null) {
                        errorDialog = new FeedbackMenuDialog(CompletionActivity.this);
                    }
                    errorDialog.setSource("Complete");
                    errorDialog.show();
                }
            }
        });

        mViewModel.registerData.observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                // Only the Adjust registration is guarded against null. loginSuccess, the report
                // and the navigation run for whatever value arrives.
                if (userBean != null) {
                    AdjustUtils.register(String.valueOf(userBean.userId));
                }
                UserManager.getInstance().loginSuccess(userBean);
                ReportUtils.report(ReportBean.setPoint("Action", 1, "LoginSource", "1", "DataSta_Call_Login"));

                // Opens "main" with IndexPageSource 1, sets isFirstRegister, then finishes so back
                // does not return to this form.
                DidoRouter.getInstance().build("main").withInt("IndexPageSource", 1).navigation(CompletionActivity.this);
                SPUtils.getInstance().put("isFirstRegister", Boolean.TRUE);
                finish();
            }
        });

        mViewModel.enableData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enable) {
                // The enable flag from the view model drives hintText, the view that reveals the
                // invite field when clicked.
                binding.hintText.setEnabled(enable);
            }
        });

        binding.genderGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Passes true only when R.id.male is checked; any other checked id passes false.
            mViewModel.setMale(checkedId == R.id.male);
            mViewModel.checkEnable();
        });

        // Reads COUNTRY_CODE before loadCountryData because matchCountryCode compares every entry
        // against this field. observeViewModel runs last, after all the other observers are in
        // place.
        countryCode = SPUtils.getInstance().getString("COUNTRY_CODE");
        loadCountryData();
        observeViewModel();
    }

    private String countryCode;

    /**
     * Uses the cached country list when there is one; otherwise it fetches static resource 101 and
     * matches its country data. A failed fetch is ignored, so the bean keeps no country.
     */
    private void loadCountryData() {
        LogUtils.i("Completion", "mobileCountry = " + countryCode);
        countryList = StaticResourceManager.getInstance().getCountryData();
        if (countryList == null) {
            new StaticResourceModel().getStaticResource(101, new RequestCallback<StaticResourceBean>() {
                @Override
                public void onSuccess(StaticResourceBean result) {
                    if (result != null) {
                        CountryListBean countryData = result.country;
                        if (countryData != null) {
                            matchCountryCode(countryData.getData());
                        }
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        } else {
            matchCountryCode(countryList);
        }
    }

    private void matchCountryCode(List<CountryItemBean> data) {
        // A linear scan that stops at the first entry whose code equals the saved countryCode.
        // With no match, the bean and the flag image stay unchanged.
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                LogUtils.i("Completion", "getCode = " + data.get(i).getCode());
                if (countryCode.equals(data.get(i).getCode())) {
                    mViewModel.bean.setCountry(data.get(i).getCountry());
                    // countryCode receives the entry's id as a string, while code receives the
                    // entry's code. For example, an entry with id 5 gives countryCode "5" and
                    // countryId 5.
                    mViewModel.bean.setCountryCode(data.get(i).getId() + "");
                    mViewModel.bean.setCode(data.get(i).getCode());
                    mViewModel.bean.setCountryId(data.get(i).getId());
                    ImageUtil.displayStaticImage(this, binding.countryImage, UrlManager.getRealHeadPath(data.get(i).getImage()));
                    binding.setBean(mViewModel.bean);
                    mViewModel.checkEnable();
                    break;
                }
            }
        }
    }

    /**
     * Event-bus subscriber delivered on the main thread. Unlike matchCountryCode it does not set
     * countryId, so the bean keeps its previous countryId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCountry(CountryItemBean countryItemBean) {
        mViewModel.bean.setCountry(countryItemBean.getCountry());
        mViewModel.bean.setCountryCode(countryItemBean.getId() + "");
        mViewModel.bean.setCode(countryItemBean.getCode());
        LogUtils.i("Completion", "getImage = " + UrlManager.getRealHeadPath(countryItemBean.getImage()));
        ImageUtil.displayStaticImage(this, binding.countryImage, UrlManager.getRealHeadPath(countryItemBean.getImage()));
        binding.setBean(mViewModel.bean);
        mViewModel.checkEnable();
    }

    /**
     * 登录任务回调
     *
     * @param thirdBean
     * @param errorCode
     */
    @Override
    public void onSuccess(ThirdBean thirdBean, int errorCode) {
        // Facebook success path. It hides the loading dialog and reports the elapsed time, then
        // passes the bean to thirdLogin.
        LoadingDialog.getInstance(this).dismiss();

        LogUtils.i("LoginActivity", "takeTime facebook= " + (System.currentTimeMillis() - loginStartTime));
        // Elapsed milliseconds since loginWithFacebook stamped loginStartTime. For example, a
        // login stamped at 10000 and finished at 12500 reports 2500.
        ReportUtils.report(ReportBean.getTakeTime("facebook", 0, System.currentTimeMillis() - loginStartTime, "login_third_take_time"));

        this.thirdBean = thirdBean;
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // The email field is given the same source string passed as thirdLogin's second argument.
        this.thirdBean.setEmail("1");
        mViewModel.thirdLogin(thirdBean, "1");
        //保存语言配置
        setLanguage();
    }

    /**
     * g-登录成功回调
     *
     * @param googleSignInAccount
     */
    @Override
    public void onSuccessResult(GoogleSignInAccount googleSignInAccount) {
        // Google success path. It builds a ThirdBean from the account, then calls thirdLogin with
        // "14".
        LoadingDialog.getInstance(this).dismiss();
        LogUtils.i(BaseActivity.TAG, "google登录成功");

        LogUtils.i("LoginActivity", "takeTime google= " + (System.currentTimeMillis() - loginStartTime));
        ReportUtils.report(ReportBean.getTakeTime("google", 0, System.currentTimeMillis() - loginStartTime, "login_third_take_time"));
        thirdBean = new ThirdBean();
        thirdBean.setName(googleSignInAccount.getDisplayName());
        thirdBean.setEmail("14");
        if (googleSignInAccount.getPhotoUrl() != null) {
            // The token field carries the photo URL, the same field that handleThirdBean reads a
            // picture from. Without a photo the token stays unset.
            thirdBean.setToken(googleSignInAccount.getPhotoUrl().toString());
        }

        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // The Google ID token is sent as the third-party id.
        thirdBean.setThirdId(googleSignInAccount.getIdToken());

        mViewModel.thirdLogin(thirdBean, "14");
        //保存语言配置
        setLanguage();
    }

    /**
     * google登录失败 请参考 GoogleSignInStatusCodes类
     *
     * @param integer
     */
    @Override
    public void onError(int integer) {
        LoadingDialog.getInstance(this).dismiss();
        // Every Google failure reports LoginPageSource 3; Facebook failures report 2.
        ReportUtils.report(ReportBean.setPoint("LoginPageSource", 3, "DataSta_Open_LoginPage"));

        // 12500, 12501 and 12502 each get their own toast string; any other status code gets the
        // generic fail string.
        if (integer == 12500) {
            ToastUtils.showShort(R.string.text_no_with_google);
        } else if (integer == 12501) {//用户取消
            ToastUtils.showShort(R.string.cancel);
        } else if (integer == 12502) {
            ToastUtils.showShort(R.string.refuse);
        } else {
            ToastUtils.showShort(R.string.fail);
        }

    }

    /**
     * Stamps loginStartTime for the duration report in onSuccessResult, then starts sign-in with
     * the helper's request code. It reports LoginType 2, while loginWithFacebook reports 1.
     */
    private void loginWithGoogle() {
        //统计登录耗时时间
        loginStartTime = System.currentTimeMillis();
        GoogleSignInHelper.startSignIn(this, googleSignInClient, GoogleSignInHelper.signInRequestCode);
        ReportUtils.report(ReportBean.setPoint("LoginType", 2, "DataSta_Click_LoginBtn"));

    }

    /**
     * A null bean changes nothing. The name and the avatar are each replaced only when the profile
     * supplies a non-null value.
     */
    private void handleThirdBean(ThirdBean bean) {
        if (bean != null) {
            userName = bean.getName();
            if (userName != null) {
                mViewModel.bean.setName(userName);
            }
            headPicUrl = bean.getToken(); // the Facebook profile keeps its picture URL in token
            if (headPicUrl != null) {
                // showHeadPic then downloads the profile picture and moves the bean's headPicUrl
                // to the local copy once it is saved.
                showHeadPic();
            }
        }
    }

    /**
     * Does nothing when Facebook has no current access token. The profile arrives asynchronously
     * in handleThirdBean.
     */
    private void loginWithFacebookToken() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            FacebookLoginProvider.requestProfile(accessToken, bean -> handleThirdBean(bean));
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void accept(View v) {

        switch (v.getId()) {
            case R.id.close_icon:
                // 关闭
                showRegisterTipDialog();
                break;
            // Setting empty text fires the nickname watcher, which hides the arrow icon and stores
            // an empty name.
            case R.id.title_text: //清空nickName
                binding.nickNameEdit.setText("");
                break;
            case R.id.avatar_image:
            case R.id.avatar_icon:   // 上传头像
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_HeadPic"));
                // Opens the crop picker with camera and storage permissions and a circular crop,
                // tagged with fromType 19035. The result returns through selectSuccess or
                // selectFailed.
                UCropEntity.Builder builder = UCropEntity.Builder.create(v.getContext());
                builder.putPermission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
                builder.fromType = 19035;
                builder.isNeedCrop = true;
                builder.isCircle = true;
                builder.build().start(this);
                break;
            case R.id.submit_text:  // 注册完成
                // Submission is left to the view model; its outcome arrives through registerData
                // or errorCode.
                mViewModel.submit();
                break;
            case R.id.hint_text:  // 邀请码
                binding.phoneEdit.setVisibility(View.VISIBLE);
                break;
            case R.id.birthday_text:  // 生日选择
                // The picked date is stored as epoch milliseconds, and the binding is refreshed so
                // the birthday text shows it.
                TimePickerDialog.show(this, null, new TimePickerDialog.DateListener() {
                    @Override
                    public void selectDate(Date birthDate, String birthDateStr, long birthDateMillis) {
                        mViewModel.bean.setBirthday(birthDateMillis);
                        binding.setBean(mViewModel.bean);
                        mViewModel.checkEnable();
                    }
                });
                break;
            case R.id.agreement_text:  // 同意协议
                // The view model toggles the agreement state.
                mViewModel.switchAgreement();
                break;
            case R.id.arrow_icon:
                //选择国家
                SelectCountryActivity.jumpActivity(this, true);
                break;
        }
    }

    @Override
    public void selectFailed(Throwable throwable) {
        ToastUtils.showShort(R.string.data_error);
    }

    @Override
    public void selectSuccess(File file) {
        // GIF detection uses only the lowercase ".gif" suffix, so "a.gif" is rejected while
        // "a.GIF" is accepted.
        if (file.getName().endsWith(".gif")) {
            ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_gif_not_support));
        } else {
            // The bean keeps the local file path, and checkEnable runs again because an avatar is
            // now present.
            mViewModel.bean.headPicUrl = file.getPath();
            ImageUtil.displayStaticImage(this, binding.avatarImage, file);
            mViewModel.checkEnable();
            binding.clearIcon.setVisibility(View.GONE);
            binding.closeIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 进入注册页
     *
     * @param context
     */
    public static void jumpActivity(Context context) {
        // No extras are added, so processLogic sees null for name, headPic, from and randomHead.
        Intent intent = new Intent(context, CompletionActivity.class);
        context.startActivity(intent);
    }

    private void showRegisterTipDialog() {
        // A fresh dialog is built on every call, with its callbacks set after show().
        if (tipDialog != null) {
            tipDialog = null;
        }
        tipDialog = new RegisterTipDialog(this);
        tipDialog.show();
        tipDialog.setSure(() -> navigateToLogin());
        tipDialog.setPhone(() -> navigateToPhoneLogin());
        tipDialog.setFaceBook(() -> onFacebookClicked());
        tipDialog.setGoogle(() -> onGoogleClicked());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed by returning true, so it opens the tip dialog instead of
                // finishing the activity.
                showRegisterTipDialog();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void showHeadPic() {
        // With a remote URL, the picture is downloaded only after storage permission is granted; a
        // denial calls emptyResult. Without a URL, the random avatar and the clear icon are shown.
        if (!TextUtils.isEmpty(headPicUrl)) {
            binding.clearIcon.setVisibility(View.GONE);
            PermissionUtil.INSTANCE.requestWithStoragePermissions(this, CompletionActivity.this::downloadHeadPic, CompletionActivity::emptyResult, null);
        } else {
            binding.clearIcon.setVisibility(View.VISIBLE);
            ImageUtil.displayStaticImage(this, binding.avatarImage, randomHeadUrl);
        }


    }

    /**
     * 下载用户头像到本地
     *
     * @param strings
     */
    private Unit downloadHeadPic(String[] strings) {
        // Shows the remote URL at once, then downloads it under a name like
        // "userhead_<millis>.jpg", so each download writes a new file.
        ImageUtil.displayStaticImage(this, binding.avatarImage, headPicUrl);

        String path = PathUtils.getPathBG();
        String name = "userhead_" + System.currentTimeMillis() + ".jpg";
        DownloadUtil.getInstance().downloadFile(headPicUrl, new File(path), name, false, new DownloadListener2() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                // The bean's headPicUrl moves to the local file only when the download completes
                // and the file exists. Any other end cause leaves headPicUrl unchanged.
                if (cause == EndCause.COMPLETED) {
                    File file = task.getFile();
                    if (file != null && file.exists()) {
                        mViewModel.bean.headPicUrl = file.getPath();
                        ImageUtil.displayStaticImage(binding.avatarImage, file);
                        mViewModel.checkEnable();
                        binding.closeIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        return null;
    }

    /**
     * The permission-denied callback does nothing, so the avatar is not downloaded and the clear
     * icon stays hidden.
     */
    private static Unit emptyResult() {
        return null;
    }

    private void observeViewModel() {
        mViewModel.userData.observe(this, userBean -> {
            if (tipDialog != null) {
                if (tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
            // Both setText calls fire the nickname watcher, which stores the trimmed name. The
            // line after it then overwrites the bean's name with the untrimmed nickName.
            binding.nickNameEdit.setText("");
            binding.nickNameEdit.setText(userBean.nickName);
            mViewModel.bean.setName(userBean.nickName);
            // Replacing headPicUrl and calling showHeadPic starts a new permission check and
            // download for the server avatar.
            headPicUrl = userBean.headPicUrl;
            showHeadPic();
            mViewModel.checkEnable();
        });

        mViewModel.weChatData.observe(this, userBean -> {
            binding.nickNameEdit.setText("");
            // The nickname and avatar come from the nested WeChat info, while randomHeadPath takes
            // the outer bean's headPicUrl. Unlike userData, this observer leaves the tip dialog
            // open.
            binding.nickNameEdit.setText(userBean.getWeChatUserInfo().getNickName());
            mViewModel.bean.setName(userBean.getWeChatUserInfo().getNickName());
            headPicUrl = userBean.getWeChatUserInfo().getHeadPicUrl();
            mViewModel.bean.randomHeadPath = userBean.headPicUrl;
            showHeadPic();
            mViewModel.checkEnable();
        });
    }


    /**
     * 保存语言配置
     */
    private void setLanguage() {
        // The device country is always saved as language_code_local. This local countryCode
        // shadows the field of the same name.
        String countryCode = Locale.getDefault().getCountry();
        SPUtils.getInstance().put("language_code_local", countryCode);
        String languageCode = SPUtils.getInstance().getString("language_code");
        // language_code is chosen and saved only when none is stored yet: it comes from
        // LanguageManager.languageCodes, or falls back to "200". For example, a country missing
        // from the map gives "200".
        if (TextUtils.isEmpty(languageCode)) {
            if (LanguageManager.languageCodes.containsKey(countryCode)) {
                languageCode = LanguageManager.languageCodes.get(countryCode);
            } else {
                languageCode = "200";
            }

            SPUtils.getInstance().put("language_code", languageCode);
        }

        // The resolved code is applied to the user and to the app locale on every call, including
        // when it came from an earlier save.
        UserManager.getInstance().setLanguageCode(languageCode);
        LanguageManager.changeAppLanguage(AppUtils.getContext(), LanguageManager.getSupportLanguage(languageCode));
    }
}
