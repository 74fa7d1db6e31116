package com.fenmelor.account;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.LevelActivity;

import org.junit.Test;

/**
 * U16: from the Me hub Omar opens his levels; the user tab shows his level's experience from the
 * server and what the next level needs of the server's level table; the wealth tab shows his riches
 * from the server, what the next level needs of the server's riches table and each level's riches
 * in the list, up to the list's last level; the charm tab lists each level's charm of the server's
 * charm table as far.
 */
public class LevelsTest extends StartTestBase {

    @Test
    public void omarSeesHisLevels() {
        signedInEarlier(seededUser(1002));
        launch();
        MainActivity main = await(MainActivity.class);
        program.click(Screens.me(program, main), R.id.num_7f0a073f); // the hub's level row

        LevelActivity levels = await(LevelActivity.class);
        Screens.awaitText(program, levels, levels.getString(R.string.current_exp, "125000"));
        Screens.awaitText(program, levels, levels.getString(R.string.next_level_poor_exp, "19000"));
        Screens.tapText(program, levels, levels.getString(R.string.rich_level));
        Screens.awaitText(program, levels, levels.getString(R.string.current_exp, "7000"));
        Screens.awaitText(program, levels, "Lv.2");
        Screens.awaitText(program, levels, levels.getString(R.string.next_level_poor_exp, "3000"));
        Screens.awaitText(program, levels, "Lv.3\u00a010000");
        Screens.awaitText(program, levels, "Lv.11\u00a0200000000000");
        Screens.awaitText(program, levels, "Lv.90\u00a0324100000000000");
        Screens.tapText(program, levels, levels.getString(R.string.charm_level));
        Screens.awaitText(program, levels, levels.getString(R.string.current_exp, "900"));
        Screens.awaitText(program, levels, "Lv.50\u00a082100000000000");
        Screens.awaitText(program, levels, "Lv.90\u00a0324100000000000");
    }
}
