package com.fenmelor.account;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.AccountCancellationActivity;
import com.fenmelor.user.activity.SettingsActivity;

import org.junit.Test;

/**
 * Lina deletes her account from Settings: she types the confirmation word, confirms once the
 * dialog's countdown is over, and the server no longer has her; she is back at Login.
 */
public class AccountDeletionTest extends StartTestBase {

    @Test
    public void linaDeletesHerAccount() {
        signedInEarlier(seededUser(1001));
        launch();
        program.click(Screens.me(program, await(MainActivity.class)), R.id.num_7f0a0aed);
        program.click(await(SettingsActivity.class), R.id.tv_account_cancellation);
        AccountCancellationActivity delete = await(AccountCancellationActivity.class);
        program.type(delete, R.id.editText, "dido");
        program.click(delete, R.id.textView);

        View confirm = program.awaitDialogWith(R.id.tv_log_off);
        program.settle(21_500);
        program.click(confirm, R.id.tv_log_off);
        await(LoginActivity.class);
        synchronized (server.state()) {
            assertFalse(server.users().stream().anyMatch(u -> u.userId == 1001));
        }
    }
}
