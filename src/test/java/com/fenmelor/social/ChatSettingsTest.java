package com.fenmelor.social;

import android.view.View;

import com.fenmelor.R;
import com.fenmelor.chat.activity.ChatActivity;
import com.fenmelor.chat.activity.ChatSettingActivity;
import com.fenmelor.databinding.ActivityChatSettingBinding;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Chat settings: Lina opens the chat with Omar, her CP, from her contacts, and its settings
 * from his head; they show the CP entry (user_friend_cp: 2) rather than the offer to become one, and
 * their Delete friend row ends the friendship. Once Omar is free and
 * close to Noor, she offers him to become CPs there with the CP gift; he agrees and they are.
 */
public class ChatSettingsTest extends StartTestBase {

    @Test
    public void settingsOfAChatWithTheCpShowTheCp() {
        StubState.User lina = seededUser(1001);
        signedInEarlier(lina);
        launch();
        MainActivity main = await(MainActivity.class);
        ChatActivity chat = Screens.chatWith(program, main, "Omar");
        program.click(chat, R.id.iv_closeImg);

        ChatSettingActivity settings = await(ChatSettingActivity.class);
        ActivityChatSettingBinding views = Screens.binding(settings);
        program.waitFor("the CP entry", () -> views.sourceText.getVisibility() == View.VISIBLE
                && views.contentLayout.getVisibility() == View.GONE);

        // Delete friend, then Sure: they are friends no more on the server.
        program.click(settings, R.id.delete_friend);
        Screens.tapText(program, program.awaitDialog().getWindow().getDecorView(), settings.getString(R.string.sure));
        program.waitFor("the friendship ended on the server", () -> Screens.onServer(server, () -> !lina.friends.contains(1002L)));
    }

    @Test
    public void aCpApplicationFromTheChatSettings() {
        StubState.User noor = seededUser(1101);
        StubState.User omar = seededUser(1002);
        Screens.asUser(server, omar, "cancel_cp", "friend_user_id=1001");
        // his Crown brings them close enough (intimacy 1000)
        Screens.asUser(server, omar, "send_gift", "friend_user_id=1101&gift_id=3003&gift_num=1");
        long noorGold = noor.gold;
        signedInEarlier(noor);
        launch();
        MainActivity main = await(MainActivity.class);
        ChatActivity chat = Screens.chatWith(program, main, "Omar");
        program.click(chat, R.id.iv_closeImg);

        ChatSettingActivity settings = await(ChatSettingActivity.class);
        ActivityChatSettingBinding views = Screens.binding(settings);
        Screens.awaitText(program, settings, "Send Heart to become CP");
        program.tap(views.descriptionText);
        program.waitFor("the application paid on the server", () -> Screens.onServer(server, () -> noor.gold == noorGold - 99));
        program.waitFor("back in the chat", settings::isFinishing);

        Screens.asUser(server, omar, "agree_cp", "friend_user_id=1101");
        assertEquals(1002L, (long) Screens.onServer(server, () -> noor.cpUserId));
        assertEquals(1101L, (long) Screens.onServer(server, () -> omar.cpUserId));
    }
}
