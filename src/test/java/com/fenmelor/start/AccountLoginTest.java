/*
 * Drives sign-in by account and password, from Login's account dialog to AccountLoginActivity. The
 * stored device id matters because the stub server keeps the picture code per device, and
 * server.imageCode(device) reads it. Three wrong passwords must each add exactly one refusal
 * toast, after which the verify row shows and the server holds a code. A code that is sure to be
 * wrong must empty the field while a code stays available. The server's current code then opens
 * MainActivity, and the stored user id, token and last login type are checked.
 */
package com.fenmelor.start;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.login.activity.account.AccountLoginActivity;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Account + password, reached through the account dialog of the Login screen. After three
 * wrong passwords the server asks for the picture code; a wrong one is refused and replaced.
 */
public class AccountLoginTest extends StartTestBase {

    @Test
    public void omarSignsInWithAccountPasswordAndThePictureCode() {
        LoginActivity login = startToLogin(R.id.bg_4);
        program.click(login, R.id.tvAccountLogin);
        Dialog dialog = program.awaitDialog();
        program.click(dialog.getWindow().getDecorView(), R.id.tv_account);

        AccountLoginActivity account = await(AccountLoginActivity.class);
        // The picture code is looked up under this id, so it must exist before any attempt.
        program.waitFor("the device id", () -> !SPUtils.getInstance().getString("DEVICES_ID_TOKEN261").isEmpty());
        String device = SPUtils.getInstance().getString("DEVICES_ID_TOKEN261");
        program.type(account, R.id.et_login_account, "omar1002");
        program.check(account, R.id.cb_check);
        String refused = account.getString(com.fenmelor.room.R.string.text_bind_login_error);
        for (int i = 1; i <= 3; i++) {
            program.type(account, R.id.et_login_pwd, "wrong100" + i);
            program.settle(1100); // the button ignores a tap within 1 s of the previous one
            program.click(account, R.id.tv_login_login);
            // An effectively final copy of i for the lambda; the total must equal i, so a toast
            // left over from an earlier attempt cannot satisfy the wait.
            int toasts = i;
            program.waitFor("the refusal " + i, () -> ShadowToast.shownToastCount() == toasts
                    && refused.equals(ShadowToast.getTextOfLatestToast()));
        }
        View row = account.findViewById(R.id.bg_verify_code);
        program.waitFor("the picture code", () -> row.getVisibility() == View.VISIBLE && server.imageCode(device) != null);

        // a wrong picture code is refused; the next one is shown
        String first = server.imageCode(device);
        program.type(account, R.id.et_login_pwd, "pass1002");
        // The typed code differs from the shown one in its first digit, so it is always refused:
        // for a code "1234" this types "2000", for "5678" it types "1000".
        program.type(account, R.id.et_login_verify_code, first.charAt(0) == '1' ? "2000" : "1000");
        program.settle(1100);
        program.click(account, R.id.tv_login_login);
        EditText code = account.findViewById(R.id.et_login_verify_code);
        // The emptied field and a code present on the server mark the refusal; the code read next
        // is the replacement.
        program.waitFor("the code refused and replaced", () -> code.length() == 0 && server.imageCode(device) != null);
        program.type(account, R.id.et_login_verify_code, server.imageCode(device));
        program.settle(1100);
        program.click(account, R.id.tv_login_login);

        await(MainActivity.class);
        assertEquals(1002L, UserManager.getInstance().getUserId());
        assertEquals("tok-1002", UserManager.getInstance().getToken());
        assertEquals("16", SPUtils.getInstance().getString("user_last_login_type"));
    }
}
