/*
 * Drives one whole first-run sign-up through the screens and prints each step: language choice,
 * phone number and country, SMS code, profile, then Main. Every step awaits the next activity
 * before acting on it, because each click is what opens that next screen. The server supplies the
 * SMS code, which is read back and typed in. The run ends by printing the signed-in user's id,
 * token and the screen history.
 */
package com.fenmelor.start;

import android.app.Activity;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.CompletionActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.login.activity.Phone2Activity;
import com.fenmelor.login.activity.PhoneActivity;
import com.fenmelor.login.activity.SelectLanguageActivity;
import com.fenmelor.login.activity.SelectPhoneCountryActivity;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.view.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: runs the program under Robolectric from its launcher against the stand-in
 * server, signs a new user in (phone + SMS code, then the profile) and reaches Main, printing
 * each screen it reaches and what that screen shows.
 *
 *     mvn -B -o test -Dtest=StartProgram
 *
 * (Not a *Test class, so the normal test run leaves it out.)
 */
public class StartProgram extends StartTestBase {

    /**
     * The number typed on the phone screen; the code screen's country prefix followed by this
     * number gives the key the server's SMS code is looked up by.
     */
    private static final String PHONE = "5550002026";

    @Test
    public void run() {
        say("stand-in server at " + server.url());
        // Prints each activity as it comes up, so screen changes show between the steps' own
        // lines.
        program.setOnScreen(a -> say("-> screen " + a.getClass().getSimpleName()));
        launch();

        SelectLanguageActivity language = show(await(SelectLanguageActivity.class));
        say("   choosing English");
        program.click(language, R.id.bg_4);

        LoginActivity login = show(await(LoginActivity.class));
        say("   accepting the terms, signing in by phone");
        program.check(login, R.id.cbAgree);
        program.click(login, R.id.tv_phone_login);

        PhoneActivity phone = show(await(PhoneActivity.class));
        say("   typing " + PHONE + ", choosing the country");
        program.type(phone, R.id.et_login_phone_num, PHONE);
        program.check(phone, R.id.cb_check);
        program.click(phone, R.id.tv_login_country);
        SelectPhoneCountryActivity countries = await(SelectPhoneCountryActivity.class);
        // Lets the country list settle before it is described and a row is clicked.
        program.settle(300);
        show(countries);
        program.clickRowShowing(countries, R.id.rcl_country_list, "1");
        // Picking a country returns to the phone screen, so it is awaited again and later clicks
        // go to the instance now on top.
        phone = show(await(PhoneActivity.class));
        say("   asking for the SMS code");
        program.click(phone, R.id.tv_login_login);

        Phone2Activity code = show(await(Phone2Activity.class));
        // For example, a shown prefix "+1" gives "+15550002026", the same string used for
        // server.smsCode below.
        String full = program.text(code, R.id.tv_login_country) + PHONE;
        program.waitFor("the SMS code", () -> server.smsCode(full) != null);
        // Typing waits both for the server to have sent a code and for any LoadingDialog to close,
        // so the code is not entered under the loading.
        program.waitFor("the loading closed", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        say("   the server texted " + server.smsCode(full) + " to " + full + "; typing it");
        program.type(code, R.id.et_login_code, server.smsCode(full));
        program.click(code, R.id.tv_login_login);

        CompletionActivity completion = show(await(CompletionActivity.class));
        say("   new account " + UserManager.getInstance().getUserId() + ": completing the profile");
        program.type(completion, R.id.nickNameEdit, "Newcomer");
        program.click(completion, R.id.male);
        // Submitting waits until the view model holds a country, which is filled without any input
        // here.
        program.waitFor("the country", () -> completion.mViewModel.bean.getCountry() != null);
        program.click(completion, R.id.submit_text);

        MainActivity main = await(MainActivity.class);
        program.settle(1000);
        show(main);
        say("signed in as " + UserManager.getInstance().getUserId() + " (" + UserManager.getInstance().getToken()
                + "); screens: " + program.history());
    }

    private <A extends Activity> A show(A a) {
        // Prints the description returned through program.call and hands the activity back, so
        // calls chain as show(await(...)).
        say("   " + program.call(() -> program.describe(a)));
        return a;
    }

    private static void say(String line) {
        System.out.println("[start] " + line);
        // Flushing keeps these lines in order with the rest of the test output.
        System.out.flush();
    }
}
