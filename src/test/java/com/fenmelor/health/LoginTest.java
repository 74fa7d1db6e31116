/*
 * Checks the login reached from the menu's login entry. openLogin walks from the splash through
 * home and menu to LoginActivity, and the tests tap its login button, which the test setup answers
 * locally. One test checks the session lands in DidoApp.isLogin and in PrefsHelper under openid
 * and access_token. The other first syncs records under a different stored openid, then checks
 * that logging in empties the walk and sleep tables.
 */
package com.fenmelor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.R;
import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.activity.LoginActivity;
import com.fenmelor.health.activity.MenuActivity;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.global.DidoApp;

import org.junit.Test;

/** QQ login from the menu. */
public class LoginTest extends HealthTestBase {

    private LoginActivity openLogin() {
        IndexActivity home = startProgram();
        connectLater();
        tap(home.findViewById(R.id.title_left));
        MenuActivity menu = openStarted(home, MenuActivity.class).get();
        tap(menu.findViewById(R.id.ll_login_out));
        return openStarted(menu, LoginActivity.class).get();
    }

    @Test
    public void qqLoginStoresTheSessionAndCloses() {
        LoginActivity login = openLogin();
        android.view.View qq = login.findViewById(R.id.btn_login_qq);
        // the button carries its word
        assertTrue(com.fenmelor.social.Screens.texts((android.view.View) qq.getParent()).contains(login.getString(R.string.qq_sign_in)));
        tap(qq);

        assertTrue(DidoApp.isLogin);
        assertTrue(app.getmTencent().isSessionValid());
        assertEquals(app.getmTencent().getOpenId(), PrefsHelper.getString("openid", ""));
        assertEquals(app.getmTencent().getAccessToken(), PrefsHelper.getString("access_token", ""));
        // is_first reads as true when missing, so this passes only if the login stored false.
        assertTrue(!PrefsHelper.getBoolean("is_first", true));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loggingInWithAnotherAccountDropsThePreviousAccountsRecords() throws Exception {
        band.walk(1500, 10);
        int[] d1 = daysAgo(1);
        band.recordDay(d1[0], d1[1], d1[2], 6000, 45, 140, 58);
        band.recordNight(d1[0], d1[1], d1[2], 20, 150, 240, 15, 2, 6, 45);
        // Presetting an openid that differs from the session's is what makes the login below a
        // switch to another account.
        PrefsHelper.putString("openid", "someone-else");
        IndexActivity home = startProgram();
        connectBand();
        runSync();
        // A non-empty walk table here is what makes the zero counts after the login show a
        // deletion.
        assertTrue(walkRows().size() > 0);

        tap(home.findViewById(R.id.title_left));
        MenuActivity menu = openStarted(home, MenuActivity.class).get();
        tap(menu.findViewById(R.id.ll_login_out));
        LoginActivity login = openStarted(menu, LoginActivity.class).get();
        tap(login.findViewById(R.id.btn_login_qq));

        assertEquals(0, walkRows().size());
        assertEquals(0, sleepRows().size());
        assertEquals(app.getmTencent().getOpenId(), PrefsHelper.getString("openid", ""));
    }
}
