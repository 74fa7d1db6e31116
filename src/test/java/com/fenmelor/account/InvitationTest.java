package com.fenmelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.fenmelor.R;
import com.fenmelor.home.activity.InvitationActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

/**
 * Lina opens her invitations from the Me hub; the server gives her an invite code, and her
 * WhatsApp share goes out as a plain-text send (no app on this host answers it).
 */
public class InvitationTest extends StartTestBase {

    @Test
    public void linaGetsHerCodeAndSharesIt() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        MeActivity me = Screens.me(program, main);
        program.click(me, R.id.num_7f0a0409);

        InvitationActivity invite = await(InvitationActivity.class);
        program.waitFor("her code", () -> "IVRT".equals(program.text(invite, R.id.tvInviteCode)));
        assertEquals("IVRT", seededUser(1001).inviteCode);

        program.click(invite, R.id.btnInviteFriend);
        program.click(program.awaitDialogWith(R.id.wechatMomentsButton), R.id.wechatMomentsButton);
        program.waitFor("the share", () -> program.history().contains("(android.intent.action.SEND)"));
        assertTrue(program.history().toString(), program.history().contains("(android.intent.action.SEND)"));
    }
}
