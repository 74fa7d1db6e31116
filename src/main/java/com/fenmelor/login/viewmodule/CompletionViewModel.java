/*
 * Drives the profile-completion screen. A ThirdBean collects the form, checkEnable posts whether
 * the submit button may be enabled, and submit validates the form and then sends
 * LoginRequest.userInit. registerData receives the UserBean from a successful userInit, jumpInit
 * or third-party login, and errorCode receives failure codes. userData takes the payload of a
 * third-party login rejected with 120000, and loadState brackets the requests. skipRegister and
 * thirdLogin work without the form. setMale has to run before checkEnable or submit will act.
 */
package com.fenmelor.login.viewmodule;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.login.bean.ThirdBean;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.LoginRequest;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.callback.UploadCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.KtUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;

public class CompletionViewModel extends BaseViewModel {
    public MutableLiveData<UserBean> registerData = new MutableLiveData<>();
    /**
     * Receives failure codes from skipRegister and submit; thirdLogin does not post here.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    /**
     * Written only by checkEnable.
     */
    public MutableLiveData<Boolean> enableData = new MutableLiveData<>();
    public ThirdBean bean;
    /**
     * Read from the SPUtils key COUNTRY_CODE once, at construction; skipRegister sends it, and
     * submit uses it when the form holds no country code.
     */
    private String countryCode;
    private String inviteCode;
    /**
     * Becomes true only through setMale. Until then checkEnable posts nothing and submit
     * refuses to send.
     */
    private boolean genderSet = false;

    //第三方登录成功的回调: an existing account logs in through registerData; an account that still
    // has to register (120000) comes back here with the name and picture to prefill.
    public MutableLiveData<UserBean> userData = new MutableLiveData<>();

    // Account info from a WeChat login (nickname and picture) to prefill the form.
    public MutableLiveData<UserBean> weChatData = new MutableLiveData<>();

    /**
     * The terms row reads as agreed until the user taps it; a tap toggles it (switchAgreement).
     */
    private boolean agreed = true;

    public CompletionViewModel(@NonNull Application application) {
        super(application);
        bean = new ThirdBean();
        // Birthday starts at 0 ms, so if no date is picked, submit sends whatever formatBirthday
        // makes of 0.
        bean.setBirthday(0);
        countryCode = SPUtils.getInstance().getString("COUNTRY_CODE");
    }

    /**
     * Checks in order. Unset gender posts nothing and leaves the button as it was. Disagreement,
     * an empty country or an empty name each post false; otherwise it posts true. A picture isn't
     * required: gender set, agreed, country "X", name "Ann" and no picture gives true.
     */
    public void checkEnable() {
        if (!genderSet) {
            return;
        }
        if (!agreed) {
            enableData.postValue(false);
            return;
        }

        String headPicUrl = bean.headPicUrl;
        String countryStr = bean.getCountry();

        if (TextUtils.isEmpty(countryStr)) {
            enableData.postValue(false);
            return;
        }
        String nameStr = bean.getName();
        if (TextUtils.isEmpty(nameStr)) {
            enableData.postValue(false);
            return;
        }
        enableData.postValue(true);
    }

