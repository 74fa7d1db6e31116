package com.fenmelor.account;

import static org.junit.Assert.assertEquals;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.CarMallActivity;

import org.junit.Test;

/**
 * In the car mall Lina buys the 8,000-gold Red racer; it shows in her garage to be
 * activated, and riding it makes it her car in use.
 */
public class CarMallTest extends StartTestBase {

    @Test
    public void linaBuysACarAndRidesIt() {
        StubState.User lina = seededUser(1001);
        signedInEarlier(lina);
        launch();
        MainActivity main = await(MainActivity.class);
        MeActivity me = Screens.me(program, main);
        program.click(me, R.id.num_7f0a0dff);
        CarMallActivity mall = await(CarMallActivity.class);

        Screens.tapInRow(program, mall, "Red racer", R.id.tv_use);
        Screens.tapText(program, program.awaitDialog().getWindow().getDecorView(), mall.getString(R.string.sure));
        program.waitFor("the purchase", () -> {
            synchronized (server.state()) {
                return lina.unopened.containsKey(71L);
            }
        });
        assertEquals(42000, lina.gold);

        // the garage's page, a swipe to the side (the pager slides only as far as the finger: the
        // host draws nothing, so its settling scroll never runs)
        androidx.viewpager.widget.ViewPager pages = mall.findViewById(R.id.view_pager);
        program.swipe(pages, -1000, 0);
        program.waitFor("the garage shown", () -> pages.getCurrentItem() == 1);
        Screens.awaitText(program, mall, "Red racer");
        Screens.tapText(program, mall, mall.getString(R.string.activation_car));
        program.waitFor("the car in use", () -> {
            synchronized (server.state()) {
                return lina.worn.contains(71L) && lina.goods.containsKey(71L);
            }
        });
        Screens.awaitText(program, mall, mall.getString(R.string.used));
    }
}
