package com.fenmelor.account;

import android.view.View;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.MyWalletActivity;
import com.fenmelor.user.activity.RechargeDetailActivity;
import com.lee.module_base.utils.DateTimeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

/**
 * From the wallet's "detail" menu (route recharge_detail) Lina sees her gold per day (in
 * 6,000, out 500, as the server recorded them) and opens the day to see each change.
 */
public class BalanceHistoryTest extends StartTestBase {

    @Test
    public void linaReadsHerGoldHistory() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.click(Screens.me(program, main), R.id.num_7f0a0a65);
        MyWalletActivity wallet = await(MyWalletActivity.class);
        program.click(wallet, R.id.toolBarMenu);

        RechargeDetailActivity detail = await(RechargeDetailActivity.class);
        Screens.awaitText(program, detail, "+6,000");
        Screens.awaitText(program, detail, "-500");
        // while its refresh header closes the list lets no touch through: the user waits for it to go
        program.waitFor("the day list's refresh to end", () -> {
            View v = Screens.findPart(detail.getWindow().getDecorView(), "+6,000");
            while (v != null && !(v instanceof SmartRefreshLayout)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            return v != null && ((SmartRefreshLayout) v).getState() == RefreshState.None;
        });
        Screens.tapText(program, detail, "+6,000");
        String spentAt = DateTimeUtils.formatDate(1765020000000L, DateTimeUtils.getHH_MM_SS());
        Screens.awaitText(program, detail, spentAt);
    }
}
