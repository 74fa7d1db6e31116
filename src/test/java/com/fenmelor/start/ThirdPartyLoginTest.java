package com.fenmelor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenmelor.R;
import com.fenmelor.login.activity.CompletionActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.SPUtils;

import org.junit.Test;

import java.util.Arrays;

/**
 * S3: signing in with TikTok (the stand-in grants the authorization at once and returns to the
 * app's entry activity): the server makes an account for the identity and answers 120000 (profile
 * not completed); the app keeps the session and opens the completion screen.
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
        StubState.User account = userWhere(u -> u.thirdKey != null && u.thirdKey.startsWith("17:standin-tiktok-code-"));
        assertNotNull("the server made an account for the TikTok identity", account);
        assertEquals(account.token, UserManager.getInstance().getToken());
        assertEquals(account.userId, UserManager.getInstance().getUserId());
        assertEquals("17", completion.getIntent().getStringExtra("from"));
        assertEquals("17", SPUtils.getInstance().getString("user_last_login_type"));
    }
}
