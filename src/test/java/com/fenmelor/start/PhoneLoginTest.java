package com.fenmelor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.login.activity.Phone2Activity;
import com.fenmelor.login.activity.PhoneActivity;
import com.fenmelor.login.activity.SelectPhoneCountryActivity;
import com.fenmelor.user.view.FeedbackMenuDialog;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.view.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * Phone + SMS code. The seeded user Lina has the phone 1 555 000 1001: she picks the country,
 * types her number, gets a code (the server keeps it), types it and is in Main. The code screen is
 * left once by its back dialog first.
 */
public class PhoneLoginTest extends StartTestBase {

    @Test
    public void linaSignsInWithHerPhoneAndTheSmsCode() {
        LoginActivity login = startToLogin(R.id.bg_4);
        program.check(login, R.id.cbAgree);
        Phone2Activity code = toCodeScreen(login);
        // the back arrow asks first: Wait stays on the code screen; the back key asks again, Back leaves it
        program.click(code, R.id.iv_Back);
        tapInDialog(R.id.tv_wait, code.getString(R.string.wait));
        Phone2Activity asked = code;
        program.onMain(() -> asked.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        tapInDialog(R.id.tv_back, code.getString(R.string.back));
        // Login offers help after the abandoned sign-in: she closes the sheet and starts again
        program.waitFor("the help sheet", () -> ShadowDialog.getLatestDialog() instanceof FeedbackMenuDialog
                && ShadowDialog.getLatestDialog().isShowing());
        program.onMain(ShadowDialog.getLatestDialog()::onBackPressed);
        code = toCodeScreen(await(LoginActivity.class));
        program.type(code, R.id.et_login_code, server.smsCode("15550001001"));
        program.click(code, R.id.tv_login_login);

        await(MainActivity.class);
        program.waitFor("Login closed", login::isDestroyed);
        assertEquals(Collections.singletonList("MainActivity"), program.open());
        assertEquals(1001L, UserManager.getInstance().getUserId());
        assertEquals("tok-1001", UserManager.getInstance().getToken());
        assertEquals("7", SPUtils.getInstance().getString("user_last_login_type"));
        assertFalse(SPUtils.getInstance().getString("USER_SAVED_PHONE").isEmpty());
    }

    /** From Login to the SMS code screen, the code sent. */
    private Phone2Activity toCodeScreen(LoginActivity login) {
        program.click(login, R.id.tv_phone_login);

        PhoneActivity phone = await(PhoneActivity.class);
        program.type(phone, R.id.et_login_phone_num, "5550001001");
        program.check(phone, R.id.cb_check);
        program.click(phone, R.id.tv_login_country);         // the country picker
        SelectPhoneCountryActivity countries = await(SelectPhoneCountryActivity.class);
        program.clickRowShowing(countries, R.id.rcl_country_list, "1"); // United States
        phone = await(PhoneActivity.class);
        assertEquals("1", program.text(phone, R.id.tv_login_country));
        program.click(phone, R.id.tv_login_login);

        Phone2Activity code = await(Phone2Activity.class);
        program.waitFor("the SMS code", () -> server.smsCode("15550001001") != null);
        // the loading shown while the code was sent closes before the user goes on
        program.waitFor("the loading closed", () -> !(ShadowDialog.getLatestDialog() instanceof LoadingDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
        return code;
    }

    /** Taps the word in the shown dialog holding the view, and waits for the dialog to close. */
    private void tapInDialog(int viewId, String word) {
        View dialog = program.awaitDialogWith(viewId);
        com.fenmelor.account.Screens.tapText(program, () -> dialog, word);
        program.waitFor("the dialog closed", () -> !dialog.isAttachedToWindow());
    }
}
