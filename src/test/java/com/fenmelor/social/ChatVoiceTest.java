package com.fenmelor.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.fenmelor.R;
import com.fenmelor.chat.activity.ChatActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.SearchActivity;
import com.fenmelor.home.fragment.SearchUserFragment;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.UserProfileActivity;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Voice: Lina finds Omar by search, opens the chat from his profile, and holds the voice button:
 * a press shorter than a second sends nothing; held 1.5 s, the clip is uploaded, the server hands
 * Omar a voice message of that length, and the chat shows its row. Opened again, the chat shows
 * the server's message; tapped, its row plays the clip the server keeps, its icon animating until
 * the clip ends.
 */
public class ChatVoiceTest extends StartTestBase {

    @Test
    public void aHeldVoiceButtonSendsTheClip() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        signedInEarlier(seededUser(1001));
        launch();
        SearchActivity search = Screens.search(program, await(MainActivity.class), "omar");
        SearchUserFragment users = Screens.fragment(program, search, SearchUserFragment.class);
        program.clickWhenShown("the Users tab", () -> ((android.view.ViewGroup) ((android.view.ViewGroup)
                search.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1));
        Screens.clickInRow(program, users.getView(), "Omar", R.id.user_head);
        UserProfileActivity profile = await(UserProfileActivity.class);
        program.waitFor("the chat button", () -> profile.getString(R.string.chat).equals(program.text(profile, R.id.tvAddBuddy)));
        program.click(profile, R.id.cl_add_buddy);
        ChatActivity chat = await(ChatActivity.class);
        program.settle(1100);

        program.click(chat, R.id.btn_send);
        View voice = program.call(() -> chat.findViewById(R.id.tv_voice));
        program.waitFor("the voice button", voice::isShown);
        program.hold(voice, 300);
        program.settle(1000);
        assertTrue("a short press sends nothing", Screens.onServer(server, () -> server.state().chats.isEmpty()));

        program.hold(voice, 1500);
        program.waitFor("the clip on the server", () -> Screens.onServer(server, () -> !server.state().chats.isEmpty()));
        StubState.ChatMessage sent = Screens.onServer(server, () -> server.state().chats.get(0));
        assertEquals("PrivateVoice", sent.type);
        assertEquals(1001L, sent.fromUserId);
        assertEquals(1002L, sent.toUserId);
        assertTrue("held " + sent.duration + " ms", sent.duration >= 1500 && sent.duration < 5000);
        Screens.awaitText(program, chat, String.format("00:%02d", sent.duration / 1000));

        program.click(chat, R.id.iv_back);
        program.waitFor("back on the profile", chat::isFinishing);
        program.click(profile, R.id.cl_add_buddy);
        ChatActivity again = await(ChatActivity.class);
        String length = String.format("00:%02d", sent.duration / 1000);
        Screens.clickInRow(program, again.getWindow().getDecorView(), length, R.id.audioPlayView);
        program.waitFor("the clip playing", () -> playing(again));
        // The end rebinds the row, which stops its icon; the host's windows are never shown
        // (window visibility GONE), so the icon's next frame, already scheduled, is not cancelled
        // with it and restarts it a frame later: the icon is read as the end's layout leaves it.
        AtomicBoolean rested = new AtomicBoolean();
        program.onMain(() -> again.getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> rested.compareAndSet(false, !playing(again))));
        program.waitFor("the clip's end", rested::get);
    }

    /** Whether the voice row's icon animates, as it does while its clip plays. */
    private static boolean playing(ChatActivity chat) {
        ImageView icon = chat.findViewById(R.id.audioPlayView).findViewById(R.id.image_view);
        return ((AnimationDrawable) icon.getDrawable()).isRunning();
    }
}
