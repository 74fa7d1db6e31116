package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomCommonDialog;

import org.junit.Test;

/**
 * R27, level-up: Noor's rocket to the host lifts her riches over a level; a few seconds after the
 * system's level-up notice (the server's, on the IM) the room shows the level's reward; closing it
 * with nothing more to show dismisses it.
 */
public class LevelUpRewardsTest extends RoomTestBase {

    @Test
    public void aGiftOverALevelShowsTheLevelsReward() {
        RoomActivity room = enterByJoin(1101, 2002);
        tapSeat(room, 0);
        program.waitFor("Omar's card", () -> room.findViewById(R.id.ivUserCardGiftButton).isShown()
                && texts(room.findViewById(R.id.tvUserCardName)).contains("Omar"));
        program.click(room, R.id.ivUserCardGiftButton);
        RoomCommonDialog<?> panel = awaitFragment(room, RoomCommonDialog.class);
        View root = program.call(panel::getView);
        tapRow(() -> root, "Rocket");
        program.click(root, R.id.tv_gift_send_bt);
        program.waitFor("Noor's riches over the level", () -> seededUser(1101).riches == 5300);

        View dialog = awaitDialogWith(R.id.tv_rewards_num);
        assertEquals(room.getString(com.fenmelor.room.R.string.rich_level_reward) + "(LV2)",
                program.call(() -> ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString()));
        program.click(dialog, R.id.iv_close);
        program.waitFor("the reward dialog closed", () -> !dialog.isAttachedToWindow());
    }
}
