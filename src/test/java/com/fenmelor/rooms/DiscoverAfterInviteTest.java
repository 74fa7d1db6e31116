package com.fenmelor.rooms;

import android.graphics.Rect;

import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.fragment.DiscoverFragment;
import com.fenmelor.room.fragment.InviteFragment;

import org.junit.Test;

/**
 * In a room the user opens the invite page from the action menu, swipes back to the room's
 * page and on to the discover page: it shows the rooms. (The crash came from the harness swiping
 * a room that Back had already closed; Program now refuses touches on a finishing screen.)
 */
public class DiscoverAfterInviteTest extends RoomTestBase {

    @Test
    public void discoverAfterClosingTheInvitePage() {
        RoomActivity room = enterByJoin(1001, 2002);
        program.click(room, R.id.iv_more);
        tapRow(() -> shown(room.findViewById(R.id.recycler_view_action)), "Invite");
        ViewPager2 pager = room.findViewById(R.id.view_pager);
        InviteFragment invite = awaitFragment(room, InviteFragment.class);
        program.waitFor("the invite page on screen", () -> pager.getCurrentItem() == 2
                && invite.getView().getGlobalVisibleRect(new Rect()));
        program.settle(600);

        int across = program.call(pager::getWidth) * 2 / 3;
        program.swipe(pager, across, 0);   // back to the room's page
        program.waitFor("the room's page again", () -> pager.getCurrentItem() == 1);
        program.settle(600);
        program.swipe(pager, across, 0);   // on to the discover page
        DiscoverFragment discover = awaitFragment(room, DiscoverFragment.class);
        program.waitFor("the discover page on screen", () -> pager.getCurrentItem() == 0
                && discover.getView().getGlobalVisibleRect(new Rect()));
        awaitRowShowing(discover::getView, "Lina's lounge");
    }
}
