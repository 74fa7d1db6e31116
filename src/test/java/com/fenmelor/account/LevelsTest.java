package com.fenmelor.account;

import android.content.Intent;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.LevelActivity;

import org.junit.Test;

/** U16: from the Me hub Lina opens her levels; the wealth tab shows her riches from the server. */
public class LevelsTest extends StartTestBase {

    @Test
    public void linaSeesHerWealthLevel() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        MeActivity me = Screens.me(program, main);
        // The hub's level row sends this intent (its click wiring is the Me hub's job).
        program.onMain(() -> me.startActivity(new Intent(me, LevelActivity.class)));

        LevelActivity levels = await(LevelActivity.class);
        Screens.tapText(program, levels, levels.getString(com.fenmelor.R.string.rich_level));
        Screens.awaitText(program, levels, levels.getString(com.fenmelor.R.string.current_exp, "52000"));
        Screens.awaitText(program, levels, "Lv.3");
    }
}
