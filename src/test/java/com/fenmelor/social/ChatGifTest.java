package com.fenmelor.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.R;
import com.fenmelor.chat.activity.ChatActivity;
import com.fenmelor.chat.view.SearchGiftView;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * A GIF: Lina opens the chat with Omar from her contacts and searches GIFs by a word; the
 * server's keyword check refuses a banned word (no GIFs shown; she closes the search by Close and
 * opens it again), the GIF service finds the ones a word fits; she taps one and the server keeps it
 * as a message to Omar, shown in her chat.
 */
public class ChatGifTest extends StartTestBase {

    @Test
    public void aGifFoundByAWordIsSent() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        ChatActivity chat = Screens.chatWith(program, main, "Omar");
        program.click(chat, R.id.btn_search);
        View search = program.call(() -> chat.findViewById(R.id.searchGiftView));
        RecyclerView found = program.call(() -> search.findViewById(R.id.rcl_view));

        // a banned word: the keyword check refuses it, no GIF is looked for
        program.type(search, R.id.et_search, "beer");
        program.settle(1500);
        assertEquals(0, (int) program.call(() -> found.getAdapter().getItemCount()));
        // she closes the search by its Close and opens it again
        com.fenmelor.account.Screens.tapWord(program, () -> search, chat.getString(R.string.close));
        program.waitFor("the search closed", () -> search.getVisibility() == View.GONE);
        program.click(chat, R.id.btn_search);

        program.type(search, R.id.et_search, "cat");
        List<String> picked = new ArrayList<>();
        program.clickWhenShown("the GIFs found", () -> {
            List<?> gifs = ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData();
            if (!found.isShown() || gifs.isEmpty()) return null;
            picked.clear();   // the supplier runs again while a tap waits: the list shown then, once
            for (Object gif : gifs) picked.add(((SearchGiftView.GifItem) gif).getDisplayUrl());
            return found.getChildAt(0);
        });
        assertEquals(2, picked.size());
        assertTrue(picked.get(0), picked.get(0).endsWith("/media/cat-wave-nano.gif"));
        assertTrue(picked.get(1), picked.get(1).endsWith("/media/happy-cat-nano.gif"));

        program.waitFor("the GIF on the server", () -> Screens.onServer(server, () -> !server.state().chats.isEmpty()));
        StubState.ChatMessage sent = Screens.onServer(server, () -> server.state().chats.get(0));
        assertEquals("PrivateDynamicPicture", sent.type);
        assertEquals(1001L, sent.fromUserId);
        assertEquals(1002L, sent.toUserId);
        assertEquals(picked.get(0), sent.content);
        RecyclerView messages = program.call(() -> chat.findViewById(R.id.srl_refresh).findViewById(R.id.rcl_view));
        program.waitFor("the GIF in the chat", () -> {
            for (Object m : ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData()) {
                com.fenmelor.home.model.ChatMessage row = (com.fenmelor.home.model.ChatMessage) m;
                if (row.getItemType() == 15 && picked.get(0).equals(row.url)) return true;
            }
            return false;
        });
    }

    @Test
    public void aSearchClosedBeforeItsGifsCameShowsNoneWhenOpenedAgain() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        ChatActivity chat = Screens.chatWith(program, main, "Omar");
        program.click(chat, R.id.btn_search);
        View search = program.call(() -> chat.findViewById(R.id.searchGiftView));
        RecyclerView found = program.call(() -> search.findViewById(R.id.rcl_view));

        // a moment later she types a word and closes the search by its Close at once, before its GIFs come
        program.settle(700);
        program.type(search, R.id.et_search, "cat");
        com.fenmelor.account.Screens.tapWord(program, () -> search, chat.getString(R.string.close));
        program.waitFor("the search closed", () -> search.getVisibility() == View.GONE);
        program.settle(2000);
        program.click(chat, R.id.btn_search);
        program.settle(500);
        assertEquals(0, (int) program.call(() -> found.getAdapter().getItemCount()));
        assertEquals(View.GONE, (int) program.call(found::getVisibility));
    }
}
