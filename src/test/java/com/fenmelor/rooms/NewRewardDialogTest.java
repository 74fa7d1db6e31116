package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomCommonDialog;
import com.fenmelor.room.fragment.NewPackageFragment;
import com.fenmelor.room.slice.RoomGiftSlice;
import com.fenmelor.room.view.GiftPanel;

import org.junit.Test;

/**
 * J30, new reward: a user in the first week after registering (a newcomer, signed up just now) who
 * enters a room gets a crown in the backpack and the server's NewUserJoinRoomReward notice shows the
 * new-reward dialog; its button closes it and opens the room's gift panel on the backpack page,
 * which holds the reward.
 */
public class NewRewardDialogTest extends RoomTestBase {

    @Test
    public void newRewardNoticeLeadsToTheBackpack() {
        tapRoomInList(signUpNewcomer(), "Cairo nights");
        RoomActivity room = awaitRoom(2002);

        View dialog = awaitDialogWith(R.id.tvBtn);
        program.click(dialog, R.id.tvBtn);

        RoomCommonDialog<?> panel = awaitFragment(room, RoomCommonDialog.class);
        assertEquals(RoomGiftSlice.class, program.call(() -> panel.getSlice().getClass()));
        program.waitFor("the reward dialog closed", () -> !dialog.isAttachedToWindow());
        program.waitFor("the backpack page (the last)", () -> {
            ViewPager pages = ((GiftPanel) panel.getView().findViewById(R.id.room_gift_panel)).getViewPager();
            return pages.getAdapter() != null && pages.getCurrentItem() == pages.getAdapter().getCount() - 1;
        });
        NewPackageFragment backpack = awaitFragment(room, NewPackageFragment.class);
        assertEquals("1", readRow(backpack::getView, "Crown", crowns -> ((TextView) crowns.findViewById(R.id.package_count_tv)).getText().toString()));
    }
}
