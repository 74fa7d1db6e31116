package com.fenmelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.NewDressUpActivity;
import com.fenmelor.user.activity.TwistEggActivity;

import org.junit.Test;

/** U13: from the dress-up mall Lina opens the gashapon and draws once for 500 gold; she wins a prize. */
public class GashaponTest extends StartTestBase {

    @Test
    public void linaDrawsOnce() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.onMain(() -> MeActivity.Companion.jumpActivity(main));
        MeActivity me = await(MeActivity.class);
        program.onMain(() -> NewDressUpActivity.jumpActivity(me));
        NewDressUpActivity mall = await(NewDressUpActivity.class);
        program.click(mall, R.id.twistEgg);

        TwistEggActivity egg = await(TwistEggActivity.class);
        program.waitFor("the prices", () -> "500".equals(program.text(egg, R.id.tv_one_p)));
        program.click(egg, R.id.tv_play_once);

        program.waitFor("the draw", () -> {
            synchronized (server.state()) {
                return server.state().draws.size() == 1;
            }
        });
        assertEquals(49500, seededUser(1001).gold);
        assertTrue(seededUser(1001).goods.containsKey(11L) || seededUser(1001).goods.containsKey(21L));
        program.awaitDialog();
    }
}
