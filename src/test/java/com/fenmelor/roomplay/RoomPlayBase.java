package com.fenmelor.roomplay;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.rooms.RoomTestBase;
import com.fenmelor.start.Program;

/** Signs a seeded user in, starts the program and enters a room the way a user does. */
abstract class RoomPlayBase extends RoomTestBase {

    protected MainActivity main;

    /** User userId, signed in earlier, reaches Main and enters room roomId by a tap on it in the rooms tab's list. */
    protected RoomActivity enterRoom(long userId, long roomId) {
        signedInEarlier(seededUser(userId));
        launch();
        main = await(MainActivity.class);
        tapRoomInList(main, serverRoom(roomId).roomTitle);
        return awaitRoom(roomId);
    }

    /** Opens the room's action menu (the bottom bar's menu button) and taps its entry of the text. */
    protected void fromMenu(RoomActivity room, int text) {
        program.settle(1000); // the button drops a tap within a second of the one before
        program.click(room, com.fenmelor.room.R.id.iv_more);
        tapRow(() -> shown(room.findViewById(com.fenmelor.room.R.id.recycler_view_action)), room.getString(text));
    }

    /** Lays the list out (a phone-sized window) and clicks view childId of the row at position. */
    protected void clickInRow(RecyclerView rv, int position, int childId) {
        program.clickWhenShown("row " + position + " of the list", () -> {
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() <= position) return null;
            Program.layOut(rv);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            return h == null ? null : childId == 0 ? h.itemView : h.itemView.findViewById(childId);
        });
    }

    /**
     * Another user's app talks to the server: a form POST to the key with the user's token;
     * answers the envelope's text.
     */
    protected String asUser(long userId, String key, String form) {
        String answer = super.asUser(userId, key, form);
        if (!answer.startsWith("{\"code\":0")) throw new AssertionError(key + " answered " + answer);
        return answer;
    }
}
