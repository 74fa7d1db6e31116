/*
 * The owner (user 1002) joins room 2002 and works through the owner menu, checking each change on
 * the stub server's room record and, for the chat switch, in AudioRoomManager's room info too. The
 * chat row is tapped twice, then the admin screen adds Sara (1003) through the online member list
 * and removes her again from the admin list, and a freshly opened owner menu sets the notice.
 * Waits of over a second sit between taps on the same screens because the app treats quicker taps
 * as one.
 */
package com.fenmelor.rooms;

import static org.junit.Assert.assertTrue;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.activity.RoomAdminActivity;
import com.fenmelor.room.activity.RoomAnnouncementActivity;
import com.fenmelor.room.activity.RoomOnlineActivity;
import com.fenmelor.room.dialog.RoomOwnerDialog;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/** The owner turns the public chat off and on again from the owner menu, makes a member an admin, removes her from the admin list again and sets the notice. */
public class RoomAdminTest extends RoomTestBase {

    @Test
    public void ownerSwitchesTheChatAppointsAnAdminAndSetsTheNotice() {
        RoomActivity room = enterByJoin(1002, 2002);
        StubState.Room cairo = serverRoom(2002);

        program.click(room, R.id.iv_room_model_set);
        RoomOwnerDialog menu = awaitFragment(room, RoomOwnerDialog.class);
        // The same row switches the chat: the room starts with the chat shown, so this first tap
        // turns it off.
        tapRow(menu::getView, app.getString(R.string.room_chat_display));
        program.waitFor("the chat off on the server", () -> cairo.chatArea == 0);
        program.waitFor("the app knows the chat is off", () -> !AudioRoomManager.getInstance().getRoomInfoBean().isShowChat());
        // Keeps the second tap on the chat row more than a second after the first, so it is not
        // taken as the same tap.
        program.settle(1100);
        tapRow(menu::getView, app.getString(R.string.room_chat_display));
        program.waitFor("the chat on again on the server", () -> cairo.chatArea == 1);
        program.waitFor("the app knows the chat is on", () -> AudioRoomManager.getInstance().getRoomInfoBean().isShowChat());

        program.settle(1100);
        tapRow(menu::getView, app.getString(R.string.admin));
        RoomAdminActivity admins = await(RoomAdminActivity.class);
        tapText(() -> admins.getWindow().getDecorView(), app.getString(R.string.add));
        RoomOnlineActivity members = await(RoomOnlineActivity.class);
        program.settle(1100); // taps within a second of the last count as one (CheckUtils.isFastDoubleClick)
        tapRow(members, "Sara", R.id.tv_op);
        program.click(awaitDialogWith(R.id.tv_sure_dialog), R.id.tv_sure_dialog);
        program.waitFor("Sara an admin on the server", () -> cairo.admins.contains(1003L));
        // Being made an admin leaves Sara a member of the room as well.
        assertTrue(cairo.members.contains(1003L));

        // the admin list shows Sara; the owner takes the role back
        program.onMain(members::onBackPressed);
        await(RoomAdminActivity.class);
        // The same admins activity found before is tapped here, so the list it shows must now hold
        // Sara.
        tapRow(admins, "Sara", R.id.tv_op);
        program.click(awaitDialogWith(R.id.tv_sure_dialog), R.id.tv_sure_dialog);
        program.waitFor("Sara no admin on the server", () -> !cairo.admins.contains(1003L));

        // the notice, from the owner menu's announcement
        program.onMain(admins::onBackPressed);
        program.settle(600);
        program.click(room, R.id.iv_room_model_set);
        RoomOwnerDialog again = awaitFragment(room, RoomOwnerDialog.class);
        tapRow(again::getView, app.getString(R.string.room_owner_menu_announcement));
        RoomAnnouncementActivity notice = await(RoomAnnouncementActivity.class);
        program.type(notice, R.id.num_7f0a029f, "Quiet after midnight");
        tapText(() -> notice.getWindow().getDecorView(), app.getString(R.string.save));
        program.waitFor("the notice on the server", () -> "Quiet after midnight".equals(cairo.roomNotice));
    }
}
