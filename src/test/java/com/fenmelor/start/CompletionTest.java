package com.fenmelor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.CompletionActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.room.activity.SelectCountryActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * A new account (server code 120000) completes its profile (the chosen birthday and country
 * shown), with the invite code of the friend who invited it, and lands in Main, Login closed,
 * where its sign-up reward is shown.
 */
public class CompletionTest extends StartTestBase {

    @Test
    public void newUserCompletesTheProfileAndLandsInMain() {
        LoginActivity login = startToLogin(R.id.bg_1);
        program.check(login, R.id.cbAgree);
        program.click(login, R.id.btn_tiktok_login);
        CompletionActivity completion = await(CompletionActivity.class);

        program.type(completion, R.id.nickNameEdit, "Newcomer");
        program.click(completion, R.id.male);
        program.waitFor("a country from the device region", () -> completion.mViewModel.bean.getCountry() != null);
        // the birthday picker opens on 25 February 2000; Egypt (EG) chosen, named in Arabic
        program.click(completion, R.id.birthday_text);
        android.view.View picker = program.awaitDialog().getWindow().getDecorView();
        com.fenmelor.account.Screens.tapText(program, () -> picker, completion.getString(R.string.time_picker_confirm));
        program.click(completion, R.id.arrow_icon);
        program.clickRowShowing(await(SelectCountryActivity.class), R.id.rcl_view, "EG");
        program.waitFor("the birthday and country shown", () -> program.describe(completion).contains("25/02/2000")
                && program.describe(completion).contains("مصر"));
        // an invite code nobody has is refused; Lina's is taken
        program.type(completion, R.id.phoneEdit, "IVZZZZ");
        program.click(completion, R.id.submit_text);
        String unknown = completion.getString(com.fenmelor.room.R.string.text_login_invite_code_no);
        program.waitFor("the unknown code refused", () -> unknown.equals(ShadowToast.getTextOfLatestToast()));
        program.type(completion, R.id.phoneEdit, "IVRT");
        program.settle(1100); // the button ignores a tap within 1 s of the previous one
        program.click(completion, R.id.submit_text);

        await(MainActivity.class);
        // the system account tells of the new account's reward: the seed's new-user gold
        assertEquals("1000", closeSignUpReward());
        // the session began: Login, left below, closes
        program.waitFor("Login closed", login::isDestroyed);
        assertEquals(Collections.singletonList("MainActivity"), program.open());
        StubState.User me = userWhere(u -> u.userId == UserManager.getInstance().getUserId());
        assertNotNull(me);
        assertTrue("the server completed the profile", me.completed);
        assertEquals("Newcomer", me.nickName);
        assertEquals(1, me.sex);
        assertEquals(1001, me.inviterId);
    }
}
