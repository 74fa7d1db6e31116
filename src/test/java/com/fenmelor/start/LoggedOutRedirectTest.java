package com.fenmelor.start;

import static org.junit.Assert.assertFalse;

import com.fenmelor.login.activity.LoginActivity;

import org.junit.Test;

/** Branch: the splash's route "main" sends a signed-out user to "login" instead. */
public class LoggedOutRedirectTest extends StartTestBase {

    @Test
    public void signedOutUserIsSentFromMainToLogin() {
        languageChosenEarlier();
        launch();
        await(LoginActivity.class);
        assertFalse(program.history().contains("MainActivity"));
        assertFalse(program.history().contains("SelectLanguageActivity"));
    }
}
