package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.CompletionActivity;
import com.fenmelor.login.activity.LoginActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomRightDialog;
import com.fenmelor.user.view.NewRechargeRewardDialog;
import com.lee.module_base.utils.SPUtils;

import org.junit.Test;

/**
 * A new user's recharge offer shows in the right-side menu (after three room entries) with its
 * countdown and opens its dialog, beside the activity of the user's region (that of the country chosen at sign-up). The user
 * signs up (TikTok, profile completed) and enters a room three times.
 */
public class RechargeOfferTest extends RoomTestBase {

    @Test
    public void aNewUserOpensTheRechargeOfferFromTheRightMenu() {
        // the phone's app asked on earlier days to take a seat (UpMicGuideDialog) the three times it asks: the
        // guide comes 5 s after the room sees its seats change, and only if the seat list came after the room
        // opened, so no step waits on it
        SPUtils.getInstance().put("firstInstallUpMicAllNum", 3);
        LoginActivity login = startToLogin(R.id.bg_1);
        program.check(login, R.id.cbAgree);
        program.click(login, R.id.btn_tiktok_login);
        CompletionActivity completion = await(CompletionActivity.class);
        program.type(completion, R.id.nickNameEdit, "Newcomer");
        program.click(completion, R.id.male);
        program.waitFor("a country from the device region", () -> completion.mViewModel.bean.getCountry() != null);
        program.click(completion, R.id.submit_text);
        closeSignUpReward();
        RoomActivity room = null;
        for (int entry = 1; entry <= 3; entry++) {
            if (room != null) { // kept: the room screen closes, the user stays in the room
                program.click(room, R.id.id_room_info_more_bt);
                program.click(room, R.id.tv_keep_room_bt);
            }
            if (entry == 2) { // the rooms tab's tip on game rooms, shown once on coming back from a room, closes at a touch
                program.waitFor("the game-room tip", () -> shadowOf(app).getLatestPopupWindow() != null
                        && shadowOf(app).getLatestPopupWindow().isShowing());
                PopupWindow tip = program.call(() -> shadowOf(app).getLatestPopupWindow());
                program.click(tip.getContentView(), R.id.game_room_layout);
                program.waitFor("the tip closed", () -> !tip.isShowing());
            }
            tapRoomInList(await(MainActivity.class), "Cairo nights");
            room = awaitRoom(2002);
            if (entry == 1) {
                // joining the room brings the new user's reward (coming back to the kept room joins
                // nothing anew); its dialog has no close control: a tap beside it closes it
                View reward = awaitDialogWith(R.id.tvBtn);
                program.tapOutside((View) program.call(() -> reward.findViewById(R.id.tvBtn).getParent()));
                program.waitFor("the reward dialog closed", () -> !reward.isAttachedToWindow());
            }
        }
        program.click(room, R.id.menu_into_iv);
        RoomRightDialog menu = awaitFragment(room, RoomRightDialog.class);

        RecyclerView list = program.call(() -> menu.getView().findViewById(R.id.menuList));
        // the new user's region is that of the country chosen (United States): its activity is listed
        program.waitFor("the region's activity entry", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertEquals(1, userWhere(u -> "Newcomer".equals(u.nickName)).region);
        // the entry counts down to the offer's end (days:hours:minutes:seconds), a second at a time
        String[] shown = new String[1];
        program.waitFor("the recharge offer entry with its countdown", () -> {
            RecyclerView.ViewHolder head = list.findViewHolderForAdapterPosition(0);
            View entry = head == null ? null : head.itemView.findViewById(R.id.newRechargeCl);
            if (entry == null || !entry.isShown()) return false;
            shown[0] = ((TextView) entry.findViewById(R.id.newChargeCountDownTv)).getText().toString();
            return shown[0].matches("\\d\\d(:\\d\\d){3}");
        });
        String first = shown[0];
        program.waitFor("the countdown running", () -> {
            View entry = list.findViewHolderForAdapterPosition(0).itemView;
            return !first.equals(((TextView) entry.findViewById(R.id.newChargeCountDownTv)).getText().toString());
        });
        program.clickWhenShown("the recharge offer entry", () -> {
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
