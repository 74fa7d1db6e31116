package com.fenmelor.start;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;

/**
 * S7: an admin bans the signed-in user on the server; the system account's notice over the IM
 * shows the ban dialog with its end, the session ends and "OK" leads to Login.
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
        program.click(dialog.getWindow().getDecorView(), com.fenmelor.room.R.id.tv_sure_dialog);
        await(LoginActivity.class);
    }
}
