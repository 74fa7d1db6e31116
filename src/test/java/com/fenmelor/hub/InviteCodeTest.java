package com.fenmelor.hub;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.fenmelor.home.activity.InvitationActivity;
import com.fenmelor.account.Screens;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.R;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * H13: within three days of registering (a newcomer, signed up just now), a user enters the code of
 * the friend who invited them; the server records the inviter and the entry goes away.
 */
public class InviteCodeTest extends com.fenmelor.rooms.RoomTestBase {

    @Test
    public void newUserEntersTheInvitersCode() {
        MainActivity main = signUpNewcomer();
        Hub.awaitUser(program, "Newcomer");
        StubState.User newcomer = userWhere(u -> "Newcomer".equals(u.nickName));
        Hub.meRow(program, Screens.me(program, main), InvitationTest.INVITE_ROW);

        InvitationActivity invite = await(InvitationActivity.class);
        program.waitFor("the invite code entry", () ->
                invite.findViewById(R.id.btnInputInviteCode).getVisibility() == View.VISIBLE);
        program.click(invite, R.id.btnInputInviteCode);
        Dialog dialog = program.awaitDialog();
        program.type(dialog.getWindow().getDecorView(), R.id.inputEdit, "IVRT");
        program.click(dialog.getWindow().getDecorView(), R.id.submitButton);
        program.waitFor("the entry gone", () ->
                invite.findViewById(R.id.btnInputInviteCode).getVisibility() == View.GONE);
        synchronized (server.state()) {
            assertEquals(1001, newcomer.inviterId);
        }
    }
}
