package com.fenmelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.NewDressUpActivity;
import com.fenmelor.user.activity.NewMyDressUpActivity;

import org.junit.Test;

/**
 * U11: in the dress-up mall Lina buys the 3,000-gold crown; the gold leaves her balance, the
 * crown waits in her dress-up as not activated, and wearing it starts its 7 days.
 */
public class DressUpMallTest extends StartTestBase {

    @Test
    public void linaBuysACrownAndWearsIt() {
        StubState.User lina = seededUser(1001);
        signedInEarlier(lina);
        launch();
        MainActivity main = await(MainActivity.class);
        program.click(Screens.me(program, main), R.id.num_7f0a0e00);
        NewDressUpActivity mall = await(NewDressUpActivity.class);

        Screens.tapInRow(program, mall, "X3000", R.id.iv_header_select);
        program.click(mall, R.id.buy);
        Screens.tapText(program, program.awaitDialog().getWindow().getDecorView(), mall.getString(R.string.sure));
        program.waitFor("the purchase", () -> {
            synchronized (server.state()) {
                return lina.unopened.containsKey(11L);
            }
        });
        assertEquals(47000, lina.gold);
        program.waitFor("the new gold", () -> "47.00K".equals(program.text(mall, R.id.tvGoldNum)));

        program.click(mall, R.id.myDressUp);
        NewMyDressUpActivity mine = await(NewMyDressUpActivity.class);
        Screens.awaitText(program, mine, mine.getString(R.string.dress_up_no_activation));
        Screens.tapText(program, mine, mine.getString(R.string.days, 7));
        Screens.tapText(program, mine, mine.getString(R.string.activation_car));
        program.waitFor("the crown worn", () -> {
            synchronized (server.state()) {
                return lina.worn.contains(11L);
            }
        });
        assertTrue(lina.goods.get(11L) > System.currentTimeMillis() + 6 * 86_400_000L);
        Screens.awaitText(program, mine, mine.getString(R.string.dress_up_activation));
    }
}
