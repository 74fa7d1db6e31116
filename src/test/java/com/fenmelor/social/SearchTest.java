package com.fenmelor.social;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belvolio.home.fragment.SearchRoomFragment;
import com.fenmelor.R;
import com.fenmelor.databinding.FragmentFeedBinding;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.SearchActivity;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.home.fragment.SearchUserFragment;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

/** H2: from the rooms tab Noor searches "lina": the room tab finds Lina's room, the people tab Lina. */
public class SearchTest extends StartTestBase {

    @Test
    public void searchFindsRoomsAndUsers() {
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        FragmentFeedBinding feed = Screens.binding(Screens.fragment(program, main, FeedFragment.class));
        program.onMain(() -> feed.leftIcon.performClick());

        SearchActivity search = await(SearchActivity.class);
        program.type(search, R.id.et_search_room, "lina");
        program.onMain(() -> ((EditText) search.findViewById(R.id.et_search_room)).onEditorAction(EditorInfo.IME_ACTION_SEARCH));

        SearchRoomFragment rooms = Screens.fragment(program, search, SearchRoomFragment.class);
        Screens.awaitText(program, rooms.getView(), "Lina's lounge");
        SearchUserFragment users = Screens.fragment(program, search, SearchUserFragment.class);
        Screens.awaitText(program, users.getView(), "Lina");
    }
}
