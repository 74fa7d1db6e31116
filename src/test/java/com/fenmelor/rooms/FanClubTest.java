package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomInfoGuestDialog;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/** R23: a guest opens the room profile and joins the room's fan club for its price in gold. */
public class FanClubTest extends RoomTestBase {

    @Test
    public void joinTheRoomsFanClub() {
        RoomActivity room = enterByJoin(1001, 2002);
        StubState.Room cairo = serverRoom(2002);
        StubState.User lina = seededUser(1001);
        long gold = lina.gold;

        program.click(room, R.id.id_room_info_bg);
        RoomInfoGuestDialog profile = awaitFragment(room, RoomInfoGuestDialog.class);
        program.click(program.call(profile::getView), R.id.actionLayout);
        Dialog join = program.awaitDialog();
        // it asks to join and names the price
        assertEquals(room.getString(R.string.join_member_tip), program.call(() ->
                ((android.widget.TextView) join.findViewById(R.id.tv_content_tip)).getText().toString()));
        program.waitFor("the price shown", () -> join.findViewById(R.id.tv_content).isShown()
                && String.valueOf(cairo.memberCost).equals(((android.widget.TextView) join.findViewById(R.id.tv_content)).getText().toString()));
        program.click(program.call(() -> join.getWindow().getDecorView()), R.id.tv_sure_dialog);

        program.waitFor("Lina in the fan club on the server", () -> cairo.fans.contains(1001L));
        assertEquals(gold - cairo.memberCost, lina.gold);
        program.waitFor("the app knows it is a member", () -> AudioRoomManager.getInstance().isMember());
    }
}
