package com.fenmelor.account;

import static org.junit.Assert.assertEquals;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.NobleActivityNew;

import org.junit.Test;

/**
 * Lina, with 1,500 noble experience (level 1 from 1,000, level 2 from 3,000), opens the noble
 * page from the Me hub; it shows her experience and what the next level still needs, and the
 * rights of her level (Knight) as the server's table gives them.
 */
public class NobleTest extends StartTestBase {

    @Test
    public void linaSeesHerNobleProgress() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        MeActivity me = Screens.me(program, main);
        program.click(me, R.id.num_7f0a0e02);

        NobleActivityNew noble = await(NobleActivityNew.class);
        Screens.awaitText(program, noble, noble.getString(R.string.noble_up_level_need_exp, "1500"));
        assertEquals("1500", program.text(noble, R.id.footerText));
        assertEquals("300", program.text(noble, R.id.contentText));
        Screens.awaitText(program, noble, "Knight: lock your room for 2000 coins");
    }
}
