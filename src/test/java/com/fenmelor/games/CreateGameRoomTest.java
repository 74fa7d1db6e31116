package com.fenmelor.games;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomOwnerDialog;
import com.fenmelor.social.Screens;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.sud.CreateSudGameActivity;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/**
 * G3, creating a game room: from the game tab's create button Lina picks Dominoes and its
 * 100-gold playground; her room becomes a Dominoes game room (type 16) and she is in it. Her
 * room's lock (code 2580, set beforehand from her room's owner menu) shows on the create screen, and the
 * game room keeps it.
 */
public class CreateGameRoomTest extends com.fenmelor.rooms.RoomTestBase {

    @Test
    public void linaTurnsHerRoomIntoADominoesRoomAtTicket100() {
        // she locks her lounge from its owner menu, and leaves it
        RoomActivity room = enterByJoin(1001, 2001);
        program.click(room, R.id.iv_room_model_set);
        RoomOwnerDialog menu = awaitFragment(room, RoomOwnerDialog.class);
        tapRow(menu::getView, app.getString(R.string.lock_room));
        Dialog password = program.awaitDialog();
        View box = program.call(() -> password.getWindow().getDecorView());
        program.type(box, R.id.id_et_input_code_1, "2");
        program.type(box, R.id.id_et_input_code_2, "5");
        program.type(box, R.id.id_et_input_code_3, "8");
        program.type(box, R.id.id_et_input_code_4, "0");
        program.click(box, R.id.iv_btn);
        program.waitFor("the lounge locked on the server", () -> "2580".equals(serverRoom(2001).cipher));
        program.onMain(() -> menu.getDialog().onBackPressed());
        program.waitFor("the owner menu closed", () -> !menu.isAdded());
        program.click(room, R.id.id_room_info_more_bt);
        program.click(room, R.id.tv_finish_room_bt);
        MainActivity main = await(MainActivity.class);
        // the rooms tab shows its game-room tip once; she closes it by tapping it
        program.waitFor("the game-room tip", () -> {
            android.widget.PopupWindow tip = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
            return tip != null && tip.isShowing() && tip.getContentView().findViewById(R.id.game_room_layout) != null;
        });
        program.click(program.call(() -> org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView()), R.id.game_room_layout);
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
