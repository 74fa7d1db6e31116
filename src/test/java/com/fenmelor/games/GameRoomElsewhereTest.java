package com.fenmelor.games;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.game.ui.GameActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Leaving: Lina joins Omar's UNO room from his invitation (sent as soon as her socket is up, her
 * app still starting) and closes it; her app stops beating
 * but the server keeps her there for a while, so when Sara invites her to her Ludo room the server
 * says she is in another game room, and Lina chooses to go back to Omar's. Once her beats have
 * been missed long enough, Omar's room no longer has her.
 */
public class GameRoomElsewhereTest extends StartTestBase {

    @Test
    public void linaIsSentBackToTheGameRoomSheLeftMomentsAgo() {
        signedInEarlier(seededUser(1001));
        boolean[] tapped = Banners.tapNextInvite(program);   // she taps the banner once it shows
        OtherUser.inviteOnceOnline(server, "tok-1002", "3001", 1001);   // Omar invites her as soon as her socket is up
        launch();
        MainActivity main = await(MainActivity.class);
        program.waitFor("the invitation banner, and her tap on it", () -> tapped[0]);
        GameActivity omars = await(GameActivity.class);
        program.waitFor("Omar on his seat", () -> program.describe(omars).contains("Omar"));
        program.settle(1100);   // taps within a second of the last count as one
        program.click(omars, R.id.iv_game_close_button);
        await(MainActivity.class);

        acceptInvitation("tok-1003", "3002");
        Dialog[] ask = new Dialog[1];
        program.waitFor("the question to go back", () -> (ask[0] = shownDialogSaying(main.getString(R.string.in_game_room_tip))) != null);
        program.click(program.call(() -> ask[0].getWindow().getDecorView()), R.id.tv_sure_dialog);
        GameActivity back = await(GameActivity.class);
        program.waitFor("Omar's room again", () -> program.describe(back).contains("Omar"));
        synchronized (server.state()) {
            assertTrue(server.state().gameRoomList().get(0).members.contains(1001L));
            assertFalse(server.state().gameRoomList().get(1).members.contains(1001L));
        }

        // Lina closes it again; her last beat is three minutes old when Omar next looks at the room.
        program.settle(1100);
        program.click(back, R.id.iv_game_close_button);
        await(MainActivity.class);
        synchronized (server.state()) {
            server.state().gameRoomList().get(0).beats.computeIfPresent(1001L, (id, at) -> at - 181_000);
        }
        String room = OtherUser.post(server, "tok-1002", "query_third_game_room", "gameRoomId", "3001");
        assertTrue(room, room.contains("\"userCount\":1"));
    }

    private static Dialog shownDialogSaying(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView content = d.isShowing() ? d.findViewById(R.id.tv_content_dialog) : null;
            if (content != null && text.equals(content.getText().toString())) return d;
        }
        return null;
    }

    /** Another user (by token) invites Lina to the game room; she taps the banner. */
    private void acceptInvitation(String token, String gameRoomId) {
        program.settle(1100);   // taps within a second of the last count as one
        boolean[] tapped = Banners.tapNextInvite(program);
        OtherUser.post(server, token, "game_room_invite_user", "gameRoomId", gameRoomId, "inviteUser", "1001");
        program.waitFor("the invitation banner, and her tap on it", () -> tapped[0]);
    }
}
