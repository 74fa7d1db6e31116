package com.fenmelor.hub;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fenmelor.home.activity.InvitationActivity;
import com.fenmelor.account.Screens;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.R;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * H13: Me's invite entry shows the user's invite code, how many friends used it and the
 * commission waiting (none: nothing accrues it without a recharge).
 */
public class InvitationTest extends StartTestBase {

    /** Me's "invite friends" row. */
    static final int INVITE_ROW = 2131362825;

    @Test
    public void invitationPageShowsTheCodeAndTheInvitees() {
        StubState.User lina = seededUser(1001);
        synchronized (server.state()) {
            seededUser(1003).inviterId = 1001;
        }
        signedInEarlier(lina);
        launch();
        MainActivity main = await(MainActivity.class);
        Hub.awaitUser(program, "Lina");
        Hub.meRow(program, Screens.me(program, main), INVITE_ROW);

        InvitationActivity invite = await(InvitationActivity.class);
        String oneInvitee = invite.getString(R.string.invite_member_count, "1");
        program.waitFor("the invite code, the invitee and no commission yet", () ->
                "IVRT".equals(text(invite, R.id.tvInviteCode)) && oneInvitee.equals(text(invite, R.id.tvInviteMemberCount))
                        && "0".equals(text(invite, R.id.tvGoldCount)));
        synchronized (server.state()) {
            assertEquals(0, lina.inviteGold);
        }
    }

    private static String text(InvitationActivity a, int id) {
        TextView t = a.findViewById(id);
        return t == null ? null : t.getText().toString();
    }
}
