package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/**
 * J30, level-up rewards: a few seconds after the system's level-up notice (IM), Main shows
 * the level's reward; closing it with nothing more to show dismisses it.
 */
public class LevelUpRewardsTest extends RoomTestBase {

    @Test
    public void levelUpNoticeShowsTheLevelsReward() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.waitFor("IM signed in", () ->
                V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        String json = "{\"type\":\"LevelPrizeMessage\",\"fromUserId\":-8,\"toUserId\":1001,"
                + "\"info\":{\"levelType\":1,\"level\":5,\"awards\":[{\"type\":1,\"number\":50}]}}";
        program.onMain(() -> {
            V2TIMMessage m = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8));
            m.setCloudCustomData("{\"objectName\":\"RoamblueNoticeMessage\",\"messageChannel\":\"\",\"extra\":\"\"}");
            V2TIMManager.getMessageManager().deliverIncomingC2CMessage("-8", m);
        });

        View dialog = awaitDialogWith(R.id.tv_rewards_num);
        assertEquals(main.getString(com.fenmelor.room.R.string.user_level_reward) + "(LV5)",
                program.call(() -> ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("x50", program.call(() -> ((TextView) dialog.findViewById(R.id.tv_rewards_num)).getText().toString()));

        program.click(dialog, R.id.iv_close);
        program.waitFor("the reward dialog closed", () -> !dialog.isAttachedToWindow());
    }
}
