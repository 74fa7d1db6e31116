package com.fenmelor.hub;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.fenmelor.home.activity.InvitationActivity;
import com.fenmelor.account.Screens;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.R;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * Within three days of registering (a newcomer, signed up just now), a user enters the code of
 * the friend who invited them; the server records the inviter and the entry goes away. A recall
 * text copied before opening the app shows who recalls Sara, and she accepts it by his code.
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

    @Test
    public void saraAcceptsOmarsRecall() {
        StubState.User sara = seededUser(1003);
        signedInEarlier(sara);
        // Omar's recall text, copied from a message: Main shows who recalls her, then the code entry
        program.onMain(() -> ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", "《<regression>》#IVRU#")));
        launch();
        MainActivity main = await(MainActivity.class);
        View recall = program.awaitDialogWith(R.id.secondButton);
        program.waitFor("Omar recalling her, a friend", () -> "Omar".equals(text(recall, R.id.titleText))
                && main.getString(R.string.my_friend).equals(text(recall, R.id.messageText)));
        Screens.tapText(program, () -> recall, main.getString(R.string.recall_enter_code));
        View entry = program.awaitDialogWith(R.id.inviteInput);
        program.type(entry, R.id.inviteInput, "IVRU");
        program.click(entry, R.id.confirmButton);
        program.waitFor("the code entry closed", () -> !entry.isAttachedToWindow());
        synchronized (server.state()) {
            assertEquals(1002, sara.recalledBy);   // the server took Omar's recall
        }
    }

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
