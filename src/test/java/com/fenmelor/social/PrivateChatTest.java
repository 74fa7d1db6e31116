/*
 * Drives the chat screen as a signed-in seeded user who reaches a friend's chat through
 * Screens.chatWith. Each test checks both what the screen shows and what the stub server stores.
 * The three tests cover a sent text, a gift from the chat's panel, and a line deleted while an
 * answer arrives. Messages from the other user are sent straight to the server with
 * Screens.asUser, and the app is expected to show them. Each wait blocks until the screen or
 * server state that the next step needs exists.
 */
package com.fenmelor.social;

import static org.junit.Assert.assertEquals;

import com.fenmelor.R;
import com.fenmelor.chat.activity.ChatActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.fragment.MessageFragment;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * Noor opens the chat with her friend Omar from her contacts (no "add friend" offered),
 * types a line and sends it; back on her messages tab, the conversation she started is listed. She sends him a
 * gift from the chat's gift panel. She deletes a line of hers while Omar's answer comes in, and only her line goes.
 */
public class PrivateChatTest extends StartTestBase {

    @Test
    public void aTextMessageShowsAndReachesTheServer() {
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        ChatActivity chat = Screens.chatWith(program, main, "Omar");
        // a friend's chat offers no "add friend"
        program.settle(1000);
        org.junit.Assert.assertFalse(program.call(() -> chat.findViewById(R.id.add_btn_tv).isShown()));

        program.type(chat, R.id.et_message_input, "See you in Cairo nights?");
        program.click(chat, R.id.btn_send);
        Screens.awaitText(program, chat, "See you in Cairo nights?");
        // Waits for the first stored chat, which get(0) then reads as this message.
        program.waitFor("the message on the server", () -> Screens.onServer(server, () -> !server.state().chats.isEmpty()));
        StubState.ChatMessage sent = Screens.onServer(server, () -> server.state().chats.get(0));
        assertEquals(1101L, sent.fromUserId);
        assertEquals(1002L, sent.toUserId);
        assertEquals("See you in Cairo nights?", sent.content);

        // back through her contacts to the messages tab
        program.click(chat, R.id.iv_back);
        // The chat was opened through her contacts, so leaving it lands there first.
        program.onMain(await(com.fenmelor.friend.activity.ContactsActivity.class)::onBackPressed);
        await(MainActivity.class);
        MessageFragment messages = Screens.fragment(program, main, MessageFragment.class);
        Screens.awaitText(program, messages.getView(), "Omar");
        // The messages tab lists the conversation along with its last line.
        Screens.awaitText(program, messages.getView(), "See you in Cairo nights?");
    }

    @Test
    public void aGiftFromTheChatsPanelPaysAndShows() {
        StubState.User noor = seededUser(1101);
        StubState.User omar = seededUser(1002);
        long noorGold = noor.gold;
        long omarCharm = omar.charm;
        signedInEarlier(noor);
        launch();
        MainActivity main = await(MainActivity.class);
        ChatActivity chat = Screens.chatWith(program, main, "Omar");
        program.click(chat, R.id.btn_gift);
        android.view.View panel = program.call(() -> chat.findViewById(R.id.gift_panel_bottom));
        Screens.clickRow(program, panel, "Crown");
        program.click(panel, R.id.tv_gift_send_bt);

        // A Crown costs 999: her gold falls by 999 and Omar's charm rises by the same amount.
        program.waitFor("the crown paid on the server", () -> Screens.onServer(server, () -> noor.gold == noorGold - 999));
        assertEquals(omarCharm + 999, (long) Screens.onServer(server, () -> omar.charm));
        Screens.awaitText(program, chat, "Crown X1");
        androidx.recyclerview.widget.RecyclerView lines = program.call(() -> chat.findViewById(R.id.rcl_view));
        // The gift line must also be laid out with a height, not just present as text.
        Screens.awaitRowHeight(program, lines, "Crown X1");
    }

    @Test
    public void aLineDeletedWhileAnAnswerArrivesIsTheOneRemoved() {
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        ChatActivity chat = Screens.chatWith(program, main, "Omar");
        program.type(chat, R.id.et_message_input, "Wrong chat, sorry");
        program.click(chat, R.id.btn_send);
        androidx.recyclerview.widget.RecyclerView lines = program.call(() -> chat.findViewById(R.id.rcl_view));
        program.waitFor("her line", () -> Screens.rowShowing(lines, "Wrong chat, sorry") != null);
        // An 800 ms press on her line's text opens the line's popup menu, which the next wait
        // looks for.
        program.hold(program.call(() -> Screens.rowShowing(lines, "Wrong chat, sorry").findViewById(R.id.txt_message)), 800);
        program.waitFor("her line's menu", () -> org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow() != null);
        program.click(program.call(() -> org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView()),
                R.id.tv_delete_message_bt);
        // The confirm dialog is captured before Omar's answer arrives, so the list changes while
        // the delete is still open.
        android.view.View confirm = program.awaitDialog().getWindow().getDecorView();

        // Omar's answer comes in while she confirms
        Screens.asUser(server, seededUser(1002), "send_text", "friend_user_id=1101&message=No+worries");
        Screens.awaitText(program, chat, "No worries");
        Screens.tapText(program, confirm, chat.getString(R.string.sure));
        // The removal must take her line, not the answer that arrived after the menu opened; the
        // next assert checks that the answer is still listed.
        program.waitFor("her line removed", () -> !Screens.texts(lines).contains("Wrong chat, sorry"));
        org.junit.Assert.assertTrue(program.call(() -> Screens.texts(lines).contains("No worries")));
    }
}
