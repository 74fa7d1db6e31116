package com.fenmelor.start;

import android.app.Activity;

import com.fenmelor.Wiki;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.login.activity.SelectLanguageActivity;
import com.fenmelor.login.activity.SplashActivity;
import com.fenmelor.stub.server.StubServer;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

import java.util.function.Predicate;

/**
 * Each test starts the program as a device does (StartRunner: the manifest's content providers,
 * among them Android Startup's, then Wiki), and then from its launcher activity (Program), against
 * a fresh stand-in server. The main looper runs on its own thread, as on a device. The program
 * keeps its state in static singletons, so each test class runs in a JVM of its own (surefire
 * reuseForks=false) and holds one test.
 */
@RunWith(StartRunner.class)
@Config(application = Wiki.class, shadows = {Program.Microphone.class, Program.Speaker.class, Program.Switcher.class, Program.DeviceAssetList.class})
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public abstract class StartTestBase {

    protected StubServer server;
    protected Program program;
    protected Wiki app;

    @Before
    public void startServer() {
        if (System.getProperty("start.log") != null) {
            // -Dstart.log=1 shows the program's log (LogUtils / android.util.Log)
            ShadowLog.stream = System.out;
        }
        app = (Wiki) RuntimeEnvironment.getApplication();
        server = StubServer.start();
        program = new Program();
    }

    @After
    public void stopAll() {
        if (program != null) {
            program.close();
        }
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the program from its launcher. */
    protected void launch() {
        program.start(SplashActivity.class);
    }

    protected <A extends Activity> A await(Class<A> type) {
        return program.await(type);
    }

    /** First run: from the launcher through language selection (the given choice) to Login. */
    protected LoginActivity startToLogin(int languageChoice) {
        launch();
        SelectLanguageActivity language = await(SelectLanguageActivity.class);
        program.click(language, languageChoice);
        return await(LoginActivity.class);
    }

    /** A new account's first Main shows its sign-up reward; the user closes it by OK. Returns the gold shown. */
    protected String closeSignUpReward() {
        android.view.View award = program.awaitDialogWith(com.fenmelor.R.id.tv_gold_1);
        android.widget.TextView gold = award.findViewById(com.fenmelor.R.id.tv_gold_1);
        program.waitFor("the reward bound", () -> gold.getText().length() > 0);
        String shown = program.call(() -> gold.getText().toString());
        com.fenmelor.account.Screens.tapText(program, () -> award, app.getString(com.fenmelor.R.string.dialog_ok));
        program.waitFor("the reward closed", () -> !award.isAttachedToWindow());
        return shown;
    }

    /** A user who signed in on an earlier run: language chosen, session token kept. */
    protected void signedInEarlier(StubState.User user) {
        SPUtils.getInstance().put("user_select_native_language", true);
        // on earlier days the room asked the user to take a seat (UpMicGuideDialog) the three times it asks
        SPUtils.getInstance().put("firstInstallUpMicAllNum", 3);
        UserManager.getInstance().saveToken(user.token);
        UserManager.getInstance().setUserId(user.userId);
    }

    /** A user who chose the language on an earlier run and is signed out. */
    protected void languageChosenEarlier() {
        SPUtils.getInstance().put("user_select_native_language", true);
    }

    protected StubState.User seededUser(long userId) {
        return userWhere(u -> u.userId == userId);
    }

    /** The server's account matching the test, or null. */
    protected StubState.User userWhere(Predicate<StubState.User> test) {
        synchronized (server.state()) {
            for (StubState.User u : server.users()) {
                if (test.test(u)) return u;
            }
            return null;
        }
    }
}
