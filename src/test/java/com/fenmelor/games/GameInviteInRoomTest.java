package com.fenmelor.games;

import static org.junit.Assert.assertTrue;

import com.fenmelor.game.ui.GameActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.view.notify.GameInviteView;

import org.junit.Test;

/**
 * From a voice room: Lina is in Cairo nights when Omar invites her to his UNO room; she taps the
 * banner over the voice room, which closes, and his game room's screen opens with her in it.
 */
public class GameInviteInRoomTest extends InRoomBase {

    @Test
    public void linaLeavesTheVoiceRoomForOmarsGameRoom() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        Rooms.enter(program, main, "Cairo nights");
        program.settle(1100);   // taps within a second of the last count as one; the banner shows 3 s

        OtherUser.post(server, "tok-1002", "game_room_invite_user", "gameRoomId", "3001", "inviteUser", "1001");
        GameInviteView[] banner = new GameInviteView[1];
        program.waitFor("the invitation banner", () -> (banner[0] = GameInviteTest.shownInvite()) != null);
        program.clickWhenShown("the invitation banner", () -> banner[0].getChildAt(0));

        GameActivity game = await(GameActivity.class);
        program.waitFor("Omar on his seat", () -> program.describe(game).contains("Omar"));
        synchronized (server.state()) {
            assertTrue(server.state().gameRoomList().get(0).members.contains(1001L));
        }
    }
}
