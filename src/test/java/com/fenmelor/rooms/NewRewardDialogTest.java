package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomCommonDialog;
import com.fenmelor.room.slice.RoomGiftSlice;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * J30, new reward: the server's NewUserJoinRoomReward notice to a user in a room shows the
 * new-reward dialog; its button closes it and opens the room's gift panel.
 */
public class NewRewardDialogTest extends RoomTestBase {

    @Test
    public void newRewardNoticeLeadsToTheGiftPanel() {
        RoomActivity room = enterByJoin(1001, 2002);
        program.waitFor("the room joined on the socket", () -> server.socket().sessions().stream()
                .anyMatch(s -> s.userId() == 1001 && s.groups().contains("2002")));
        server.socket().pushRoomTo(2002, 1001, "NewUserJoinRoomReward", new JsonObject(), 0);

        View dialog = awaitDialogWith(R.id.tvBtn);
        program.click(dialog, R.id.tvBtn);

        RoomCommonDialog<?> panel = awaitFragment(room, RoomCommonDialog.class);
        assertEquals(RoomGiftSlice.class, program.call(() -> panel.getSlice().getClass()));
        program.waitFor("the reward dialog closed", () -> !dialog.isAttachedToWindow());
    }
}
