package com.fenmelor.social;

import android.view.View;

import com.fenmelor.R;
import com.fenmelor.chat.activity.ChatActivity;
import com.fenmelor.chat.activity.ChatSettingActivity;
import com.fenmelor.databinding.ActivityChatSettingBinding;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.lee.module_base.router.DidoRouter;

import org.junit.Test;

/**
 * H8, chat settings: Lina opens the chat with Omar, her CP, and its settings from his head; they
 * show the CP entry (user_friend_cp: 2) rather than the offer to become one.
 */
public class ChatSettingsTest extends StartTestBase {

    @Test
    public void settingsOfAChatWithTheCpShowTheCp() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.onMain(() -> DidoRouter.getInstance().build("chat").withLong("chat_u_id", 1002L)
                .withString("chat_u_name", "Omar").withString("chat_u_pic", "head/1002.png").navigation(main));
        ChatActivity chat = await(ChatActivity.class);
        program.settle(1100);
        program.click(chat, R.id.iv_closeImg);

        ChatSettingActivity settings = await(ChatSettingActivity.class);
        ActivityChatSettingBinding views = Screens.binding(settings);
        program.waitFor("the CP entry", () -> views.sourceText.getVisibility() == View.VISIBLE
                && views.contentLayout.getVisibility() == View.GONE);
    }
}
