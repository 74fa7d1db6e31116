package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Rect;

import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.fragment.DiscoverFragment;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/** From inside a room the user swipes to the discover page and picks another room: the same room screen shows it. */
public class OtherRoomTest extends RoomTestBase {

    @Test
    public void chooseAnotherRoomFromInside() {
        RoomActivity room = enterByJoin(1001, 2002);
        ViewPager2 pager = room.findViewById(R.id.view_pager);
        program.swipe(pager, program.call(pager::getWidth) * 2 / 3, 0); // the finger drawn rightwards: the page on the left
        DiscoverFragment discover = awaitFragment(room, DiscoverFragment.class);
        program.waitFor("the discover page on screen", () -> discover.getView().getGlobalVisibleRect(new Rect()));
        program.settle(600);
        tapRow(discover::getView, "Lina's lounge");

        program.waitFor("the other room entered", () -> AudioRoomManager.getInstance().getRoomId() == 2001
                && serverRoom(2001).members.contains(1001L) && !serverRoom(2002).members.contains(1001L));
        program.waitFor("its title on screen", () -> onScreen(room, "Lina's lounge"));
        assertSame(room, program.top());
        assertEquals(1, program.open().stream().filter("RoomActivity"::equals).count());
    }
}
