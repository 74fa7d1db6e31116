package com.fenmelor.start;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenmelor.R;
import com.fenmelor.login.activity.LoginActivity;

import org.junit.Test;

/** Choosing Arabic on first run turns the app's screens right to left (the manifest supports RTL). */
public class RightToLeftTest extends StartTestBase {

    @Test
    public void choosingArabicTurnsTheScreensRightToLeft() {
        LoginActivity login = startToLogin(R.id.bg_1);
        assertEquals("ar", login.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, (int) program.call(() -> login.getWindow().getDecorView().getLayoutDirection()));
    }
}
