/*
 * Phone, account, third-party and Facebook login for the login screen, plus sending SMS codes and
 * image verification. Each public method posts 1 to loadState before a request and 2 when it
 * finishes, then reports the result through its own LiveData field. Account and SMS requests are
 * signed by signParams with HMAC-SHA256. A failed account login can chain into showImageVerify and
 * then fetchVerifyCode. Token and user id from an error payload are still stored in UserManager.
 */
package com.fenmelor.login.viewmodule;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.login.bean.CodeBean;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.LoginRequest;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.DesUtil;
import com.lee.module_base.utils.HMacSHA256;
import com.lee.module_base.utils.KtUtils;
import com.lee.module_base.utils.LiveDataBusX;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;

/**
 * 手机登录
 */
public class PhoneLoginViewModel extends BaseViewModel {
    public PhoneLoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * True when the SMS code request succeeded, false when it failed; the failure's error code
     * also goes to codeResult.
     */
    public MutableLiveData<Boolean> phoneSent = new MutableLiveData<>();
    /**
     * Error code from a failed request, wrapped with an avatar URL, which only third-party login
     * fills in.
     */
    public MutableLiveData<CodeBean> codeResult = new MutableLiveData<>();

    public MutableLiveData<UserBean> loginUser = new MutableLiveData<>();

    /**
     * Raw error code from a failed Facebook login; Facebook success goes to loginUser instead.
     */
    public MutableLiveData<Integer> facebookLoginCode = new MutableLiveData<>();

    /**
     * Server's answer on whether an image code is required; a request error is posted as false.
     */
    public MutableLiveData<Boolean> imageVerifyRequired = new MutableLiveData<>();

    /**
     * Image verification code text from fetchVerifyCode, or null when that request fails.
     */
    public MutableLiveData<String> verifyCode = new MutableLiveData<>();

    /**
     * Spaces are stripped before signing, so "123 456" + "1000" and "1234561000" give the same
     * signature.
     */
    private String signParams(String params) {
        try {
            //空格消去
            String beforeSign = params.replaceAll(" ", "");
            // The HMAC key comes from decrypting this fixed string with DesUtil on every call.
            String keyOriginal = DesUtil.decrypt("F4B90BF74AE33485269A50BC6CC971799A08FAC6AAC2CF17D27EB01811EDB8F230D98B16F2D5AA5D");
            String afterSign = HMacSHA256.generateSign(beforeSign, keyOriginal);
            LogUtils.i("afterSign = " + afterSign);
            return afterSign;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when decryption or signing throws; callers send this empty signature
        // unchanged.
        return "";
    }

    /**
     * Fetches server time first, because the SMS request is signed over phone number plus that
     * time.
     */
    public void sendPhoneCode(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showShort(R.string.phone_is_not_empty);
            return;
        }

        // An empty number returns before this, so the loading state is never set for it.
        loadState.postValue(1);

        LoginRequest.getServerTime(new RequestCallback<String>() {
            @Override
            public void onSuccess(String time) {
                // An empty server time falls back to the device clock in milliseconds.
                if (TextUtils.isEmpty(time)) {
                    time = System.currentTimeMillis() + "";
                }
                sendSignedPhoneNum(phoneNum, time);
            }

            @Override
            public void onError(ApiException apiException) {
                loadState.postValue(2);
            }
        });
    }

