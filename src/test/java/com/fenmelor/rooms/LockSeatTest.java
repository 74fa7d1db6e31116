package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.start.Program;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomMicMenuDialog;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * The owner locks an empty seat from the seat menu; the server then refuses it to a member (140011); the menu then offers to unlock it.
 * The owner's chat shows the lock once (the server tells the others) and the unlock the server tells the room.
 */
public class LockSeatTest extends RoomTestBase {

    @Test
    public void ownerLocksSeatTwoThenUnlocksIt() {
        RoomActivity room = enterByJoin(1002, 2002);
        StubState.Room cairo = serverRoom(2002);

        tapSeat(room, 1);
        RoomMicMenuDialog menu = awaitFragment(room, RoomMicMenuDialog.class);
        tapRow(menu::getView, app.getString(R.string.lock));
        program.waitFor("the second seat locked on the server", () -> cairo.lockedSeats.contains(1));

        asUser(1003, "join_room", "roomId=2002");
        String answer = asUser(1003, "up_room", "roomId=2002&index=2");
        assertTrue(answer, answer.contains("140011"));
        assertEquals(0, cairo.mics[1]);

        program.settle(600);
        tapSeat(room, 1);
        RoomMicMenuDialog again = awaitFragment(room, RoomMicMenuDialog.class);
        tapRow(again::getView, app.getString(R.string.un_lock));
        program.waitFor("the second seat unlocked on the server", () -> cairo.lockedSeats.isEmpty());
        String locked = app.getString(R.string.text_mic_lock).replace("%1$s", "Omar").replace(" %2$s", "");
        String unlocked = app.getString(R.string.text_mic_unlock).replace("%1$s", "Omar").replace(" %2$s", "");
        program.waitFor("the unlock in the chat", () -> chatLines(room, unlocked) == 1);
        assertEquals(1, (long) program.call(() -> chatLines(room, locked)));
    }

    /** How many lines the room's chat shows with the text. */
    static long chatLines(RoomActivity room, String text) {
        RecyclerView chat = room.findViewById(R.id.rcl_chat_view);
        if (chat == null || chat.getAdapter() == null) return 0;
        long n = 0;
        for (int i = 0; i < chat.getChildCount(); i++) {
            n += shows(chat.getChildAt(i), text) ? 1 : 0;
        }
        return n;
    }
}
