package com.fenmelor.hub;

import com.fenmelor.social.Screens;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.fragment.MessageFragment;
import com.fenmelor.start.StartTestBase;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** H9: a notice from the system account is listed under the system account's name with its title. */
public class SystemConversationTest extends StartTestBase {

    @Test
    public void systemNoticeShowsAsTheSystemAccount() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.waitFor("IM signed in", () ->
                V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        String json = "{\"type\":\"SystemNotice\",\"fromUserId\":-8,\"toUserId\":1001,"
                + "\"info\":{\"title\":\"Weekend gift event\",\"content\":\"Double coins\"}}";
        program.onMain(() -> V2TIMManager.getMessageManager().deliverIncomingC2CMessage("-8",
                V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8))));

        String system = main.getString(com.fenmelor.room.R.string.system_account);
        Hub.tab(program, main, 3, MessageFragment.class);
        program.waitFor("the system account's row", () -> {
            List<String> texts = Screens.texts(Hub.page(main, MessageFragment.class));
            return texts.contains(system) && texts.contains("Weekend gift event");
        });
    }
}
