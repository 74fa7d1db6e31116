package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The owner switches the mic fire power on, a gift to her raises her seat's heat, then she
 * clears the seats' heat (confirming): the server's room shows the heat and holds none, and the
 * seats in the app hold none either.
 */
public class FirePowerTest extends RoomPlayBase {

    @Test
    public void ownerStartsAndClearsFirePower() {
        RoomActivity room = enterRoom(1001, 2001);
        StubState.Room r = server.rooms().stream().filter(x -> x.roomId == 2001).findFirst().get();
        program.waitFor("the seats", () -> AudioRoomManager.getInstance().getMicInfoList().size() == 8);
        assertEquals(1200L, (long) program.call(() -> AudioRoomManager.getInstance().getMicInfoList().get(0).getMicHot()));

        fromMenu(room, R.string.room_fire_power);
        Dialog sheet = program.awaitDialog();
        View root = sheet.getWindow().getDecorView();
        assertEquals(View.GONE, (int) program.call(() -> root.findViewById(R.id.tvClear).getVisibility()));
        program.click(root, R.id.tvStart);
        program.waitFor("fire power on", () -> r.micHotShow && !sheet.isShowing());
        assertTrue(AudioRoomManager.getInstance().getRoomInfoBean().isRoomMicHotShow());

        // Omar gives Lina (seat 1) three Roses: her seat's heat rises by their 30 gold
        asUser(1002, "room_gift", "roomId=2001&goodsId=3001&goodsNum=3&toUserIds=1001");
        program.waitFor("the seat's heat", () -> AudioRoomManager.getInstance().getMicInfoList().get(0).getMicHot() == 1230);
        assertEquals(1230, r.micHot[0]);

        fromMenu(room, R.string.room_fire_power);
        program.waitFor("the sheet again", sheet::isShowing);
        assertEquals(View.VISIBLE, (int) program.call(() -> root.findViewById(R.id.tvClear).getVisibility()));
        program.click(root, R.id.tvClear);
        program.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing());
        program.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_sure_dialog);
        program.waitFor("the heat cleared", () -> r.micHot[0] == 0 && !sheet.isShowing());
        assertEquals(0L, (long) program.call(() -> AudioRoomManager.getInstance().getMicInfoList().get(0).getMicHot()));
        assertTrue(r.micHotShow);
    }
}
