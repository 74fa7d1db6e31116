package com.fenmelor.rooms;


import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.fragment.InviteFragment;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/** R25: in her room the user swipes to the invite page, which lists her friends, and invites one: the server records it. */
public class InviteFriendTest extends RoomTestBase {

    @Test
    public void inviteAFriendIntoTheRoom() {
        RoomActivity room = enterByJoin(1001, 2001);
        StubState.Room lounge = serverRoom(2001);

        ViewPager2 pager = room.findViewById(R.id.view_pager);
        program.onMain(() -> pager.setCurrentItem(2));
        InviteFragment invite = awaitFragment(room, InviteFragment.class);
        tapRow(invite::getView, "Omar", R.id.tv_invite);

        program.waitFor("the invitation on the server", () -> lounge.invited.contains(1002L));
    }
}
