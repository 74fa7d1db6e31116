package com.fenmelor.rooms;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomCommonDialog;
import com.fenmelor.start.Program;
import com.fenmelor.user.activity.MyWalletActivity;
import com.lee.module_base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * A new user's recharge offer also shows on the gift panel's first-recharge sheet, below the
 * recharge gifts: the sale at half its original price, counting down to the offer's end, and a
 * Claim that opens the wallet. The user signs up (TikTok, profile completed) and enters a room.
 */
public class FirstRechargeSheetTest extends RoomTestBase {

    @Test
    public void aNewUserClaimsTheSaleOnTheFirstRechargeSheet() {
        // the phone's app asked on earlier days to take a seat (UpMicGuideDialog) the three times it asks
        SPUtils.getInstance().put("firstInstallUpMicAllNum", 3);
        tapRoomInList(signUpNewcomer(), "Cairo nights");
        RoomActivity room = awaitRoom(2002);
        program.click(awaitDialogWith(R.id.tvBtn), R.id.tvBtn);   // the new user's reward opens the gift panel
        RoomCommonDialog<?> panel = awaitFragment(room, RoomCommonDialog.class);
        View icon = program.call(() -> panel.getView().findViewById(R.id.iv_first_recharge));
        // she closes the first sheet the moment it is laid out, before its sale has come back: the
        // sale still lands on the closed sheet, and its countdown stays still there
        View[] closed = {null};
        program.onMain(() -> Program.onEachWindowLaidOut(root -> {
            if (closed[0] == null && root.findViewById(R.id.ll_claim) != null
                    && Program.touchIfTouchable(root.findViewById(R.id.img_close))) {
                closed[0] = root;
            }
        }));
        // the user taps the panel's recharge-gifts icon until the sheet is up: the app takes a tap within
        // 400 ms of its own look-ups as the same, and for a newcomer it may put the sheet up by itself
        long[] lastTap = {0};
        program.waitFor("the first-recharge sheet", () -> {
            if (firstRechargeSheet() != null) return true;
            if (System.currentTimeMillis() - lastTap[0] > 600 && Program.touchIfTouchable(icon)) {
                lastTap[0] = System.currentTimeMillis();
            }
            return false;
        });
        View sheet = program.call(FirstRechargeSheetTest::firstRechargeSheet);
        program.waitFor("the sale on the closed sheet", () -> closed[0] != null && closed[0] != sheet
                && "50%".contentEquals(((TextView) closed[0].findViewById(R.id.percent)).getText()));
        String stopped = program.call(() -> ((TextView) closed[0].findViewById(R.id.tv_discount_time)).getText().toString());
        program.settle(1500);
        assertEquals(stopped, program.call(() -> ((TextView) closed[0].findViewById(R.id.tv_discount_time)).getText().toString()));
        program.waitFor("the sale at half its price, counting down", () -> texts(sheet).containsAll(Arrays.asList("50%", "$198"))
                && shown(sheet.findViewById(R.id.tv_discount_time)) != null
                && ((TextView) sheet.findViewById(R.id.tv_discount_time)).getText().toString().matches("\\d\\d(:\\d\\d){3}"));
        tapWord(() -> sheet, app.getString(R.string.receive));
        await(MyWalletActivity.class);
    }

    /** The root of the first-recharge sheet showing last (the top one), or null (call on the main thread). */
    private static View firstRechargeSheet() {
        View top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View claim = d.isShowing() && d.getWindow() != null ? d.getWindow().getDecorView().findViewById(R.id.ll_claim) : null;
            if (claim != null) top = d.getWindow().getDecorView();
        }
        return top;
    }
}
