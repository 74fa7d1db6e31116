package com.fenmelor.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.rooms.RoomTestBase;
import com.fenmelor.user.activity.HistoryActivity;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;


/**
 * History: Lina enters her lounge and Omar's room and leaves them; the visits are kept on the device
 * under her id, Me counts them, and her room history (tapped on Me) lists both rooms on the screen, Omar's
 * with how many are in it now; its row of her lounge enters it again.
 */
public class RoomHistoryTest extends RoomTestBase {

    @Test
    public void linaSeesTheRoomsSheVisited() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO); // a history row enters once the microphone is allowed
        RoomActivity lounge = enterByJoin(1001, 2001);
        program.click(lounge, R.id.id_room_info_more_bt);
        program.click(lounge, R.id.tv_finish_room_bt);
        MainActivity main = await(MainActivity.class);
        program.waitFor("the room left", () -> AudioRoomManager.getInstance().getRoomId() == -1
                && !serverRoom(2001).members.contains(1001L));
        // the rooms tab's tip on game rooms, shown on leaving a room, closes at a touch
        program.waitFor("the game-room tip", () -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow tip = program.call(() -> shadowOf(app).getLatestPopupWindow());
        program.click(tip.getContentView(), R.id.game_room_layout);
        program.waitFor("the tip closed", () -> !tip.isShowing());

        tapRoomInList(main, "Cairo nights");
        RoomActivity room = awaitRoom(2002);
        program.click(room, R.id.id_room_info_more_bt);
        program.click(room, R.id.tv_finish_room_bt);
        await(MainActivity.class);
        program.waitFor("the room left", () -> AudioRoomManager.getInstance().getRoomId() == -1
                && !serverRoom(2002).members.contains(1001L));

        // Me: the avatar on the messages tab
        MeActivity me = Screens.me(program, main);
        program.waitFor("Me counts two visited rooms", () -> "2".equals(((TextView) me.findViewById(R.id.textViewFour)).getText().toString()));

        program.click(me, R.id.num_7f0a0ca1); // Me's history row
        HistoryActivity history = await(HistoryActivity.class);
        program.waitFor("the rooms' counts from the server", () -> history.getAdapter().getNumbers() != null);
        program.waitFor("both visited rooms on the screen", () -> texts(history.getWindow().getDecorView()).contains("Lina's lounge")
                && texts(history.getWindow().getDecorView()).contains("Cairo nights"));
        assertEquals(String.valueOf(serverRoom(2002).members.size()), readRow(() -> history.getWindow().getDecorView(), "Cairo nights",
                row -> ((TextView) row.findViewById(R.id.number)).getText().toString()));
        tapRow(history, "Lina's lounge");
        awaitRoom(2001);
    }
}
