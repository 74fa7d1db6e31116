package com.fenmelor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.R;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.user.view.FeedbackMenuDialog;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.view.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The other two sign-ins: Facebook and Google hand off to their (served) SDKs' screens. With
 * no Play services and no Facebook app on this host, both come back without an account: Login
 * stays, says why (Google's status code mapped to its toast), and no account is made.
 */
public class FacebookGoogleSignInTest extends StartTestBase {

    @Test
    public void googleAndFacebookComeBackUnsignedToLogin() {
        LoginActivity login = startToLogin(R.id.bg_4);
        int accounts = server.users().size();
        program.check(login, R.id.cbAgree);

        program.click(login, R.id.tv_google_login);
        program.waitFor("Google's screen answered", () -> program.history().contains("SignInHubActivity") && program.top() == login);
        program.waitFor("the toast", () -> login.getString(R.string.text_no_with_google).equals(ShadowToast.getTextOfLatestToast()));

        // Login offers help (customer service, feedback) after the failed sign-in: she closes the sheet
        program.waitFor("the help sheet", () -> ShadowDialog.getLatestDialog() instanceof FeedbackMenuDialog
                && ShadowDialog.getLatestDialog().isShowing());
        program.onMain(ShadowDialog.getLatestDialog()::onBackPressed);
        program.waitFor("the loading closed", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        program.click(login, R.id.tv_facebook_login);
        program.waitFor("Facebook's screen answered", () -> program.history().contains("FacebookActivity") && program.top() == login);

        assertEquals(accounts, server.users().size());
        assertTrue(UserManager.getInstance().getToken().isEmpty());
    }
}
