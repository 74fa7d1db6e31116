package com.fenmelor.account;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.SoulGemCenterActivity;
import com.fenmelor.user.activity.UserProfileActivity;

import org.junit.Test;

/**
 * U18: Lina, who has sent Omar soul gems worth 2,300 points, opens the soul-gem centre (as the
 * gift panel does); it lists her bond with Omar at level 3, and a tap opens his profile.
 */
public class SoulGemTest extends StartTestBase {

    @Test
    public void linaSeesHerSoulGemBond() {
        StubState.SoulGem bond = new StubState.SoulGem();
        bond.toUserId = 1002;
        bond.goodsId = 1;
        bond.score = 2300;
        seededUser(1001).soulGems.add(bond);
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.onMain(() -> SoulGemCenterActivity.launch(main, null));

        SoulGemCenterActivity centre = await(SoulGemCenterActivity.class);
        Screens.awaitText(program, centre, "(LV3)");
        Screens.tapText(program, centre, "Omar");
        UserProfileActivity profile = await(UserProfileActivity.class);
        program.waitFor("Omar's card", () -> "Omar".equals(program.text(profile, com.fenmelor.R.id.tvNickname)));
    }
}
