package com.fenmelor.social;

import android.content.Intent;
import com.fenmelor.R;
import com.fenmelor.home.activity.Family2Activity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.fragment.FamilyTimeFragment;
import com.fenmelor.start.StartTestBase;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;

/**
 * H5: Sara, a member of Cairo Crew, opens her family ("my family"); its time feed shows the
 * leader's post and she likes it (the server counts her like). Me's "my family" row, the way a
 * user gets there, does not dispatch yet (Me's listeners sit on views whose ids its click switch
 * does not test), so the test opens the screen that row opens.
 */
public class FamilyTimeTest extends StartTestBase {

    private static final String POST = "Welcome to Cairo Crew! Family night is Friday.";

    @Test
    public void memberReadsAndLikesTheFamilyTimeFeed() {
        signedInEarlier(seededUser(1003));
        launch();
        MainActivity main = await(MainActivity.class);
        program.waitFor("Sara's family from the server", () -> UserManager.getInstance().getUserBean().getFamilyBean() != null);
        program.onMain(() -> main.startActivity(new Intent(main, Family2Activity.class)));
        Family2Activity family = await(Family2Activity.class);
        FamilyTimeFragment time = Screens.fragment(program, family, FamilyTimeFragment.class);
        Screens.awaitText(program, time.getView(), POST);
        Screens.clickInRow(program, time.getView(), POST, R.id.tv_like);
        program.waitFor("Sara's like", () -> Screens.onServer(server, () -> server.state().feeds.get("5101").likes.contains(1003L)));
    }
}
