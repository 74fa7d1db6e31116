package com.fenmelor.roomplay;

import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomRightDialog;
import com.fenmelor.room.fragment.LuckyDialogFragment;

import org.junit.Test;

/** R13: from the room's side panel the lucky draw opens. */
public class LuckyDrawTest extends RoomPlayBase {

    @Test
    public void luckyDraw() {
        RoomActivity room = enterRoom(1001, 2001);
        program.click(room, com.fenmelor.room.R.id.menu_into_iv);
        RoomRightDialog right = awaitFragment(room, RoomRightDialog.class);
        program.click(right.getView(), com.fenmelor.room.R.id.luckyIv);
        LuckyDialogFragment lucky = awaitFragment(room, LuckyDialogFragment.class);
        System.out.println(program.describe(room));
    }
}