    /**
     * Sends loginUser, the login-type record, a LOGIN_SUCCESS bus event and a report on success,
     * and stores the phone DES-encrypted.
     */
    public void loginWithThirdParty(String id, String accessToken, String phone) {
        LoginRequest.thirdLogin(id, accessToken, "7", new RequestCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                loadState.postValue(2);
                loginUser.postValue(userBean);
                KtUtils.saveLastLoginType("7");

                LiveDataBusX.getInstance().with("LOGIN_SUCCESS", Integer.class)
                        .postValue(1);

                ReportUtils.report(ReportBean.setPoint("Action", 1, "LoginSource", "2" , "DataSta_Call_Login"));

                SPUtils.getInstance().put("USER_SAVED_PHONE", DesUtil.encrypt(phone));
            }

            @Override
            public void onError(ApiException apiException) {
                // The error may still carry a UserBean; its token and user id are saved even
                // though login failed.
                Object dataInfo = apiException.getDataInfo();
                if (dataInfo instanceof UserBean) {
                    UserManager.getInstance().saveToken(((UserBean) dataInfo).getToken());
                        UserManager.getInstance().setUserId(((UserBean) dataInfo).getUserId());
                }

                // Stays empty unless the error payload holds a user whose head picture URL is
                // non-null.
                String avatarUrl = "";
                if (dataInfo instanceof UserBean && ((UserBean) dataInfo).getUserInfo().getHeadPicUrl() != null) {
                    avatarUrl = ((UserBean) dataInfo).getUserInfo().getHeadPicUrl();
                    LogUtils.i("randomHead UserBean= " + avatarUrl);
                }

                CodeBean codeBean = new CodeBean(apiException.getCode(), avatarUrl);
                codeResult.postValue(codeBean);
                loadState.postValue(2);
                // Code 120000 is not reported as a failure; instead it records the login type and
                // saves the phone like a success.
                if (apiException.getCode() != 120000) {
                    ReportUtils.report(ReportBean.setPoint("Action", 2, "LoginSource", "2" ,apiException.getCode() ,  "DataSta_Call_Login"));
                } else {
                    KtUtils.saveLastLoginType("7");
                    SPUtils.getInstance().put("USER_SAVED_PHONE", DesUtil.encrypt(phone));
                }
            }
        });
    }


    /**
     * Signs "account:password:time" with the current device time and sends the same time, so both
     * sides can check the signature against it.
     */
    public void loginWithAccount(String account, String password, String verifyCode) {
        loadState.postValue(1);

        String currentTime = String.valueOf(System.currentTimeMillis());

        String clientType = "16";

        LoginRequest.accountLogin(account, password, clientType, currentTime, signParams(account + ":" + password + ":" + currentTime),
                verifyCode, new RequestCallback<UserBean>() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        loadState.postValue(2);
                        loginUser.postValue(userBean);
                        KtUtils.saveLastLoginType(clientType);
                        LiveDataBusX.getInstance().with("LOGIN_SUCCESS", Integer.class)
                                .postValue(1);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        loadState.postValue(2);
                        // Like the third-party path, a UserBean inside the error still updates the
                        // stored token and user id.
                        Object dataInfo = apiException.getDataInfo();
                        if (dataInfo instanceof UserBean) {
                            UserManager.getInstance().saveToken(((UserBean) dataInfo).getToken());
                                UserManager.getInstance().setUserId(((UserBean) dataInfo).getUserId());
                        }
                        CodeBean codeBean = new CodeBean(apiException.getCode(), "");
                        codeResult.postValue(codeBean);
                        loadState.postValue(2);
                        if (apiException.getCode() == 120000) {
                            KtUtils.saveLastLoginType(clientType);
                        }

                        // For any error code outside these six, ask the server whether an image
                        // verification code should now be shown.
                        if (apiException.getCode() != 120055
                                && apiException.getCode() != 120051
                                && apiException.getCode() != 120019
                                && apiException.getCode() != 120088
                                && apiException.getCode() != 120092
                                && apiException.getCode() != 120090
                        ) {
                            //尝试出现验证码
                            showImageVerify();
                        }
                    }
                });
    }

    /**
     * On error, the code is posted to facebookLoginCode rather than codeResult.
     */
    public void loginWithFacebook(String facebookAccount, String token) {
        loadState.postValue(1);
        LoginRequest.thirdLoginByFacebook(facebookAccount, token, new RequestCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                loadState.postValue(2);
                loginUser.postValue(userBean);
                KtUtils.saveLastLoginType(token);

            }

            @Override
            public void onError(ApiException apiException) {
                // A UserBean in the error still updates the stored token and user id.
                Object dataInfo = apiException.getDataInfo();
                if (dataInfo instanceof UserBean) {
                    UserManager.getInstance().saveToken(((UserBean) dataInfo).getToken());
                        UserManager.getInstance().setUserId(((UserBean) dataInfo).getUserId());
                }
                facebookLoginCode.postValue(apiException.getCode());
                loadState.postValue(2);

                if (apiException.getCode() == 120000) {
                    KtUtils.saveLastLoginType(token);
                }
            }
        });
    }

    /**
     * @param phoneNum   手机号码
     * @param sign       签名
     * @param serverTime 服务器时间戳
     */
    public void sendPhoneNum(String phoneNum, String sign, String serverTime) {
        // Clears the loading state set by sendPhoneCode on both outcomes, so it expects that
        // earlier loadState 1.
        LoginRequest.sendPhoneNum(phoneNum, sign, serverTime, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                loadState.postValue(2);
                phoneSent.postValue(true);
            }

            @Override
            public void onError(ApiException apiException) {
                loadState.postValue(2);
                phoneSent.postValue(false);
                // Shares codeResult with the login methods, so observers see SMS errors and login
                // errors through one field.
                CodeBean codeBean = new CodeBean(apiException.getCode(), "");
                codeResult.postValue(codeBean);
            }
        });
    }

    /**
     * Posts the server's answer, and only when it is true goes on to fetch the code itself.
     */
    public void showImageVerify() {
        LoginRequest.showImageVerifyCode(new RequestCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                imageVerifyRequired.postValue(data);
                if (data) {
                    fetchVerifyCode();
                }
            }

            @Override
            public void onError(ApiException e) {
                imageVerifyRequired.postValue(false);
            }
        });
    }

    /**
     * Called from showImageVerify, and can be called again on its own to load a new code.
     */
    public void fetchVerifyCode() {
        loadState.postValue(1);
        LoginRequest.queryAccountVerifyCode(new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                loadState.postValue(2);
                verifyCode.postValue(data);
            }

            @Override
            public void onError(ApiException e) {
                loadState.postValue(2);
                verifyCode.postValue(null);
            }
        });
    }

    /**
     * Signature input is the phone number followed directly by the server time, with no separator.
     */
    private void sendSignedPhoneNum(String phoneNum, String serverTime) {
        sendPhoneNum(phoneNum, signParams(phoneNum + serverTime), serverTime);
    }
}
