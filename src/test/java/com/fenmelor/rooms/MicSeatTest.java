package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/**
 * The seats lie side by side in their grid; in a room whose seats are for its members only, the server refuses a seat to a guest and the
 * app offers to join: she joins, then taps a free seat and takes it on the server, switches the own
 * microphone from the bottom bar, then leaves the seat from the own user card.
 */
public class MicSeatTest extends RoomTestBase {

    @Test
    public void takeAFreeSeatThenLeaveIt() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RoomActivity room = enterByJoin(1001, 2002);
        StubState.Room cairo = serverRoom(2002);
        program.waitFor("the seats side by side in the grid", () -> {
            androidx.recyclerview.widget.RecyclerView seats = room.findViewById(R.id.mics_container);
            for (int i = 0; i < seats.getChildCount(); i++) {
                android.view.View c = seats.getChildAt(i), p = i > 0 ? seats.getChildAt(i - 1) : null;
                if (c.getLeft() < 0 || c.getRight() > seats.getWidth() || p != null && p.getTop() == c.getTop() && p.getRight() > c.getLeft()) return false;
            }
            return seats.getChildCount() > 4;
        });

        // the owner locks the fourth seat: the room hears it
        asUser(1002, "lock_mic", "roomId=2002&index=4");
        program.waitFor("the fourth seat locked in the app", () -> AudioRoomManager.getInstance().getMicInfoList().get(3).getMicState() == 2);

        // the owner keeps the seats for the room's members: Lina's tap is refused, the app offers to join
        asUser(1002, "room_apply_mic_model", "roomId=2002&applyMicModel=1");
        program.waitFor("the members-only seats in the app", () -> AudioRoomManager.getInstance().isMemberRoom());
        tapSeat(room, 1);
        android.app.Dialog join = program.awaitDialog();
        android.view.View offer = program.call(() -> join.getWindow().getDecorView());
        program.waitFor("the offer to join", () -> texts(offer).contains(app.getString(R.string.only_member_can_up_mic)));
        assertEquals(0, cairo.mics[1]);
        program.click(offer, R.id.tv_sure_dialog);
        program.waitFor("Lina in the fan club on the server", () -> cairo.fans.contains(1001L));

        program.settle(600);
        tapSeat(room, 1);
        program.waitFor("Lina on seat 1 on the server", () -> cairo.mics[1] == 1001L);
        program.waitFor("the app knows it is on the mic", () -> AudioRoomManager.getInstance().isOnMic());
        program.waitFor("the talk button in the bottom bar", () -> room.findViewById(R.id.iv_open_talk).isShown());
        boolean talking = AudioRoomManager.getInstance().isOpenTalk();
        program.click(room, R.id.iv_open_talk);
        program.waitFor("the own microphone switched", () -> AudioRoomManager.getInstance().isOpenTalk() != talking);

        tapSeat(room, 1);
        program.waitFor("the own user card", () -> room.findViewById(R.id.tv_user_card_menu_up_down).isShown());
        program.settle(600); // a second tap within half a second counts as a double click
        program.click(room, R.id.tv_user_card_menu_up_down);
        program.waitFor("seat 1 free on the server", () -> cairo.mics[1] == 0);
        program.waitFor("the app knows it left the mic", () -> !AudioRoomManager.getInstance().isOnMic());
        assertTrue(cairo.members.contains(1001L));
        assertFalse(program.call(() -> room.findViewById(R.id.iv_open_talk).isShown()));
    }
}
