package com.fenmelor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory;
import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.CompletionActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.SettingsActivity;
import com.fenmelor.user.view.FeedbackMenuDialog;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.view.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/**
 * Signing in with TikTok (the stand-in grants the authorization at once and returns to the
 * app's entry activity): the server makes an account for the TikTok user and answers 120000 (profile
 * not completed); the app keeps the session and opens the completion screen. Completed (the region
 * follows the country), logged out and signed in with TikTok again, the user is back in the same
 * account, in Main, without completion. Logged out and banned since, she is refused at her next
 * TikTok sign-in: Login says why, closes its loading and offers help.
 */
public class ThirdPartyLoginTest extends StartTestBase {

    @Test
    public void tikTokSignInCreatesTheAccountAndOpensCompletion() {
        LoginActivity login = startToLogin(R.id.bg_1);
        program.check(login, R.id.cbAgree);
        program.click(login, R.id.btn_tiktok_login);

        CompletionActivity completion = await(CompletionActivity.class);
        // the 120000 answer opens completion once, over the one Login
        assertEquals(Arrays.asList("LoginActivity", "CompletionActivity"), program.open());

        assertTrue(program.history().contains("TikTokEntryActivity"));
        StubState.User account = userWhere(u -> ("17:" + TikTokOpenApiFactory.OPEN_ID).equals(u.thirdKey));
        assertNotNull("the server made an account for the TikTok user", account);
        assertEquals(account.token, UserManager.getInstance().getToken());
        assertEquals(account.userId, UserManager.getInstance().getUserId());
        assertEquals("17", completion.getIntent().getStringExtra("from"));
        assertEquals("17", SPUtils.getInstance().getString("user_last_login_type"));

        program.type(completion, R.id.nickNameEdit, "Newcomer");
        program.click(completion, R.id.male);
        program.waitFor("a country from the device region", () -> completion.mViewModel.bean.getCountry() != null);
        program.click(completion, R.id.submit_text);
        MainActivity main = await(MainActivity.class);
        closeSignUpReward();
        synchronized (server.state()) {
            assertEquals("the region of the country chosen (United States)", 1, account.region);
        }

        program.click(com.fenmelor.account.Screens.me(program, main), R.id.num_7f0a0aed);
        program.click(await(SettingsActivity.class), R.id.tv_logout);
        program.click(program.awaitDialog().getWindow().getDecorView(), R.id.tv_sure_dialog);
        LoginActivity again = await(LoginActivity.class);
        program.settle(1100);
        program.check(again, R.id.cbAgree);
        program.click(again, R.id.btn_tiktok_login);
        await(MainActivity.class);
        assertEquals(account.userId, UserManager.getInstance().getUserId());
        assertEquals(Collections.singletonList("MainActivity"), program.open());
        assertEquals(1, program.history().stream().filter("CompletionActivity"::equals).count());

        program.click(com.fenmelor.account.Screens.me(program, await(MainActivity.class)), R.id.num_7f0a0aed);
        program.click(await(SettingsActivity.class), R.id.tv_logout);
        program.click(program.awaitDialog().getWindow().getDecorView(), R.id.tv_sure_dialog);
        LoginActivity refused = await(LoginActivity.class);
        server.ban(account.userId, System.currentTimeMillis() + 86_400_000L);
        program.settle(1100);
        program.check(refused, R.id.cbAgree);
        program.click(refused, R.id.btn_tiktok_login);
        String banned = app.getString(com.fenmelor.room.R.string.you_are_ban, "");
        program.waitFor("the sign-in refused", () -> ShadowToast.showedToast(banned));
        program.waitFor("the help sheet", () -> ShadowDialog.getLatestDialog() instanceof FeedbackMenuDialog
                && ShadowDialog.getLatestDialog().isShowing());
        program.waitFor("the loading closed", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        assertSame(refused, program.top());
        assertTrue(UserManager.getInstance().getToken().isEmpty());
    }
}
