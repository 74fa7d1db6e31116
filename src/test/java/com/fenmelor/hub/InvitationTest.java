package com.fenmelor.hub;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fenmelor.home.activity.InvitationActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.fragment.MessageFragment;
import com.fenmelor.room.R;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * H13: Me's invite entry shows the user's invite code and the commission their invitees earned;
 * collecting it moves the coins to the user's balance on the server.
 */
public class InvitationTest extends StartTestBase {

    /** Me's "invite friends" row. */
    static final int INVITE_ROW = 2131362825;

    @Test
    public void collectInvitationCommission() {
        StubState.User lina = seededUser(1001);
        synchronized (server.state()) {
            seededUser(1003).inviterId = 1001;
            lina.inviteGold = 300;
        }
        long goldBefore = lina.gold;
        signedInEarlier(lina);
        launch();
        MainActivity main = await(MainActivity.class);
        Hub.awaitUser(program, "Lina");
        program.click(Hub.tab(program, main, 3, MessageFragment.class), R.id.iv_avatar);
        Hub.meRow(program, await(MeActivity.class), INVITE_ROW);

        InvitationActivity invite = await(InvitationActivity.class);
        program.waitFor("the invite code and the commission", () ->
                "IVRT".equals(text(invite, R.id.tvInviteCode)) && "300".equals(text(invite, R.id.tvGoldCount)));
        program.click(invite, R.id.btnCollect);
        program.waitFor("the collected commission", () ->
                "0".equals(text(invite, R.id.tvGoldCount)) && "300".equals(text(invite, R.id.tvReceiveGoldCount)));
        synchronized (server.state()) {
            assertEquals(goldBefore + 300, lina.gold);
            assertEquals(0, lina.inviteGold);
        }
    }

    private static String text(InvitationActivity a, int id) {
        TextView t = a.findViewById(id);
        return t == null ? null : t.getText().toString();
    }
}
