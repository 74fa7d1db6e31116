package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.activity.RoomAnnouncementActivity;
import com.fenmelor.room.dialog.RoomOwnerDialog;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/**
 * The owner opens the owner menu and locks the room with a password: the server keeps it.
 * He then changes the notice: the server keeps it, and the room's change it tells the apps keeps
 * the title, the lock and the public chat as they are.
 */
public class OwnerMenuTest extends RoomTestBase {

    @Test
    public void ownerLocksTheRoomFromTheMenu() {
        RoomActivity room = enterByJoin(1002, 2002);
        StubState.Room cairo = serverRoom(2002);

        program.click(room, R.id.iv_room_model_set);
        RoomOwnerDialog menu = awaitFragment(room, RoomOwnerDialog.class);
        tapRow(menu::getView, app.getString(R.string.lock_room));

        Dialog password = program.awaitDialog();
        View box = program.call(() -> password.getWindow().getDecorView());
        program.type(box, R.id.id_et_input_code_1, "4");
        program.type(box, R.id.id_et_input_code_2, "3");
        program.type(box, R.id.id_et_input_code_3, "2");
        program.type(box, R.id.id_et_input_code_4, "1");
        program.click(box, R.id.iv_btn);
        program.waitFor("the room locked on the server", () -> "4321".equals(cairo.cipher));
        program.waitFor("the app knows the room's password", () -> "4321".equals(AudioRoomManager.getInstance().getRoomInfoBean().getCipher()));

        program.settle(600);
        tapRow(menu::getView, app.getString(R.string.room_owner_menu_announcement)); // the menu stays open
        RoomAnnouncementActivity notice = await(RoomAnnouncementActivity.class);
        program.type(notice, R.id.num_7f0a029f, "Quiz night at nine");
        tapText(() -> notice.getWindow().getDecorView(), app.getString(R.string.save));
        program.waitFor("the notice on the server", () -> "Quiz night at nine".equals(cairo.roomNotice));
        asUser(1003, "room_message", "roomId=2002&content=Sounds%20fun"); // told after the room's change
        program.waitFor("Sara's word in the chat", () -> LockSeatTest.chatLines(room, "Sounds fun") == 1);
        assertEquals("Cairo nights", program.text(room, R.id.id_room_info_title));
        assertEquals(1, AudioRoomManager.getInstance().getRoomInfoBean().getRoomChatArea());
        assertEquals(2, AudioRoomManager.getInstance().getRoomInfoBean().getRoomState());
    }
}
