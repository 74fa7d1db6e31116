package com.fenmelor.start;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fenmelor.chat.utils.ChatTipView;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.social.Screens;
import com.lee.module_base.base.manager.FriendManager;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.atomic.AtomicReference;

/** S7: a friend's message, sent through the server while the user is in Main, shows as a chat tip on top. */
public class ChatTipTest extends StartTestBase {

    @Test
    public void friendsMessageShowsAsAChatTip() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.waitFor("IM signed in and the friends loaded", () ->
                V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED
                        && FriendManager.getInstance().isFriend(1002));

        Screens.asUser(server, seededUser(1002), "send_text", "friend_user_id=1001&message=See+you+tonight");

        AtomicReference<ChatTipView> tip = new AtomicReference<>();
        program.waitFor("the chat tip", () -> {
            ShadowWindowManagerImpl windows = Shadow.extract(main.getWindowManager());
            for (View v : windows.getViews()) {
                if (v instanceof ChatTipView) tip.set((ChatTipView) v);
            }
            return tip.get() != null;
        });
        String title = program.call(() -> ((TextView) tip.get().findViewById(com.fenmelor.room.R.id.tv_title)).getText().toString());
        String content = program.call(() -> ((TextView) tip.get().findViewById(com.fenmelor.room.R.id.tv_content)).getText().toString());
        assertTrue(title, title.contains("Omar"));
        assertTrue(content, content.contains("See you tonight"));
    }
}
