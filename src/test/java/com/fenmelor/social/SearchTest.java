package com.fenmelor.social;


import com.belvolio.home.fragment.SearchRoomFragment;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.SearchActivity;
import com.fenmelor.home.fragment.SearchUserFragment;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

/** H2: from the rooms tab Noor searches "lina": the room tab finds Lina's room, the people tab Lina. */
public class SearchTest extends StartTestBase {

    @Test
    public void searchFindsRoomsAndUsers() {
        signedInEarlier(seededUser(1101));
        launch();
        SearchActivity search = Screens.search(program, await(MainActivity.class), "lina");

        SearchRoomFragment rooms = Screens.fragment(program, search, SearchRoomFragment.class);
        Screens.awaitText(program, rooms.getView(), "Lina's lounge");
        SearchUserFragment users = Screens.fragment(program, search, SearchUserFragment.class);
        program.clickWhenShown("the Users tab", () -> ((android.view.ViewGroup) ((android.view.ViewGroup)
                search.findViewById(com.fenmelor.R.id.tab_layout)).getChildAt(0)).getChildAt(1));
        Screens.awaitText(program, users.getView(), "Lina");
    }
}
