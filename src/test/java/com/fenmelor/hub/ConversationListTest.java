package com.fenmelor.hub;

import com.fenmelor.social.Screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.chat.activity.ChatActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.fragment.MessageFragment;
import com.fenmelor.start.StartTestBase;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.utils.ResourceHelper;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A message a friend sent (through the server, which hands it to IM) shows as a conversation in the
 * messages tab; the list is loaded once the IM is signed in, so the start shows no "network error" toast. A touch on
 * the row opens the conversation; a swipe on the row bares its Delete, which removes the conversation.
 */
public class ConversationListTest extends StartTestBase {

    @Test
    public void friendsMessageShowsInTheMessagesTab() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        // the messages tab at once, while the IM is still signing in
        Screens.tab(program, main, 3);
        program.waitFor("IM signed in and the friends loaded", () ->
                V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED
                        && FriendManager.getInstance().isFriend(1002));

        Screens.asUser(server, seededUser(1002), "send_text", "friend_user_id=1001&message=See+you+tonight");

        program.waitFor("the conversation with Omar", () -> {
            View page = Screens.page(main, MessageFragment.class);
            if (page == null) return false;
            List<String> texts = Screens.texts(page);
            return texts.contains("Omar") && texts.contains("See you tonight") && texts.contains("1");
        });
        assertTrue(program.call(() -> Screens.texts(Screens.page(main, MessageFragment.class))).contains("Omar"));
        assertFalse(ShadowToast.showedToast("6014" + ResourceHelper.getString(com.fenmelor.room.R.string.text_network_reconnect_tip)));

        // a touch on the row opens the conversation; back on the list, a swipe bares the row's Delete, which removes it
        View page = program.call(() -> Screens.page(main, MessageFragment.class));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        Screens.clickInRow(program, list, "Omar", R.id.content);
        ChatActivity chat = await(ChatActivity.class);
        program.click(chat, R.id.iv_back);
        await(MainActivity.class);
        program.waitFor("Omar's row", () -> Screens.rowShowing(list, "Omar") != null);
        View row = program.call(() -> Screens.rowShowing(list, "Omar").findViewById(R.id.easy_menu_layout));
        program.swipe(row, -400, 0);
        program.click(row, R.id.right);
        program.waitFor("the conversation deleted", () -> !Screens.texts(page).contains("Omar"));
    }
}
