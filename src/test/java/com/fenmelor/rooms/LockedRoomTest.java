package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A locked room asks for its password, refuses a wrong one with a message and lets the user in with the right one. */
public class LockedRoomTest extends RoomTestBase {

    @Test
    public void enterALockedRoomWithItsPassword() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);

        tapRoomInList(main, "Quiet corner");
        typePassword("9999");
        program.waitFor("the wrong password told", () ->
                main.getString(R.string.room_input_password_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(serverRoom(2003).members.contains(1001L));
        assertFalse(program.history().contains("RoomActivity"));

        program.settle(600);
        tapRow(main, "Quiet corner");
        View box = awaitDialogWith(R.id.id_et_input_code_1);
        program.type(box, R.id.id_et_input_code_1, "1");
        program.type(box, R.id.id_et_input_code_1, "11");   // the same digit typed again into its box: it keeps one
        assertEquals("1", program.call(() -> ((android.widget.TextView) box.findViewById(R.id.id_et_input_code_1)).getText().toString()));
        program.type(box, R.id.id_et_input_code_2, "2");      // focus moves on to the third box
        program.onMain(() -> {                                // one backspace takes back the 2 only
            box.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            box.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        });
        assertEquals("", program.call(() -> ((android.widget.TextView) box.findViewById(R.id.id_et_input_code_2)).getText().toString()));
        assertEquals("1", program.call(() -> ((android.widget.TextView) box.findViewById(R.id.id_et_input_code_1)).getText().toString()));
        typePassword("1234");
        RoomActivity room = await(RoomActivity.class);
        program.waitFor("the member joined on the server", () -> serverRoom(2003).members.contains(1001L));
        program.waitFor("the room's title on screen", () -> onScreen(room, "Quiet corner"));
    }

    /** Types the four digits into the password dialog and confirms. */
    private void typePassword(String digits) {
        View dialog = awaitDialogWith(R.id.id_et_input_code_1);
        int[] boxes = {R.id.id_et_input_code_1, R.id.id_et_input_code_2, R.id.id_et_input_code_3, R.id.id_et_input_code_4};
        for (int i = 0; i < 4; i++) {
            program.type(dialog, boxes[i], digits.substring(i, i + 1));
        }
        program.settle(1100); // the button drops a tap within a second of the last one (CheckUtils.isFastDoubleClick)
        program.click(dialog, R.id.iv_btn);
    }
}
