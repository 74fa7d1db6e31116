package com.fenmelor.rooms;

import static org.junit.Assert.assertFalse;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/** A guest opens another guest's card: its data arrives (no owner's ban button for her), and she blocks the other from its menu. */
public class GuestCardTest extends RoomTestBase {

    @Test
    public void aGuestBlocksAnotherFromTheCard() {
        RoomActivity room = enterByJoin(1001, 2002);
        StubState.User lina = seededUser(1001);

        tapSeat(room, 2);
        program.waitFor("Sara's card", () -> room.findViewById(R.id.tvUserCardName).isShown()
                && texts(room.findViewById(R.id.tvUserCardName)).contains("Sara"));
        program.settle(1000);
        assertFalse(program.call(() -> room.findViewById(R.id.tvUserCardMenuBan).isShown()));

        program.click(room, R.id.ivUserCardMoreButton);
        tapDialogItem(R.id.lv_content_dialog, app.getString(R.string.block_v2));
        program.waitFor("Sara blocked on the server", () -> lina.blocked.contains(1003L));
    }
}
