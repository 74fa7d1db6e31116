/*
 * Checks the start path: DidoApp is the instance getInstance returns, with a CrashHandler and a
 * Tencent object, and PrefsHelper writes land in the "shanshui_pref" file; startProgram then gives
 * the home screen, stored as app.indexActivity with its band service bound.
 */
package com.fenmelor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.common.CrashHandler;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.global.DidoApp;

import org.junit.Test;

/** The program's start, DidoApp then the launcher SplashActivity, which opens the home screen. */
public class StartTest extends HealthTestBase {

    @Test
    public void applicationPreparesPrefsQqAndCrashCaptureThenSplashOpensHome() {
        assertSame(app, DidoApp.getInstance());
        assertTrue(appCrashHandler instanceof CrashHandler);
        assertNotNull(app.getmTencent());
        PrefsHelper.putInt("person_age", 31);
        // Reading the value back from that file under mode 0 shows which file PrefsHelper writes.
        assertEquals(31, app.getSharedPreferences("shanshui_pref", 0).getInt("person_age", 0));

        IndexActivity home = startProgram();

        assertSame(home, app.indexActivity);
        assertNotNull("the band service is bound", home.bluetoothLeService);
    }
}
