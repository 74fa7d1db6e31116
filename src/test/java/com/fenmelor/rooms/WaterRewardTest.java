package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.activity.RoomWaterRewardActivity;
import com.fenmelor.room.dialog.RoomOwnerDialog;

import org.junit.Test;

/**
 * Sara gives Omar's room a gift; his owner menu's turnover reward page counts it in today's
 * and the month's turnover, lists the server's reward grades, and claims the 10% today's turnover
 * reaches, once.
 */
public class WaterRewardTest extends RoomTestBase {

    @Test
    public void ownerSeesTodaysTurnover() {
        RoomActivity room = enterByJoin(1002, 2002);
        asUser(1003, "room_gift", "roomId=2002&goodsId=3001&goodsNum=1&toUserIds=1002");
        long given;
        synchronized (server.state()) {
            java.util.List<long[]> gifts = serverRoom(2002).gifts;
            given = gifts.get(gifts.size() - 1)[2];
        }

        program.click(room, R.id.iv_room_model_set);
        RoomOwnerDialog menu = awaitFragment(room, RoomOwnerDialog.class);
        tapRow(menu::getView, app.getString(R.string.room_water_reward));
        RoomWaterRewardActivity page = await(RoomWaterRewardActivity.class);
        program.waitFor("today's turnover", () -> String.valueOf(given).equals(program.text(page, R.id.emptyText)));
        assertEquals(String.valueOf(given), program.text(page, R.id.nameText));
        awaitRowShowing(page, "10-999");
        program.waitFor("today's reward to claim", () -> String.valueOf(given / 10).equals(program.text(page, R.id.valueText)));

        // the page's own button, not the grade rows' (their layout has a btn too)
        program.clickWhenShown("the claim button", () -> {
            android.view.ViewGroup top = (android.view.ViewGroup) page.findViewById(R.id.titleText).getParent();
            for (int i = 0; i < top.getChildCount(); i++) {
                if (top.getChildAt(i).getId() == R.id.btn) return top.getChildAt(i);
            }
            return null;
        });
        program.waitFor("claimed", () -> app.getString(R.string.text_get_reward_have).equals(program.text(page, R.id.titleText))
                && "0".equals(program.text(page, R.id.valueText)));
        synchronized (server.state()) {
            assertTrue(serverRoom(2002).rewardDays.contains(java.time.LocalDate.now().toString()));
        }
    }
}
