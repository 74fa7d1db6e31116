/*
 * Signs Lina in from a stored session and opens the dress-up mall from Me. She selects the X90000
 * item and presses buy, confirms, and then accepts the recharge offer. The wallet screen opening
 * is the cue for the checks, which read her record on the stub server.
 */
package com.fenmelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.NewDressUpActivity;

import org.junit.Test;

/** Short of gold: the 90,000-gold wings cost more than Lina has; nothing is charged, she is offered a recharge. */
public class DressUpLowBalanceTest extends StartTestBase {

    @Test
    public void linaCannotAffordTheWings() {
        StubState.User lina = seededUser(1001);
        signedInEarlier(lina);
        launch();
        MainActivity main = await(MainActivity.class);
        MeActivity me = Screens.me(program, main);
        program.click(me, R.id.num_7f0a0e00);
        NewDressUpActivity mall = await(NewDressUpActivity.class);

        // The row is found by its price text, and its select image is tapped so that buy acts on
        // that item.
        Screens.tapInRow(program, mall, "X90000", R.id.iv_header_select);
        program.click(mall, R.id.buy);
        // Two dialogs come in order: the purchase confirmation, then the offer to recharge. Each
        // is looked up just before it is tapped.
        Screens.tapText(program, program.awaitDialog().getWindow().getDecorView(), mall.getString(R.string.sure));
        Screens.tapText(program, program.awaitDialog().getWindow().getDecorView(), mall.getString(R.string.to_recharge));

        await(com.fenmelor.user.activity.MyWalletActivity.class);
        // 50000 is her seeded gold, so an unchanged balance shows nothing was charged; an empty
        // unopened map shows no item was handed over.
        assertEquals(50000, lina.gold);
        assertTrue(lina.unopened.isEmpty());
    }
}
