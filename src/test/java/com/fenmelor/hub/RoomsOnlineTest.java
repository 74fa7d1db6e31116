package com.fenmelor.hub;

import com.fenmelor.social.Screens;

import com.fenmelor.home.activity.FollowOnlineActivity;
import com.fenmelor.home.activity.JoinOnlineActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.home.fragment.RelatedFragment;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * H16: the rooms tab's Related page shows the joined rooms with people in them and the friends in
 * rooms; "more" on the followed rooms lists the rooms the user follows, and "more" on the joined
 * rooms lists the rooms the user joined as a member.
 */
public class RoomsOnlineTest extends StartTestBase {
    @Test
    public void followedAndJoinedRoomsListTheServersRooms() {
        StubState.User lina = seededUser(1001);
        synchronized (server.state()) {
            lina.followedRooms.add(2002L);
            lina.memberRooms.add(2002L);
        }
        signedInEarlier(lina);
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1, FeedFragment.class);
        program.waitFor("the Related page", () -> Screens.page(main, RelatedFragment.class) != null);
        program.waitFor("the joined room on the page's strip", () -> Screens.rowShowing(
                Screens.page(main, RelatedFragment.class).findViewById(com.fenmelor.R.id.joinRecyclerView), "Cairo nights") != null);
        // Omar, her friend, sits in Cairo nights: the page lists him
        program.waitFor("the friend in a room on the page", () -> Screens.rowShowing(
                Screens.page(main, RelatedFragment.class).findViewById(com.fenmelor.R.id.friendRecyclerView), "Omar") != null);
        program.click(program.call(() -> Screens.page(main, RelatedFragment.class)), com.fenmelor.R.id.followMoreText);

        FollowOnlineActivity follows = await(FollowOnlineActivity.class);
        program.waitFor("the followed room", () -> Screens.rowShowing(
                follows.findViewById(com.fenmelor.R.id.recyclerView), "Cairo nights") != null);
        program.onMain(follows::finish);
        await(MainActivity.class);

        program.click(program.call(() -> Screens.page(main, RelatedFragment.class)), com.fenmelor.R.id.joinMoreText);
        JoinOnlineActivity joins = await(JoinOnlineActivity.class);
        program.waitFor("the joined room", () -> Screens.rowShowing(
                joins.findViewById(com.fenmelor.R.id.recycler_view), "Cairo nights") != null);
    }
}
