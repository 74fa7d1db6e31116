package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomRightDialog;
import com.fenmelor.user.view.NewRechargeRewardDialog;
import com.lee.module_base.utils.SPUtils;

import org.junit.Test;

/** R24: a new user's recharge offer shows in the right-side menu (after three room entries) and opens its dialog. */
public class RechargeOfferTest extends RoomTestBase {

    @Test
    public void aNewUserOpensTheRechargeOfferFromTheRightMenu() {
        seededUser(1001).registerTime = System.currentTimeMillis(); // Lina signed up today
        // and entered rooms twice on earlier runs (the app counts them per user)
        SPUtils.getInstance().put("NEW_RECHARGE_REWARD_INFO", "[{\"id\":1001,\"joinCount\":2,\"stamp\":0}]");
        RoomActivity room = enterByJoin(1001, 2002);
        program.click(room, R.id.menu_into_iv);
        RoomRightDialog menu = awaitFragment(room, RoomRightDialog.class);

        RecyclerView list = program.call(() -> menu.getView().findViewById(R.id.menuList));
        program.clickWhenShown("the recharge offer entry", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder head = list.findViewHolderForAdapterPosition(0);
            View entry = head == null ? null : head.itemView.findViewById(R.id.newRechargeCl);
            return entry != null && entry.getVisibility() == View.VISIBLE ? entry : null;
        });

        NewRechargeRewardDialog offer = awaitFragment(room, NewRechargeRewardDialog.class);
        program.waitFor("the offer's prizes", () -> {
            RecyclerView gifts = offer.getView().findViewById(R.id.rvNewGift);
            return gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 1;
        });
        String content = program.call(() -> ((TextView) offer.getView().findViewById(R.id.tvContent)).getText().toString());
        assertEquals("Recharge now and get 99 coins", content);
    }
}
