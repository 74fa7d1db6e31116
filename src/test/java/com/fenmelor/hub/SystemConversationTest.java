/*
 * Signs in a seeded user, waits until the IM SDK reports it is logged in, then has the stub server
 * send a system notice and checks that the Messages tab (tab index 3) lists the system account's
 * name together with the notice title; clicking the content of that row opens a ChatActivity.
 */
package com.fenmelor.hub;

import com.fenmelor.social.Screens;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.chat.activity.ChatActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.fragment.MessageFragment;
import com.fenmelor.start.StartTestBase;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;

import java.util.List;

/** An admin's notice, sent by the server from the system account, is listed under the system account's name with its title; a touch on the row opens it. */
public class SystemConversationTest extends StartTestBase {

    @Test
    public void systemNoticeShowsAsTheSystemAccount() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.waitFor("IM signed in", () ->
                V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        // The notice is sent only after the IM login wait, so it reaches a signed-in session.
        server.systemNotice(1001, "Weekend gift event", "Double coins");

        String system = main.getString(com.fenmelor.room.R.string.system_account);
        Screens.tab(program, main, 3, MessageFragment.class);
        program.waitFor("the system account's row", () -> {
            List<String> texts = Screens.texts(Screens.page(main, MessageFragment.class));
            // Requiring both texts means the wait ends only when the title is on the page together
            // with the account name.
            return texts.contains(system) && texts.contains("Weekend gift event");
        });
        RecyclerView list = program.call(() -> Screens.page(main, MessageFragment.class)).findViewById(R.id.recycler_view);
        Screens.clickInRow(program, list, system, R.id.content);
        await(ChatActivity.class);
    }
}
