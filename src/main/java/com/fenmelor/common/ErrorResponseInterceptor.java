/*
 * Checks every OkHttp response for an application error code without consuming its body. intercept
 * buffers and copies the body, parses it as a BaseBean and, when code is non-zero, posts
 * handleErrorCode to the handler, so the reaction runs on that handler's looper rather than on the
 * network thread. handleErrorCode maps known codes to toasts, a version-update dialog, navigation
 * to the completion or login screen, or a forced logout with a delayed prompt; unknown codes do
 * nothing. The response is always returned unchanged, so callers still receive the error body.
 */
package com.fenmelor.common;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.common.ActivityTracker;
import com.fenmelor.login.activity.CompletionActivity;
import com.fenmelor.login.activity.SplashActivity;
import com.fenmelor.room.R;
import com.fenmelor.user.view.VersionUpdateDialog;
import com.lee.module_base.api.bean.BaseBean;
import com.lee.module_base.api.bean.staticbean.VersionUpdateBean;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class ErrorResponseInterceptor implements Interceptor {

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the interceptor; all UI reactions are posted here.
     */
    private Handler handler = new Handler();


    /**
     * Both prompts go through showLoginPrompt and differ only in their message text.
     */
    private void onLoginExpired() {
        showLoginPrompt(ResourceHelper.getString(R.string.login_expired_desc));
    }

    private void onServerUpgrade() {
        showLoginPrompt(ResourceHelper.getString(R.string.server_upgrade_desc));
    }

    private void handleErrorCode(BaseBean baseBean) {
        switch (baseBean.code) {
            case 600:
                // The data payload of the error body is what showVersionUpdate converts into a
                // VersionUpdateBean.
                showVersionUpdate(baseBean.data);
                break;
            // Skips navigation when the completion screen is already current, so it is not opened
            // twice, and before the session began: the login screens open it with the answer's
            // account themselves.
            case 120000:
                Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
                if (currentActivity instanceof CompletionActivity || !UserManager.getInstance().isLogin()) {
                    return;
                }
                DidoRouter.getInstance().build("completion").navigation();
                break;
            case 401://登录过期
                // The 401 and 506 cases share this flow. Secondary screens are closed. If a
                // session exists, any audio room is left, the user is logged out, and the prompt
                // is shown 100 ms later, so it reads the current activity only after these steps
                // have run. Without a session the user is sent straight to login.
                ActivityTracker.getInstance().closeNonMainActivities();
                //判断是否登录了
                if (UserManager.getInstance().isLogin()) {
                    //判断是否有在房间
                    if (AudioRoomManager.getInstance().isInRoom()) {
                        AudioRoomManager.getInstance().finishRoom();
                    }
                    UserManager.getInstance().logout();
                    //提示框要弹
                    handler.postDelayed(this::onLoginExpired, 100);
                } else {
                    // With no current screen, or with the splash screen showing, there is nowhere
                    // to navigate from, so the code is ignored.
                    Activity current = ActivityTracker.getInstance().getCurrentActivity();
                    if (current == null) {
                        return;
                    }
                    if (current instanceof SplashActivity) {
                        return;
                    }
                    DidoRouter.getInstance().build("login").navigation(current);
                }
                break;
            case 20001://内容包含违规词
                ToastUtils.showShort(ResourceHelper.getString(R.string.content_violation));
                break;
            case 70072://余额不足
            case 70097:
                ToastUtils.showShort(ResourceHelper.getString(R.string.diamond_for_gold));
                break;
            case 10031://对方已被封号
                ToastUtils.showShort(R.string.other_user_are_ban);
                break;
            case 120019://被禁言
                // ext.len is read as a number of seconds and formatted into the message; a missing
                // len shows nothing, while a non-numeric one is caught and printed.
                if (baseBean.ext != null) {
                    try {
                        Object endTime = baseBean.ext.get("len");
                        if (endTime != null) {
                            String time = DateTimeUtils.secToTime2(Long.parseLong(endTime.toString()));
                            ToastUtils.showShort(ResourceHelper.format(R.string.you_are_ban,time));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without ext the message is still shown, with an empty time.
                    ToastUtils.showShort(ResourceHelper.format(R.string.you_are_ban,""));
                }
                break;
            case 1000000000://1b 设备号被封  不弹框
                ToastUtils.showShort(ResourceHelper.format(R.string.device_has_been_banned_for_violations,""));
                break;
            case 140038://被封号
                ToastUtils.showShort(ResourceHelper.format(R.string.you_are_ban,""));
                break;
            case 320009://代理名被占用
                ToastUtils.showShort(ResourceHelper.getString(R.string.agency_name_not_available));
                break;
            case 506://服务器维护升级中，请稍后重试
                ActivityTracker.getInstance().closeNonMainActivities();
                //判断是否登录了
                if (UserManager.getInstance().isLogin()) {
                    //判断是否有在房间
                    if (AudioRoomManager.getInstance().isInRoom()) {
                        AudioRoomManager.getInstance().finishRoom();
                    }
                    UserManager.getInstance().logout();
                    //提示框要弹
                    handler.postDelayed(this::onServerUpgrade, 100);
                } else {
                    Activity current = ActivityTracker.getInstance().getCurrentActivity();
                    if (current == null) {
                        return;
                    }
                    if (current instanceof SplashActivity) {
                        return;
                    }
                    DidoRouter.getInstance().build("login").navigation(current);
                }
                break;
            default:
                break;
        }
    }

    private void showLoginPrompt(String desc) {
        // The splash screen is skipped, and a null activity gets neither toast nor navigation, so
        // the prompt appears only over a regular screen.
        Activity current = ActivityTracker.getInstance().getCurrentActivity();
        if (current instanceof SplashActivity) {
            return;
        }
        if (current != null) {
            ToastUtils.showLong(desc);
            DidoRouter.getInstance().build("login").navigation(current);
        }
    }

    private void showVersionUpdate(Object data) {
        Activity current = ActivityTracker.getInstance().getCurrentActivity();
        if (current instanceof SplashActivity) {
            return;
        }
        try {
            // data arrives as a generic object from Gson, so it is turned back into JSON and
            // parsed again as VersionUpdateBean; any failure, including one while showing the
            // dialog, is printed and swallowed.
            String dataString = GsonUtil.GsonString(data);
            VersionUpdateBean versionUpdateBean = GsonUtil.GsonToBean(dataString, VersionUpdateBean.class);
            VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(current, versionUpdateBean);
            versionUpdateDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody responseBody = response.body();
        // OkHttp reports -1 when the length is unknown, so only a body declared as empty is
        // skipped below.
        long contentLength = responseBody.contentLength();
        BufferedSource source = responseBody.source();
        // Requesting Long.MAX_VALUE bytes forces the whole body into the source buffer.
        source.request(Long.MAX_VALUE);//缓冲整个body
        Buffer buffer = source.getBuffer();
        // UTF-8 is the fallback when the response declares no content type or no charset.
        Charset charset = StandardCharsets.UTF_8;

        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        if (contentLength != 0) {
            // A clone is read so the original buffer stays full and the caller can still read the
            // body.
            String bodyString = buffer.clone().readString(charset);
            BaseBean data = null;
            try {
                // A body that is not JSON leaves data null, and the response passes through
                // untouched.
                data = GsonUtil.GsonToBean(bodyString, BaseBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (data != null && data.code != 0) {
                // data is reassigned above, so the lambda needs this effectively final copy.
                BaseBean finalData = data;
                handler.post(() -> handleErrorCode(finalData));
            }
        }
        return response;
    }

}
