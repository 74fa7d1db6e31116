/*
 * Walks the rooms tab of user 1101 (Noor) through the feed's Recommended, Hot and Live lists, each
 * waited on by room title, then creates a room. The server-side video broadcast is started before
 * sign-in. Tabs are tapped by their localized titles on the feed binding's indicator. The create
 * step records the server's room count first, then identifies the new room by that position.
 */
package com.fenmelor.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenmelor.databinding.FragmentFeedBinding;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.home.fragment.FeedHotFragment;
import com.fenmelor.home.fragment.FeedLiveFragment;
import com.fenmelor.home.fragment.FeedRecommendFragment;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * On the rooms tab the Recommended and Hot lists show the server's rooms, the header the top
 * family; once Omar broadcasts video, the Live tab lists his room; a user without a room taps
 * "create" and the server then has her room.
 */
public class BrowseRoomsTest extends StartTestBase {

    @Test
    public void roomListsShowTheSeededRoomsAndCreateMakesANewRoom() {
        // Started before launch, so the lists fetched after sign-in already see room 2002
        // broadcasting.
        Screens.asUser(server, seededUser(1002), "begin_room_video_live", "roomId=2002");
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        FeedFragment feed = Screens.fragment(program, main, FeedFragment.class);

        FeedRecommendFragment recommended = Screens.fragment(program, main, FeedRecommendFragment.class);
        Screens.awaitText(program, recommended.getView(), "Lina's lounge");
        Screens.awaitText(program, recommended.getView(), "Cairo nights");

        FragmentFeedBinding binding = Screens.binding(feed);
        Screens.awaitText(program, binding.subtitleText, "Cairo Crew");   // the family card
        // Tabs are tapped by their title strings, not by position, so the tab order does not
        // matter here.
        Screens.tapTab(program, binding.magicIndicator, feed.getString(com.fenmelor.R.string.hot_room));
        FeedHotFragment hot = Screens.fragment(program, main, FeedHotFragment.class);
        Screens.awaitText(program, hot.getView(), "Cairo nights");
        Screens.awaitText(program, hot.getView(), "Quiet corner");
        // The Live title is awaited before the tap, so the tap does not run before the indicator
        // lists that tab.
        Screens.awaitText(program, binding.magicIndicator, feed.getString(com.fenmelor.R.string.live));
        Screens.tapTab(program, binding.magicIndicator, feed.getString(com.fenmelor.R.string.live));
        FeedLiveFragment live = Screens.fragment(program, main, FeedLiveFragment.class);
        Screens.awaitText(program, live.getView(), "Cairo nights");
        // Lina's lounge is in Recommended but must be absent here, which shows Live is not simply
        // every room.
        assertFalse(program.call(() -> Screens.texts(live.getView()).contains("Lina's lounge")));

        // The new room is read at index "before": with 3 rooms beforehand, the server's list is
        // read at index 3.
        int before = server.rooms().size();
        Screens.clickUntil(program, binding.actionImage, "the new room", () -> server.rooms().size() == before + 1);
        StubState.Room created = server.rooms().get(before);
        assertEquals(1101L, created.userId);
        // The created room's title is expected to carry the creator's nickname, Noor, user 1101.
        assertTrue(created.roomTitle.contains("Noor"));
    }
}
