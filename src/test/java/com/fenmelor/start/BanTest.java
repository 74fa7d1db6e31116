package com.fenmelor.start;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import app.common.ActivityTracker;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.login.activity.Phone2Activity;
import com.fenmelor.login.activity.PhoneActivity;
import com.fenmelor.login.activity.SelectPhoneCountryActivity;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * An admin bans the signed-in user on the server; the system account's notice over the IM
 * shows the ban dialog with its end, the session ends and "OK" leads to Login. Signing in again
 * with her phone and SMS code, she is refused while the ban lasts.
 */
public class BanTest extends StartTestBase {

    @Test
    public void bannedUserIsToldAndSignedOut() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.waitFor("IM signed in", () -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);

        long until = System.currentTimeMillis() + 86_400_000L;
        server.ban(1001, until);

        Dialog dialog = program.awaitDialog();
        String end = DateTimeUtils.millis2String(until, DateTimeUtils.getYYYY_MM_DD_HH_MM_SS());
        String shown = program.call(() -> ((android.widget.TextView) dialog.findViewById(com.fenmelor.room.R.id.tv_content_dialog)).getText().toString());
        assertTrue(shown, shown.contains(end));
        assertTrue(UserManager.getInstance().getToken().isEmpty());
        // Sure opens the sign-in; a request that the server refuses for the cleared token may open it first, over the dialog
        View sure = program.call(() -> dialog.findViewById(com.fenmelor.room.R.id.tv_sure_dialog));
        program.waitFor("the sign-in screen", () -> {
            if (ActivityTracker.getInstance().getCurrentActivity() instanceof LoginActivity) return true;
            Program.touchIfTouchable(sure);
            return false;
        });
        LoginActivity login = await(LoginActivity.class);

        program.check(login, R.id.cbAgree);
        program.click(login, R.id.tv_phone_login);
        PhoneActivity phone = await(PhoneActivity.class);
        program.type(phone, R.id.et_login_phone_num, "5550001001");
        program.check(phone, R.id.cb_check);
        program.click(phone, R.id.tv_login_country);
        program.clickRowShowing(await(SelectPhoneCountryActivity.class), R.id.rcl_country_list, "1");
        program.click(await(PhoneActivity.class), R.id.tv_login_login);
        Phone2Activity code = await(Phone2Activity.class);
        program.waitFor("the SMS code", () -> server.smsCode("15550001001") != null);
        program.type(code, R.id.et_login_code, server.smsCode("15550001001"));
        program.click(code, R.id.tv_login_login);

        String refused = app.getString(com.fenmelor.room.R.string.you_are_ban, "");
        program.waitFor("the sign-in refused", () -> ShadowToast.showedToast(refused));
        program.settle(500);
        assertSame(code, program.top());
        assertTrue(UserManager.getInstance().getToken().isEmpty());
    }
}
