package com.fenmelor.social;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.databinding.ActivityFamily2Binding;
import com.fenmelor.databinding.ActivityUpdateFamilyBinding;
import com.fenmelor.databinding.FragmentFamily2Binding;
import com.fenmelor.databinding.FragmentFamilyChatRoomBinding;
import com.fenmelor.databinding.FragmentFeedBinding;
import com.fenmelor.databinding.FragmentMemberRankFamilyBinding;
import com.fenmelor.home.activity.Family2Activity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.activity.UpdateFamilyActivity;
import com.fenmelor.home.fragment.FamilyChatRoomFragment;
import com.fenmelor.home.fragment.FamilyFragment2;
import com.fenmelor.home.fragment.FamilyMemberRankFragment;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.UserProfileActivity;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;

/**
 * A member: Sara opens her family from Me; it shows its members in rooms (Omar and she are in
 * Cairo nights), and who is online opens a popup listing them, which she closes; on its rooms tab, Cairo nights as the family's room and as the room its
 * members are in; its members tab ranks its members (Omar and she) and Omar's head opens his profile; she follows it (the server counts her); she signs in (the server counts it) and then leaves the family (the server drops
 * her).
 */
public class FamilyMemberTest extends StartTestBase {

    private static final int MY_FAMILY = 2131365377;

    @Test
    public void memberSeesWhoIsOnlineSignsInAndLeaves() {
        Family2Activity family = openHerFamily();
        FamilyFragment2 mine = Screens.fragment(program, family, FamilyFragment2.class);
        Screens.awaitText(program, mine.getView(), "2 online");

        FragmentFamily2Binding page = Screens.binding(mine);
        // who is online opens the family's popup, listing them; she closes it
        program.tap(page.onlineUsersView);
        program.waitFor("the family popup", () -> {
            android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(R.id.online_user_list) != null;
        });
        View popup = program.call(() -> org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView());
        Screens.awaitText(program, popup, family.getString(R.string.members_of_online_count, "2"));
        Screens.awaitText(program, popup, "Omar");
        program.click(popup, R.id.close);
        program.waitFor("the popup closed", () -> !org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
        int followers = Screens.onServer(server, () -> server.state().families.get(301L).followers.size());
        program.tap(page.tvFollowCount);
        program.waitFor("Sara following the family", () -> Screens.onServer(server,
                () -> server.state().families.get(301L).followers.contains(1003L)));
        program.waitFor("the follow count", () -> String.valueOf(followers + 1).contentEquals(page.tvFollowCount.getText()));
        program.tap(page.tabRoom);
        FragmentFamilyChatRoomBinding rooms = Screens.binding(Screens.fragment(program, family, FamilyChatRoomFragment.class));
        program.waitFor("Cairo nights among the family's rooms and the rooms its members are in", () ->
                Screens.rowShowing(rooms.messageList, "Cairo nights") != null
                        && Screens.rowShowing(rooms.memberList, "Cairo nights") != null);
        program.tap(page.tabMemberList);
        View members = Screens.fragment(program, family, FamilyMemberRankFragment.class).getView();
        Screens.awaitText(program, members, "Omar");
        Screens.awaitText(program, members, "Sara");
        Screens.clickUntil(program, page.joinStateButton, "Sara's sign-in",
                () -> Screens.onServer(server, () -> server.state().families.get(301L).signedIn.contains(1003L)));
        Screens.awaitText(program, mine.getView(), family.getString(R.string.state_signed_in));
        program.click(program.awaitDialogWith(R.id.confirm), R.id.confirm);   // the sign-in reward, closed with its button
        // each member a row's height; a member's head opens the member's profile
        androidx.recyclerview.widget.RecyclerView ranked = Screens.<FragmentMemberRankFamilyBinding>binding(
                Screens.fragment(program, family, FamilyMemberRankFragment.class)).recyclerView;
        Screens.awaitRowHeight(program, ranked, "Omar");
        Screens.clickInRow(program, ranked, "Omar", R.id.convert_family_member_rank_headimage);
        UserProfileActivity omar = await(UserProfileActivity.class);
        Screens.awaitText(program, omar, "Omar");
        program.onMain(omar::onBackPressed);
        family = await(Family2Activity.class);

        ActivityFamily2Binding top = Screens.binding(family);
        program.tap(top.rightImage);
        UpdateFamilyActivity settings = await(UpdateFamilyActivity.class);
        ActivityUpdateFamilyBinding rows = Screens.binding(settings);
        program.tap(rows.textAction);
        Dialog confirm = program.awaitDialog();
        program.tap(confirm.findViewById(R.id.tv_sure_dialog));
        program.waitFor("Sara out of the family", () -> Screens.onServer(server,
                () -> !server.state().families.get(301L).members.contains(1003L)));
        assertTrue(Screens.onServer(server, () -> server.state().families.get(301L).members.contains(1002L)));
        program.waitFor("the screen closed", () -> settings.isFinishing());
        assertFalse(program.call(() -> UserManager.getInstance().getUserBean().getFamilyBean() != null));
    }

    /**
     * Sara is out of rooms; Omar, the one member in a room, shows as who is online. He leaves his room
     * while she looks at her family's settings; back on the family, no one is online and no one is listed.
     */
    @Test
    public void noOneOnlineListsNoOne() {
        Screens.asUser(server, seededUser(1003), "out_room", "roomId=2002");
        Family2Activity family = openHerFamily();
        FamilyFragment2 mine = Screens.fragment(program, family, FamilyFragment2.class);
        Screens.awaitText(program, mine.getView(), "1 online");
        androidx.recyclerview.widget.RecyclerView online = Screens.<FragmentFamily2Binding>binding(mine)
                .onlineUsersView.findViewById(R.id.online_recycler_view);
        program.waitFor("Omar listed as online", () -> online.getChildCount() == 1);

        Screens.asUser(server, seededUser(1002), "out_room", "roomId=2002");
        program.tap(Screens.<ActivityFamily2Binding>binding(family).rightImage);
        UpdateFamilyActivity settings = await(UpdateFamilyActivity.class);
        program.click(settings, R.id.toolBarBack);
        await(Family2Activity.class);
        Screens.awaitText(program, mine.getView(), "0 online");
        program.waitFor("no one listed as online", () -> online.getChildCount() == 0);
    }

    /** Sara signs in and opens her family from Me. */
    private Family2Activity openHerFamily() {
        signedInEarlier(seededUser(1003));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        FragmentFeedBinding feed = Screens.binding(Screens.fragment(program, main, FeedFragment.class));
        program.tap(feed.avatarImage);
        MeActivity me = await(MeActivity.class);
        program.waitFor("Sara's family", () -> UserManager.getInstance().getUserBean().getFamilyBean() != null);
        program.click(me, MY_FAMILY);
        return await(Family2Activity.class);
    }
}
