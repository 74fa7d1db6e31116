package com.fenmelor.start;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.login.activity.account.AccountLoginActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.SPUtils;

import org.junit.Test;

/** S5: account + password, reached through the account dialog of the Login screen. */
public class AccountLoginTest extends StartTestBase {

    @Test
    public void omarSignsInWithAccountAndPassword() {
        StubState.User omar = seededUser(1002);
        synchronized (server.state()) {
            omar.account = "omar1002"; // the form takes accounts of six characters or more
        }
        LoginActivity login = startToLogin(R.id.bg_4);
        program.click(login, R.id.tvAccountLogin);
        Dialog dialog = program.awaitDialog();
        program.click(dialog.getWindow().getDecorView(), R.id.tv_account);

        AccountLoginActivity account = await(AccountLoginActivity.class);
        program.type(account, R.id.et_login_account, "omar1002");
        program.type(account, R.id.et_login_pwd, "pass1002");
        program.check(account, R.id.cb_check);
        program.click(account, R.id.tv_login_login);

        await(MainActivity.class);
        assertEquals(1002L, UserManager.getInstance().getUserId());
        assertEquals("tok-1002", UserManager.getInstance().getToken());
        assertEquals("16", SPUtils.getInstance().getString("user_last_login_type"));
    }
}
