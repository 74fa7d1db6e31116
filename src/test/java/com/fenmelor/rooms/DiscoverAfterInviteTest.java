package com.fenmelor.rooms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.Rect;

import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.fragment.DiscoverFragment;
import com.fenmelor.room.fragment.InviteFragment;

import org.junit.Test;

/**
 * R25: in a room the user opens the invite page from the action menu and closes it by the phone's
 * Back: the room's page shows again (Back left the room, destroying its pager's slice under the page
 * on show, and the swipe that followed asked the destroyed pager for its pages); she swipes on to the
 * discover page: it shows the rooms.
 */
public class DiscoverAfterInviteTest extends RoomTestBase {

    @Test
    public void discoverAfterClosingTheInvitePage() {
        RoomActivity room = enterByJoin(1001, 2002);
        program.click(room, R.id.iv_more);
        tapRow(() -> shown(room.findViewById(R.id.recycler_view_action)), "Invite");
        ViewPager2 pager = room.findViewById(R.id.view_pager);
        program.waitFor("the invite page", () -> pager.getCurrentItem() == 2);
        InviteFragment invite = awaitFragment(room, InviteFragment.class);
        program.waitFor("the invite page on screen", () -> invite.getView().getGlobalVisibleRect(new Rect()));
        program.settle(600);

        program.onMain(room::onBackPressed);   // the phone's Back closes the invite page
        program.waitFor("the room's page again", () -> pager.getCurrentItem() == 1);
        assertSame(room, program.top());
        assertFalse(room.isFinishing());
        program.settle(600);
        program.swipe(pager, program.call(pager::getWidth) * 2 / 3, 0); // on to the discover page
        DiscoverFragment discover = awaitFragment(room, DiscoverFragment.class);
        program.waitFor("the discover page on screen", () -> pager.getCurrentItem() == 0
                && discover.getView().getGlobalVisibleRect(new Rect()));
        awaitRowShowing(discover::getView, "Lina's lounge");
    }
}
