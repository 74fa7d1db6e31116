package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.fenmelor.R;
import com.fenmelor.home.activity.RanksActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.RoomChatUiBean;
import com.fenmelor.room.dialog.RoomCommonDialog;
import com.fenmelor.start.Program;

import org.junit.Test;

/**
 * Level-up: Noor's rocket to the host lifts her riches over a level; a few seconds after the
 * system's level-up notice (the server's, on the IM) the room shows the level's reward, its
 * picture and count, which the server put in her backpack; closing it with nothing more to show
 * dismisses it. The boards' new leaders come into the room's chat,
 * whose line opens the rankings.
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
        assertEquals("x2", program.call(() -> ((TextView) dialog.findViewById(R.id.tv_rewards_num)).getText().toString()));
        program.waitFor("the award's picture", () -> dialog.findViewById(R.id.image_rewards_icon).isShown()
                && ((android.widget.ImageView) dialog.findViewById(R.id.image_rewards_icon)).getDrawable() != null);
        synchronized (server.state()) {
            assertEquals(Integer.valueOf(2), seededUser(1101).bag.get(3001L));   // two roses, LV2's award
        }
        program.click(dialog, R.id.iv_close);
        program.waitFor("the reward dialog closed", () -> !dialog.isAttachedToWindow());

        // the rocket put Omar atop the charm board and the room atop the rooms board: the room's
        // chat says so, and such a line opens the rankings
        program.clickWhenShown("a rank line in the chat", () -> {
            RecyclerView chat = room.findViewById(R.id.rcl_chat_view);
            for (int i = 0; i < chat.getChildCount(); i++) {
                int at = chat.getChildAdapterPosition(chat.getChildAt(i));
                Object row = at < 0 ? null : ((BaseQuickAdapter<?, ?>) chat.getAdapter()).getData().get(at);
                if (row != null && ((RoomChatUiBean) row).getItemType() == RoomChatUiBean.MESSAGE_RANK_TOP) return chat.getChildAt(i);
            }
            Program.scrollOn(chat);
            return null;
        });
        await(RanksActivity.class);
    }
}
