/*
 * Checks that logging out from Settings, opened from Me and confirmed in a dialog, lands on Login
 * with no session token left.
 */
package com.fenmelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.SettingsActivity;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;

/** From Settings (opened from Me) Lina logs out, confirms, and is at Login without a session. */
public class SettingsLogoutTest extends StartTestBase {

    @Test
    public void linaLogsOutFromSettings() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.click(Screens.me(program, main), R.id.num_7f0a0aed);
        SettingsActivity settings = await(SettingsActivity.class);

        program.click(settings, R.id.tv_logout);
        Dialog confirm = program.awaitDialog();
        program.click(confirm.getWindow().getDecorView(), R.id.tv_sure_dialog);

        await(LoginActivity.class);
        // A null token and an empty one both count as signed out.
        assertTrue(UserManager.getInstance().getToken() == null || UserManager.getInstance().getToken().isEmpty());
        // Login must be the only open screen, so Main and Settings are gone.
        assertEquals("[LoginActivity]", program.open().toString());
    }
}
