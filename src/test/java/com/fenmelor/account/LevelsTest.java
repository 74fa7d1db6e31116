package com.fenmelor.account;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.LevelActivity;

import org.junit.Test;

/**
 * U16: from the Me hub Lina opens her levels; the wealth tab shows her riches from the server, what
 * the next level needs of the server's riches table and each level's riches in the list.
 */
public class LevelsTest extends StartTestBase {

    @Test
    public void linaSeesHerWealthLevel() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.click(Screens.me(program, main), R.id.num_7f0a073f); // the hub's level row

        LevelActivity levels = await(LevelActivity.class);
        Screens.tapText(program, levels, levels.getString(R.string.rich_level));
        Screens.awaitText(program, levels, levels.getString(R.string.current_exp, "52000"));
        Screens.awaitText(program, levels, "Lv.3");
        Screens.awaitText(program, levels, levels.getString(R.string.next_level_poor_exp, "48000"));
        Screens.awaitText(program, levels, "Lv.4\u00a0100000");
    }
}
