/*
 * Signs in as seeded user 1002 and searches "lina" through Screens.search, which taps the rooms
 * tab's search icon, types the word and fires the keyboard's search action. The room page must
 * list "Lina's lounge". After a switch to the second tab, the user page's row for Lina must carry
 * the chat label.
 */
package com.fenmelor.social;


import com.belvolio.home.fragment.SearchRoomFragment;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.SearchActivity;
import com.fenmelor.home.fragment.SearchUserFragment;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

/**
 * From the rooms tab Omar searches "lina": the room tab finds Lina's room, the people tab Lina,
 * his friend, offered for a chat (not as a friend to add).
 */
public class SearchTest extends StartTestBase {

    @Test
    public void searchFindsRoomsAndUsers() {
        signedInEarlier(seededUser(1002));
        launch();
        SearchActivity search = Screens.search(program, await(MainActivity.class), "lina");

        SearchRoomFragment rooms = Screens.fragment(program, search, SearchRoomFragment.class);
        Screens.awaitText(program, rooms.getView(), "Lina's lounge");
        SearchUserFragment users = Screens.fragment(program, search, SearchUserFragment.class);
        // The tab layout's first child holds the tab views; its child 1 is the second tab.
        program.clickWhenShown("the Users tab", () -> ((android.view.ViewGroup) ((android.view.ViewGroup)
                search.findViewById(com.fenmelor.R.id.tab_layout)).getChildAt(0)).getChildAt(1));
        Screens.awaitText(program, users.getView(), "Lina");
        // rowShowing swipes the list on when no row matches, so each poll can reach further rows;
        // a row whose button reads anything but the chat string keeps this waiting.
        program.waitFor("Lina offered for a chat", () -> {
            android.view.View row = Screens.rowShowing(users.getView().findViewById(com.fenmelor.R.id.rcl_view), "Lina");
            return row != null && search.getString(com.fenmelor.R.string.chat).contentEquals(
                    ((android.widget.TextView) row.findViewById(com.fenmelor.R.id.tvAddFriend)).getText());
        });
    }
}
