package com.fenmelor.start;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fenmelor.chat.utils.ChatTipView;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.social.Screens;
import com.lee.module_base.base.manager.FriendManager;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

/** A friend's message, sent through the server while the user is in Main, shows as a chat tip on top. */
public class ChatTipTest extends StartTestBase {

    @Test
    public void friendsMessageShowsAsAChatTip() {
        signedInEarlier(seededUser(1001));
        launch();
        await(MainActivity.class);
        program.waitFor("IM signed in and the friends loaded", () ->
                V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED
                        && FriendManager.getInstance().isFriend(1002));

        // The tip shows for 3 s of the program's clock, which moves with the real one: on a busy machine
        // it can come and go within one step of the test, so each window added from here is watched as
        // it is laid out.
        AtomicReference<ChatTipView> tip = new AtomicReference<>();
        program.onMain(() -> Program.onEachWindowLaidOut(root -> {
            if (root instanceof ChatTipView) tip.compareAndSet(null, (ChatTipView) root);
        }));
        Screens.asUser(server, seededUser(1002), "send_text", "friend_user_id=1001&message=See+you+tonight");
        program.waitFor("the chat tip", () -> tip.get() != null);
        String title = program.call(() -> ((TextView) tip.get().findViewById(com.fenmelor.room.R.id.tv_title)).getText().toString());
        String content = program.call(() -> ((TextView) tip.get().findViewById(com.fenmelor.room.R.id.tv_content)).getText().toString());
        assertTrue(title, title.contains("Omar"));
        assertTrue(content, content.contains("See you tonight"));
    }
}
