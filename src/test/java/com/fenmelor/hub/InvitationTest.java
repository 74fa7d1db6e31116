/*
 * An end-to-end test that drives the app's screens against the stub server. A newcomer signs up
 * with an invite code, and the test then checks their own invitation page. After signing out
 * through Settings, the test signs in as Lina with her account and checks her invite page. Server
 * records are read from server.state() while holding its lock.
 */
package com.fenmelor.hub;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fenmelor.home.activity.InvitationActivity;
import com.fenmelor.account.Screens;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.CompletionActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.login.activity.account.AccountLoginActivity;
import com.fenmelor.room.R;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.SettingsActivity;

import org.junit.Test;

/**
 * A newcomer signs up with Lina's invite code; their invitation page shows their own code and
 * no code entry (the server knows the code they entered). Signed in again as Lina, her invite entry
 * shows her code, the one friend who used it and the commission waiting (none: nothing accrues it
 * without a recharge).
 */
public class InvitationTest extends StartTestBase {

    /** Me's "invite friends" row. */
    static final int INVITE_ROW = 2131362825;

    @Test
    public void invitationPageShowsTheCodeAndTheInvitees() {
        LoginActivity login = startToLogin(com.fenmelor.R.id.bg_1);
        // The agreement box is checked before the login button, which leads to the
        // profile-completion screen.
        program.check(login, com.fenmelor.R.id.cbAgree);
        program.click(login, com.fenmelor.R.id.btn_tiktok_login);
        CompletionActivity completion = await(CompletionActivity.class);
        program.type(completion, com.fenmelor.R.id.nickNameEdit, "Newcomer");
        program.click(completion, com.fenmelor.R.id.male);
        // The country is filled in asynchronously, so the test waits for it before submitting, so
        // that the profile sent carries it.
        program.waitFor("a country from the device region", () -> completion.mViewModel.bean.getCountry() != null);
        program.type(completion, com.fenmelor.R.id.phoneEdit, "IVRT");
        program.click(completion, com.fenmelor.R.id.submit_text);
        MainActivity main = await(MainActivity.class);
        closeSignUpReward();
        Hub.awaitUser(program, "Newcomer");
        Hub.meRow(program, Screens.me(program, main), INVITE_ROW);

        InvitationActivity mine = await(InvitationActivity.class);
        // Looks up the server-side record that the sign-up created, which is where the server
        // stores the newcomer's own code.
        StubState.User newcomer = userWhere(u -> "Newcomer".equals(u.nickName));
        // The null check waits for the server to assign a code before comparing it with the page.
        program.waitFor("the newcomer's own code", () -> newcomer.inviteCode != null && newcomer.inviteCode.equals(text(mine, R.id.tvInviteCode)));
        program.settle(500);
        assertEquals(View.GONE, (int) program.call(() -> mine.findViewById(R.id.btnInputInviteCode).getVisibility()));

        // signed out, Lina signs in with her account
        program.onMain(mine::onBackPressed);
        program.click(await(com.fenmelor.home.activity.MeActivity.class), com.fenmelor.R.id.num_7f0a0aed);
        program.click(await(SettingsActivity.class), com.fenmelor.R.id.tv_logout);
        Dialog confirm = program.awaitDialog();
        program.click(confirm.getWindow().getDecorView(), com.fenmelor.R.id.tv_sure_dialog);
        login = await(LoginActivity.class);
        program.click(login, com.fenmelor.R.id.tvAccountLogin);
        // Chooses account login in the sheet that the account-login link opens.
        program.click(program.awaitDialog().getWindow().getDecorView(), com.fenmelor.R.id.tv_account);
        AccountLoginActivity account = await(AccountLoginActivity.class);
        program.type(account, com.fenmelor.R.id.et_login_account, "lina1001");
        program.type(account, com.fenmelor.R.id.et_login_pwd, "pass1001");
        program.check(account, com.fenmelor.R.id.cb_check);
        program.click(account, com.fenmelor.R.id.tv_login_login);
        main = await(MainActivity.class);
        Hub.awaitUser(program, "Lina");
        Hub.meRow(program, Screens.me(program, main), INVITE_ROW);

        InvitationActivity invite = await(InvitationActivity.class);
        String oneInvitee = invite.getString(R.string.invite_member_count, "1");
        // All three values are awaited together because they fill in separately, and text()
        // returns null for a missing view, so the check keeps waiting instead of throwing.
        program.waitFor("the invite code, the invitee and no commission yet", () ->
                "IVRT".equals(text(invite, R.id.tvInviteCode)) && oneInvitee.equals(text(invite, R.id.tvInviteMemberCount))
                        && "0".equals(text(invite, R.id.tvGoldCount)));
        // Lina's server record shows no commission, because nothing in this flow recharges.
        synchronized (server.state()) {
            assertEquals(0, seededUser(1001).inviteGold);
        }
    }

    /**
     * Returns null when the id is not in the layout.
     */
    private static String text(InvitationActivity a, int id) {
        TextView t = a.findViewById(id);
        return t == null ? null : t.getText().toString();
    }
}
