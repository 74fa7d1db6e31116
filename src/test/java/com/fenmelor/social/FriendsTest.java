package com.fenmelor.social;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenmelor.R;
import com.fenmelor.chat.activity.ChatActivity;
import com.fenmelor.chat.activity.ChatSettingActivity;
import com.fenmelor.friend.activity.AddFriendActivity;
import com.fenmelor.friend.activity.ContactsActivity;
import com.fenmelor.friend.activity.FriendApplyActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.fragment.MessageFragment;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

/**
 * Noor's contacts (the messages tab's contacts button) show her friend Omar (and not the empty
 * list's invitation); adding friends recommends him (a friend of the sex she looks for); she finds
 * Sara and asks to be her friend (the server keeps the application); back on the messages tab, its
 * requests row opens her requests, where she deletes Sara's application and agrees to Lina's, and they are friends.
 */
public class FriendsTest extends StartTestBase {

    @Test
    public void contactsAddFriendAndAgreeToARequest() {
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        ContactsActivity contacts = Screens.contacts(program, main);
        Screens.awaitText(program, contacts, "Omar");
        // with a friend listed, the empty list's invitation is not shown
        String lonely = contacts.getString(R.string.are_you_lonely_here) + " " + contacts.getString(R.string.invite_friends);
        assertFalse(program.call(() -> Screens.texts(contacts.getWindow().getDecorView())).contains(lonely));

        program.click(contacts, R.id.toolBarMenuIcon);
        AddFriendActivity add = await(AddFriendActivity.class);
        Screens.awaitText(program, add.findViewById(R.id.list), "Omar");
        program.type(add, R.id.searchInput, "Sara");
        program.onMain(() -> ((EditText) add.findViewById(R.id.searchInput)).onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        Screens.clickInRow(program, add.findViewById(R.id.searchResultList), "Sara", R.id.follow_button);
        program.waitFor("Noor's application on Sara's list", () -> Screens.onServer(server, () -> seededUser(1003).applies.contains(1101L)));

        // Sara asks to be Noor's friend too; back to the messages tab, whose requests row opens her requests
        Screens.asUser(server, seededUser(1003), "friend_apply", "friend_user_id=1101");
        program.onMain(add::onBackPressed);
        program.onMain(await(ContactsActivity.class)::onBackPressed);
        await(MainActivity.class);
        Screens.clickInRow(program, program.call(() -> Screens.page(main, MessageFragment.class)), main.getString(R.string.new_friends), R.id.content);
        FriendApplyActivity applies = await(FriendApplyActivity.class);
        Screens.clickInRow(program, applies.getWindow().getDecorView(), "Sara", R.id.right);
        program.waitFor("Sara's request deleted", () -> Screens.onServer(server, () -> !seededUser(1101).applies.contains(1003L)));
        Screens.clickInRow(program, applies.getWindow().getDecorView(), "Lina", R.id.tv_add);
        program.waitFor("Noor and Lina are friends", () -> Screens.onServer(server, () -> seededUser(1101).friends.contains(1001L)));
        assertTrue(Screens.onServer(server, () -> seededUser(1001).friends.contains(1101L)));
        assertFalse(Screens.onServer(server, () -> seededUser(1101).applies.contains(1001L)));
    }

    /** Her requests screen is titled and its Clear, confirmed, clears Lina's and Sara's requests on the server. */
    @Test
    public void clearAllRequests() {
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.asUser(server, seededUser(1003), "friend_apply", "friend_user_id=1101");
        View messages = Screens.tab(program, main, 3, MessageFragment.class);
        Screens.clickInRow(program, messages, main.getString(R.string.new_friends), R.id.content);
        FriendApplyActivity applies = await(FriendApplyActivity.class);
        Screens.awaitText(program, applies.findViewById(R.id.toolbar), applies.getString(R.string.new_friends));
        Screens.awaitText(program, applies.findViewById(R.id.rcl_view), "Sara");
        program.click(applies, R.id.toolBarMenu);
        program.click(program.awaitDialogWith(R.id.tv_sure_dialog), R.id.tv_sure_dialog);
        program.waitFor("Noor's requests cleared", () -> Screens.onServer(server, () -> seededUser(1101).applies.isEmpty()));
    }

    /** Noor ends her friendship with Omar in their chat's settings; back in her contacts, a search for him finds nobody. */
    @Test
    public void aFriendDeletedInTheChatIsNotFoundBySearch() {
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        ChatActivity chat = Screens.chatWith(program, main, "Omar");
        program.click(chat, R.id.iv_closeImg);
        ChatSettingActivity settings = await(ChatSettingActivity.class);
        program.click(settings, R.id.delete_friend);
        Screens.tapText(program, program.awaitDialog().getWindow().getDecorView(), settings.getString(R.string.sure));
        program.waitFor("the friendship ended on the server", () -> Screens.onServer(server, () -> !seededUser(1101).friends.contains(1002L)));

        // the chat closes with the friendship; back from its settings is her contacts
        program.onMain(settings::onBackPressed);
        ContactsActivity contacts = await(ContactsActivity.class);
        program.waitFor("Omar's row removed", () -> !Screens.texts(contacts.findViewById(R.id.recycler_view)).contains("Omar"));
        program.type(contacts, R.id.search_edit, "Om");
        program.waitFor("no friend matches", () -> contacts.findViewById(R.id.fl_empty).isShown());
    }
}
