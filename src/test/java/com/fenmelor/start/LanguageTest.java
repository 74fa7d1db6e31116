package com.fenmelor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.login.activity.SelectLanguageActivity;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.SPUtils;

import org.junit.Test;

import java.util.Collections;

/** Choosing the app language on first run switches the app to it and opens Login. */
public class LanguageTest extends StartTestBase {

    @Test
    public void choosingTurkishSwitchesTheAppAndOpensLogin() {
        launch();
        SelectLanguageActivity language = await(SelectLanguageActivity.class);
        // the user reads the choices: the one that says "Türkçe"
        android.view.View turkish = program.call(() -> {
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            language.getWindow().getDecorView().findViewsWithText(found, "Türkçe", android.view.View.FIND_VIEWS_WITH_TEXT);
            return found.isEmpty() ? null : (android.view.View) found.get(0).getParent();
        });
        program.tap(turkish);
        LoginActivity login = await(LoginActivity.class);

        assertEquals("400", SPUtils.getInstance().getString("language_code"));
        assertEquals("400", UserManager.getInstance().getLanguage());
        assertTrue(SPUtils.getInstance().getBoolean("user_select_native_language"));
        assertEquals("tr", login.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // the language screen started Login with CLEAR_TASK: nothing is left below it
        assertEquals(Collections.singletonList("LoginActivity"), program.open());
    }
}
