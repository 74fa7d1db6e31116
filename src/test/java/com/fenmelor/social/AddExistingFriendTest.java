/*
 * Signs in as user 1101, searches "Omar" on the add-friend screen and taps the button on his
 * result row, which must lead to a chat with him. Afterwards it checks the stub server: 1002 holds
 * no application from 1101, while 1101 already lists 1002 as a friend. It also checks that the
 * row's button is unchanged.
 */
package com.fenmelor.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenmelor.R;
import com.fenmelor.chat.activity.ChatActivity;
import com.fenmelor.friend.activity.AddFriendActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

/**
 * A friend (Omar) found by search: his row's button reads Chat and opens the chat with him; no
 * application is sent and the row is not marked as applied.
 */
public class AddExistingFriendTest extends StartTestBase {

    @Test
    public void chatOnAFriendsRowOpensTheChat() {
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        program.click(Screens.contacts(program, main), R.id.toolBarMenuIcon);
        AddFriendActivity add = await(AddFriendActivity.class);
        program.type(add, R.id.searchInput, "Omar");
        // Typing alone does not search. The editor action a keyboard sends for search is fired on
        // the main thread to start it.
        program.onMain(() -> ((EditText) add.findViewById(R.id.searchInput)).onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        Screens.clickInRow(program, add.findViewById(R.id.searchResultList), "Omar", R.id.follow_button);
        ChatActivity chat = await(ChatActivity.class);
        Screens.awaitText(program, chat, "Omar");
        // Gives any request the tap may have sent time to reach the server before the server's
        // state is read.
        program.settle(1500);

        assertFalse(Screens.onServer(server, () -> seededUser(1002).applies.contains(1101L)));
        assertTrue(Screens.onServer(server, () -> seededUser(1101).friends.contains(1002L)));
        // the friend's row still offers Chat (friendState 2)
        String button = program.call(() -> {
            // Child 0 is read as Omar's row, so this holds only while his row is the first one
            // laid out.
            androidx.recyclerview.widget.RecyclerView results = add.findViewById(R.id.searchResultList);
            android.widget.TextView b = results.getChildAt(0).findViewById(R.id.follow_button);
            // Enabled state and text are joined so one assertEquals checks both, e.g. "true Chat".
            return b.isEnabled() + " " + b.getText();
        });
        assertEquals("true " + add.getString(R.string.chat), button);
    }
}
