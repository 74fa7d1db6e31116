package com.fenmelor.games;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.social.Screens;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.sud.CreateSudGameActivity;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/**
 * Creating a game room: from the game tab's create button Lina picks Dominoes and its
 * 100-gold playground; her room becomes a Dominoes game room (type 16) and she is in it. Her
 * room's lock (code 2580, set earlier) shows on the create screen, and the
 * game room keeps it.
 */
public class CreateGameRoomTest extends com.fenmelor.rooms.RoomTestBase {

    @Test
    public void linaTurnsHerRoomIntoADominoesRoomAtTicket100() {
        asUser(1001, "room_update_state_v2", "roomId=2001&cipher=2580&state=2");   // she locked her lounge earlier
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        Rooms.loaded(program);
        Screens.tab(program, main, 0);   // the game tab
        program.click(program.awaitDialogWith(R.id.maskView), R.id.maskView);   // she closes its rare gift bag
        program.settle(600);   // taps closer together count as one (CheckUtils.isFastDoubleClick)
        program.click(main, R.id.createRoom);

        CreateSudGameActivity create = await(CreateSudGameActivity.class);
        Rooms.loaded(program);
        View screen = create.getWindow().getDecorView();
        program.waitFor("her room's lock code", () ->
                "0".equals(((TextView) create.findViewById(R.id.fourthInput)).getText().toString()));
        program.clickWhenShown("the games to pick from", () -> Lists.rowShowing(screen, R.id.gameList, "Dominoes"));
        program.clickWhenShown("the playgrounds of Dominoes", () -> {
            DialogFragment tickets = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("GameTicketDialog");
            return tickets == null || tickets.getDialog() == null ? null
                    : Lists.rowShowing(tickets.getDialog().getWindow().getDecorView(), R.id.ticketList, "100");
        });

        await(RoomActivity.class);
        assertEquals(2001L, AudioRoomManager.getInstance().getRoomId());
        synchronized (server.state()) {
            StubState.Room lounge = server.rooms().stream().filter(r -> r.roomId == 2001).findFirst().get();
            assertEquals(16, lounge.roomType);
            assertEquals("2580", lounge.cipher);
        }
    }
}
