package com.fenmelor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.KeyEvent;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.CompletionActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.login.activity.Phone2Activity;
import com.fenmelor.login.activity.PhoneActivity;
import com.fenmelor.login.activity.SelectPhoneCountryActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.view.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Branch: a phone the server does not know yet gets code 120000, which opens completion; the user
 * leaves the form by its tip dialog's Sure, back to sign-in, and signs in again by TikTok: one new form
 * opens, and once it is completed Main closes both Logins.
 */
public class NewAccountCompletionBranchTest extends StartTestBase {

    @Test
    public void unknownPhoneGetsCode120000AndTheCompletionScreen() {
        LoginActivity login = startToLogin(R.id.bg_1);
        program.check(login, R.id.cbAgree);
        program.click(login, R.id.tv_phone_login);
        PhoneActivity phone = await(PhoneActivity.class);
        program.type(phone, R.id.et_login_phone_num, "5550009999");
        program.check(phone, R.id.cb_check);
        program.click(phone, R.id.tv_login_country);
        program.clickRowShowing(await(SelectPhoneCountryActivity.class), R.id.rcl_country_list, "1");
        program.click(await(PhoneActivity.class), R.id.tv_login_login);
        Phone2Activity code = await(Phone2Activity.class);
        program.waitFor("the SMS code", () -> server.smsCode("15550009999") != null);
        // the loading shown while the code was sent closes before the user goes on
        program.waitFor("the loading closed", () -> !(ShadowDialog.getLatestDialog() instanceof LoadingDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
        program.type(code, R.id.et_login_code, server.smsCode("15550009999"));
        program.click(code, R.id.tv_login_login);

        await(CompletionActivity.class);
        StubState.User created = userWhere(u -> "15550009999".equals(u.phone));
        assertNotNull(created);
        assertFalse(created.completed);
        // the 120000 answer carried the new account: its session is kept for the completion step
        assertEquals(created.token, UserManager.getInstance().getToken());
        assertFalse(program.history().contains("MainActivity"));

        // Close asks first: Cancel stays on the form; the back key asks again, and Sure leaves it for sign-in
        CompletionActivity completion = await(CompletionActivity.class);
        program.click(completion, R.id.close_icon);
        View tip = program.awaitDialogWith(R.id.tv_cancel);
        com.fenmelor.account.Screens.tapText(program, () -> tip, completion.getString(R.string.cancel));
        program.waitFor("the tip closed", () -> !tip.isAttachedToWindow());
        program.onMain(() -> completion.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        View again = program.awaitDialogWith(R.id.tv_sure);
        com.fenmelor.account.Screens.tapText(program, () -> again, completion.getString(R.string.sure));
        LoginActivity signIn = program.await(LoginActivity.class);
        assertEquals("", UserManager.getInstance().getToken());

        // signed in again by TikTok from the new Login (the first one lies below the form): one form at the first tap
        program.check(signIn, R.id.cbAgree);
        program.click(signIn, R.id.btn_tiktok_login);
        CompletionActivity tikTok = await(CompletionActivity.class);
        assertEquals("17", tikTok.getIntent().getStringExtra("from"));
        assertEquals(Arrays.asList("LoginActivity", "CompletionActivity", "LoginActivity", "CompletionActivity"), program.open());
        program.type(tikTok, R.id.nickNameEdit, "Newcomer");
        program.click(tikTok, R.id.male);
        program.waitFor("a country from the device region", () -> tikTok.mViewModel.bean.getCountry() != null);
        program.click(tikTok, R.id.submit_text);
        await(MainActivity.class);
        closeSignUpReward();
        // Main closed every Login: Back from Main finds none
        program.waitFor("both Logins closed", () -> login.isDestroyed() && signIn.isDestroyed());
        assertEquals(Arrays.asList("CompletionActivity", "MainActivity"), program.open());
    }
}