    //跳过注册或登录
    public void skipRegister() {
        // Phone is boxed; null sends an empty account, otherwise its decimal digits, e.g. 12345
        // becomes "12345".
        String account = "";
        if (bean.getPhone() != null) {
            account = bean.getPhone() + "";
        }
        String language = SPUtils.getInstance().getString("language_code");

        LoginRequest.jumpInit(countryCode, account, language, new RequestCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                // A null body posts nothing; this call never touches loadState.
                if (userBean != null) {
                    registerData.postValue(userBean);
                    ReportUtils.report(ReportBean.setPoint("Action", 1, "DataSta_Open_RegisterSkip"));
                }
            }

            @Override
            public void onError(ApiException e) {
                errorCode.postValue(e.getCode());
                // The code is posted either way, but 120014 is left out of the failure report.
                if (e.getCode() != 120014) {
                    ReportUtils.report(ReportBean.setPoint("Action", 2, "Code", e.getCode() + "", "DataSta_Open_RegisterSkip"));
                }
            }
        });
    }

    /**
     * Both outcomes clear the loading state. On error, a UserBean payload's token and user id are
     * stored first. Code 120000 goes to userData and saves the login type, as a success
     * would.
     */
    public void thirdLogin(ThirdBean thirdBean, String loginType) {
        loadState.postValue(1);
        LoginRequest.thirdLoginByFacebook(thirdBean.getThirdId(), loginType, new RequestCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                loadState.postValue(2);
                registerData.postValue(userBean);
                KtUtils.saveLastLoginType(loginType);
                ReportUtils.report(ReportBean.setPoint("Action", 1, "LoginSource", "2", "DataSta_Call_Login"));
            }

            @Override
            public void onError(ApiException e) {
                loadState.postValue(2);
                Object dataInfo = e.getDataInfo();
                if (dataInfo instanceof UserBean) {
                    UserManager.getInstance().saveToken(((UserBean) dataInfo).getToken());
                    UserManager.getInstance().setUserId(((UserBean) dataInfo).getUserId());
                }
                // 120000 isn't reported as a failed login; other codes are reported and, unlike in
                // skipRegister, not posted to errorCode.
                if (120000 == (e.getCode())) {
                    userData.postValue(((UserBean) dataInfo));
                    KtUtils.saveLastLoginType(loginType);
                } else {
                    ReportUtils.report(ReportBean.setPoint("Action", 2, "LoginSource", "2", e.getCode(), "DataSta_Call_Login"));
                }
            }
        });
    }

    public void submit() {
        String headPicUrl = bean.headPicUrl;
        // Validation runs before loadState changes, and each failure shows a toast and returns.
        // The GIF check matches only the all-lowercase or all-uppercase suffix: "a.gif" and
        // "a.GIF" stop here, while "a.Gif" passes.
        if (!TextUtils.isEmpty(headPicUrl) && (headPicUrl.endsWith("gif") || headPicUrl.endsWith("GIF"))) {
            ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_gif_not_support));
            return;
        }

        boolean male = bean.male;
        if (!genderSet) {
            ToastUtils.showShort(R.string.sex_not_null);
            return;
        }
        long birthdayMil = bean.getBirthday();
        String country = bean.getCountry();
        if (TextUtils.isEmpty(country)) {
            ToastUtils.showShort(R.string.country_not_null);
            return;
        }
        String nameStr = bean.getName();
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.showShort(R.string.name_not_null);
            return;
        }
        String birthday = DateTimeUtils.formatBirthday(birthdayMil);
        String inviteCode = bean.getInviteCode();
        // Null stays null; otherwise surrounding spaces are trimmed. Both this value and the
        // inviteCode field are passed to userInit.
        if (inviteCode != null) {
            inviteCode = inviteCode.trim();
        }

        String countryCodeLastSelect = bean.getCountryCode();
        // An empty country code in the form falls back to the stored COUNTRY_CODE.
        if (TextUtils.isEmpty(countryCodeLastSelect)) {
            countryCodeLastSelect = countryCode;
        }

        String language = SPUtils.getInstance().getString("language_code");

        loadState.postValue(1);
        // Built only for the failure report. Example: name Ann, male, country X gives
        // {"NickName":"Ann","Sex":"true","Country":"X"}.
        StringBuilder info = new StringBuilder();
        info.append("{\"NickName\":\"").append(nameStr).append("\",");
        info.append("\"Sex\":\"").append(male).append("\",");
        info.append("\"Country\":\"").append(country).append("\"}");

        String randomHeadIconPath = bean.randomHeadPath;
        // A missing random picture path is sent as an empty string.
        if (randomHeadIconPath == null) {
            randomHeadIconPath = "";
        }
        LogUtils.i("randomHead zuihou= " + randomHeadIconPath);

        LoginRequest.userInit(birthday, country, headPicUrl, randomHeadIconPath, nameStr, male, this.inviteCode, inviteCode, language, countryCodeLastSelect, new UploadCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                registerData.postValue(userBean);
                ReportUtils.report(ReportBean.setPoint("Action", 1, "DataSta_Open_RegisterNext"));
            }

            @Override
            public void onError(ApiException e) {
                errorCode.postValue(e.getCode());
                // Unlike in skipRegister, every code, 120014 included, goes into the failure
                // report, together with the form summary.
                loadState.postValue(2);
                if (e.getCode() != 120014) {
                    e.getCode();
                }
                ReportUtils.report(ReportBean.setPoint("Action", 2, "UserInfo", info.toString(), e.getCode(), "DataSta_Open_RegisterNext"));
            }
        });
    }

    /**
     * Tapping the terms row toggles the agreement; the form is re-checked at once.
     */
    public void switchAgreement() {
        // The toggle is kept even before gender is set; checkEnable then posts nothing until
        // setMale has run.
        agreed = !agreed;
        checkEnable();
    }

    /**
     * Records the choice and marks gender as set, which enables checkEnable and submit.
     */
    public void setMale(boolean isMale) {
        // Doesn't re-run checkEnable; the button state changes on the next checkEnable call.
        genderSet = true;
        bean.male = isMale;
    }
}
