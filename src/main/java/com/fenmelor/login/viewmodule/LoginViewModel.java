/*
 * Sends the login screen's requests: third-party login by id and type, and account-and-code login
 * through LoginRequest.testLogin. Each outcome is published on the two LiveData fields plus
 * loadState. Both callbacks keep the RxJava Disposable handed to onSubscribe, and onCleared
 * disposes any that is still live, so a pending request stops delivering once the view model is
 * cleared. On errors carrying a UserBean, the token and user id are saved to UserManager before
 * the CodeBean is posted.
 */
package com.fenmelor.login.viewmodule;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.login.bean.CodeBean;
import com.fenmelor.login.bean.ThirdBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.LoginRequest;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.KtUtils;

import io.reactivex.disposables.Disposable;

/**
 * Handles third-party and test login. Successes go to userLiveData and failures to codeLiveData as a
 * CodeBean.
 */
public class LoginViewModel extends BaseViewModel {
    public MutableLiveData<UserBean> userLiveData = new MutableLiveData<>();
    public MutableLiveData<CodeBean> codeLiveData = new MutableLiveData<>();

    // 请求订阅，清理时取消
    private Disposable loginDisposable = null;
    /**
     * Each call replaces the held disposable, so onCleared cancels only the latest request of each
     * kind.
     */
    private Disposable testLoginDisposable = null;

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void thirdLogin(ThirdBean thirdBean, String loginType) {
        // Loading starts here and ends in both callbacks.
        loadState.postValue(1);
        LoginRequest.thirdLoginByFacebook(thirdBean.getThirdId(), loginType, new RequestCallback<UserBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                loginDisposable = disposable;
            }

            @Override
            public void onSuccess(UserBean userBean) {
                // Success ends loading before posting the user, then records the login type and
                // reports the source.
                loadState.postValue(2);
                userLiveData.postValue(userBean);

                KtUtils.saveLastLoginType(loginType);
                ReportUtils.report(ReportBean.setPoint("Action", 1, "LoginSource", "2", "DataSta_Call_Login"));
            }

            @Override
            public void onError(ApiException e) {
                Object dataInfo = e.getDataInfo();
                if (dataInfo instanceof UserBean) {
                    UserManager.getInstance().saveToken(((UserBean) dataInfo).getToken());
                    UserManager.getInstance().setUserId(((UserBean) dataInfo).getUserId());
                }

                // Picture URL from the error payload, or "" when the payload, its userInfo or the
                // URL is missing.
                String headPicUrl;
                if (dataInfo instanceof UserBean && ((UserBean) dataInfo).getUserInfo() != null
                        && ((UserBean) dataInfo).getUserInfo().getHeadPicUrl() != null) {
                    headPicUrl = ((UserBean) dataInfo).getUserInfo().getHeadPicUrl();
                } else {
                    headPicUrl = "";
                }
                CodeBean codeBean;
                // Type "17" also carries the nickname and login type. The nickname is "" when
                // there is no payload or userInfo; otherwise getNickName is passed as it is. Other
                // types carry only the code and the picture.
                if (loginType == "17") {
                    String nickName = dataInfo instanceof UserBean && ((UserBean) dataInfo).getUserInfo() != null
                            ? ((UserBean) dataInfo).getUserInfo().getNickName() : "";
                    codeBean = new CodeBean(e.getCode(), headPicUrl, nickName, loginType);
                } else {
                    codeBean = new CodeBean(e.getCode(), headPicUrl);
                }

                codeLiveData.postValue(codeBean);
                loadState.postValue(2);
                // 120000 saves the login type as a success does and skips the failure report.
                if (120000 == (e.getCode())) {
                    KtUtils.saveLastLoginType(loginType);
                } else {
                    ReportUtils.report(ReportBean.setPoint("Action", 2, "LoginSource", "2", e.getCode(), "DataSta_Call_Login"));
                }
            }
        });
    }

    public void accountLogin(String account, String code) {

        // This path never sets loadState to 1 itself; both callbacks set it to 2. Errors carry an
        // empty picture URL, and no report is sent.
        LoginRequest.testLogin(account, code, new RequestCallback<UserBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                testLoginDisposable = disposable;
            }

            @Override
            public void onSuccess(UserBean userBean) {
                loadState.postValue(2);
                userLiveData.postValue(userBean);
            }

            @Override
            public void onError(ApiException e) {

                Object dataInfo = e.getDataInfo();
                if (dataInfo instanceof UserBean) {
                    UserManager.getInstance().saveToken(((UserBean) dataInfo).getToken());
                    UserManager.getInstance().setUserId(((UserBean) dataInfo).getUserId());
                }
                CodeBean codeBean = new CodeBean(e.getCode(), "");
                codeLiveData.postValue(codeBean);
                loadState.postValue(2);

            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes only handles that exist and aren't already disposed; a request that never
        // started leaves null.
        if (loginDisposable != null && !loginDisposable.isDisposed()) {
            loginDisposable.dispose();
        }
        if (testLoginDisposable != null && !testLoginDisposable.isDisposed()) {
            testLoginDisposable.dispose();
        }
    }
}
