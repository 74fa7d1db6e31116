package com.fenmelor.rooms;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomInfoGuestDialog;
import com.fenmelor.room.dialog.RoomMemberDialog;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/** The owner opens his fan club's list from the room profile and puts a fan out by her row's Kick out. */
public class FanClubKickTest extends RoomTestBase {

    @Test
    public void omarPutsLinaOutOfHisFanClub() {
        asUser(1001, "join_room", "roomId=2002");   // Lina joined Omar's fan club while in his room
        asUser(1001, "join_room_member", "roomId=2002");
        asUser(1001, "out_room", "roomId=2002");
        RoomActivity room = enterByJoin(1002, 2002);
        StubState.Room cairo = serverRoom(2002);

        program.click(room, R.id.id_room_info_bg);
        RoomInfoGuestDialog profile = awaitFragment(room, RoomInfoGuestDialog.class);
        program.click(program.call(profile::getView), R.id.lineView);
        RoomMemberDialog members = awaitFragment(room, RoomMemberDialog.class);
        awaitRowShowing(members::getView, "Lina");
        program.settle(1100);   // taps within a second of the last count as one
        tapRow(members::getView, "Lina", R.id.kick_layout);
        program.click(awaitDialogWith(R.id.tv_sure_dialog), R.id.tv_sure_dialog);
        program.waitFor("Lina out of the fan club on the server", () -> !cairo.fans.contains(1001L));
        program.waitFor("her row gone", () -> !texts(members.getView()).contains("Lina"));
    }
}
