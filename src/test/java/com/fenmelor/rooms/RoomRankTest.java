package com.fenmelor.rooms;

import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenmelor.R;
import com.fenmelor.home.fragment.RankFragment;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.fragment.RoomRankFragment;
import com.fenmelor.start.Program;
import com.fenmelor.user.activity.UserProfileActivity;

import org.junit.Test;

/**
 * A guest sends the host a rose; the room's rank, opened from the top bar, lists her among
 * today's senders, the host among today's receivers, and an earlier sender only on the all-time board;
 * a tap on a sender's picture opens her profile.
 */
public class RoomRankTest extends RoomTestBase {

    @Test
    public void theRoomRanksItsSendersAndReceiversByPeriod() {
        RoomActivity room = enterByJoin(1001, 2002);
        asUser(1003, "room_gift", "roomId=2002&goodsId=3001&goodsNum=1&toUserIds=1002");

        program.click(room, R.id.id_room_info_rank_num);
        RoomRankFragment rank = awaitFragment(room, RoomRankFragment.class);

        awaitRowShowing(() -> page(rank, 0, 1), "Sara");
        assertFalse(shows(page(rank, 0, 1), "Noor"));
        tapRow(() -> page(rank, 0, 1), "Sara", R.id.user_icon);
        UserProfileActivity profile = await(UserProfileActivity.class);
        program.waitFor("Sara's profile", () -> "Sara".equals(program.text(profile, R.id.tvNickname)));
        program.onMain(profile::onBackPressed);
        tapText(rank::getView, app.getString(R.string.text_ranks_rich_all));
        awaitRowShowing(() -> page(rank, 9, 1), "Noor");
        awaitRowShowing(() -> page(rank, 9, 1), "Sara");
        tapText(rank::getView, app.getString(R.string.text_ranks_charm_daily));
        awaitRowShowing(() -> page(rank, 0, 2), "Omar");
        assertFalse(shows(page(rank, 0, 2), "Sara"));
    }

    /** The rank's page of the period and type (senders 1, receivers 2), once its list is up and the pager shows it. */
    private View page(RoomRankFragment rank, int periodType, int rankType) {
        return program.call(() -> {
            for (Fragment f : rank.getChildFragmentManager().getFragments()) {
                if (f instanceof RankFragment && ((RankFragment) f).getPeriodType() == periodType
                        && ((RankFragment) f).getRankType() == rankType) {
                    View v = f.getView();
                    return v != null && Program.inView(v) ? v : null;
                }
            }
            return null;
        });
    }
}
