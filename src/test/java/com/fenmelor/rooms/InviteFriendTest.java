package com.fenmelor.rooms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.fragment.InviteFragment;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** In her room the user opens the action menu from the bottom bar and its invite page, which lists her friends, and invites one: the server records it; its WhatsApp and More buttons share the room. */
public class InviteFriendTest extends RoomTestBase {

    @Test
    public void inviteAFriendIntoTheRoom() {
        RoomActivity room = enterByJoin(1001, 2001);
        StubState.Room lounge = serverRoom(2001);

        program.click(room, R.id.iv_more);
        tapRow(() -> shown(room.findViewById(R.id.recycler_view_action)), "Invite");
        ViewPager2 pager = room.findViewById(R.id.view_pager);
        program.waitFor("the invite page", () -> pager.getCurrentItem() == 2);
        assertNull(program.call(() -> shown(room.findViewById(R.id.recycler_view_action))));
        InviteFragment invite = awaitFragment(room, InviteFragment.class);
        tapRow(invite::getView, "Omar", R.id.tv_invite);

        program.waitFor("the invitation on the server", () -> lounge.invited.contains(1002L));

        program.click(invite.getView(), R.id.shareWhatsapp);
        program.waitFor("the share to WhatsApp", () -> program.history().contains("(android.intent.action.SEND)"));
        program.click(invite.getView(), R.id.shareMore);
        program.waitFor("the system's share sheet", () -> program.history().contains("(android.intent.action.CHOOSER)"));
    }

    /** Omar drops Lina from his friends while her invite page lists him: her invite is refused, and his row offers it again. */
    @Test
    public void aRefusedInviteIsOfferedAgain() {
        RoomActivity room = enterByJoin(1001, 2001);
        program.click(room, R.id.iv_more);
        tapRow(() -> shown(room.findViewById(R.id.recycler_view_action)), "Invite");
        InviteFragment invite = awaitFragment(room, InviteFragment.class);
        program.waitFor("Omar listed", () -> omarsInvite(invite) != null);
        asUser(1002, "friend_cancel", "friend_user_id=1001");
        tapRow(invite::getView, "Omar", R.id.tv_invite);

        program.waitFor("the refusal", () -> app.getString(R.string.request_fail).equals(ShadowToast.getTextOfLatestToast()));
        program.waitFor("Omar's invite offered again", () -> omarsInvite(invite).isEnabled());
        assertFalse(serverRoom(2001).invited.contains(1002L));
    }

    /** The invite button in Omar's row of the friend list, or null while no row shows him. */
    private static View omarsInvite(InviteFragment invite) {
        ViewGroup list = invite.getView().findViewById(R.id.friendList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "Omar")) return list.getChildAt(i).findViewById(R.id.tv_invite);
        }
        return null;
    }
}
