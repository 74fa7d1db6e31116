package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.activity.RoomOnlineActivity;
import com.fenmelor.room.dialog.RoomMicMenuDialog;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/** The owner invites a member to an empty seat from the seat menu's member picker (its members under the Users header): the server sends the invitation. */
public class InviteToSeatTest extends RoomTestBase {

    @Test
    public void ownerInvitesAMemberToSeatFour() {
        RoomActivity room = enterByJoin(1002, 2002);
        StubState.Room cairo = serverRoom(2002);
        asUser(1101, "join_room", "roomId=2002");

        tapSeat(room, 3);
        RoomMicMenuDialog menu = awaitFragment(room, RoomMicMenuDialog.class);
        tapRow(menu::getView, app.getString(R.string.invite_mic));
        RoomOnlineActivity picker = await(RoomOnlineActivity.class);
        awaitRowShowing(picker, app.getString(R.string.users));
        tapRow(picker, "Noor", R.id.tv_op);

        program.waitFor("the invitation on the server", () -> cairo.micInvites.containsKey(1101L));
        assertEquals(4, (int) cairo.micInvites.get(1101L));
    }
}
