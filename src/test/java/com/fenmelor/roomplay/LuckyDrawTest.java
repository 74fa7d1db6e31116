package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.adapter.GoldenHouseAdapter;
import com.fenmelor.room.dialog.LuckyHistoryDialog;
import com.fenmelor.room.dialog.RoomRightDialog;
import com.fenmelor.room.fragment.GoldenHouseGiftFragment;
import com.fenmelor.room.fragment.GoldenHouseSyntheticFragment;
import com.fenmelor.room.fragment.LuckyDialogFragment;
import com.fenmelor.room.fragment.LuckyOrdinaryFragment;
import com.fenmelor.room.fragment.RoomLuckyRankFragment;
import com.fenmelor.room.fragment.RoomLuckyRankFxFragment;
import com.fenmelor.stub.server.StubState;
import com.google.gson.JsonObject;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;

/**
 * From the room's side panel the lucky draw opens on the server's turntable (prices, free draw),
 * a ten-draw costs ten times the price, the prizes land with the user and the app shows the gold left
 * and the prizes won (the result closes by its Close), her history lists the draws, a free draw costs nothing and the rooms' rich list shows the room with
 * what was spent in it; a draw the user
 * can't pay offers a recharge.
 */
public class LuckyDrawTest extends RoomPlayBase {

    @Test
    public void tenDrawsFromTheSidePanel() {
        RoomActivity room = enterRoom(1001, 2001);
        StubState.User lina = seededUser(1001);
        program.click(room, R.id.menu_into_iv);
        RoomRightDialog right = awaitFragment(room, RoomRightDialog.class);
        tapWord(right::getView, app.getString(R.string.room_right_lucky));
        LuckyDialogFragment lucky = awaitFragment(room, LuckyDialogFragment.class);
        LuckyOrdinaryFragment ordinary = awaitFragment(room, LuckyOrdinaryFragment.class);

        // the ordinary turntable: 20 gold a draw, one free draw left
        program.waitFor("the pool's prices", () -> "200".equals(
                ((android.widget.TextView) ordinary.getView().findViewById(R.id.tv_lucky10_coin)).getText().toString()));
        assertEquals("2000", program.call(() -> ((android.widget.TextView) ordinary.getView().findViewById(R.id.tv_lucky100_coin)).getText().toString()));
        assertEquals("1", program.call(() -> ((android.widget.TextView) ordinary.getView().findViewById(R.id.tv_lucky_no)).getText().toString()));

        long goldBefore = lina.gold;
        program.click(ordinary.getView(), R.id.tv_lucky10);
        RecyclerView grid = ordinary.getView().findViewById(R.id.rv);
        clickInRow(grid, 4, R.id.button); // the centre "go" cell
        program.waitFor("the ten draws", () -> server.state().luckyDraws.size() > 0);

        long won = 0;
        int prizes = 0;
        synchronized (server.state()) {
            for (JsonObject d : server.state().luckyDraws) {
                prizes += d.get("goodsNum").getAsInt();
                if (d.get("goodsType").getAsInt() == 1) won += d.get("price").getAsLong() * d.get("goodsNum").getAsInt();
            }
        }
        assertEquals(10, prizes);
        assertEquals(goldBefore - 200 + won, lina.gold);
        program.waitFor("the gold left shown", () -> UserManager.getInstance().getGold() == lina.gold);

        // the result dialog lists the prizes, each with its count
        View result = awaitDialogWith(R.id.tv_pieces1);
        RecyclerView prizeList = result.findViewById(R.id.rv);
        program.waitFor("the prizes listed", () -> prizeList.getAdapter().getItemCount() > 0);
        clickInRow(prizeList, 0, 0);
        assertTrue(program.call(() -> ((TextView) prizeList.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.txt_number)).getText().toString()).contains("x"));

        // she closes the result by its Close; her history lists the draws, newest first; the rooms' rich list has this room
        android.app.Dialog shown = program.awaitDialog();
        program.click(result, R.id.iv_close);
        program.waitFor("the result closed", () -> !shown.isShowing());
        program.click(lucky.getView(), R.id.tv_record);
        LuckyHistoryDialog history = awaitFragment(room, LuckyHistoryDialog.class);
        RecyclerView records = history.getView().findViewById(R.id.rv);
        java.util.List<JsonObject> listed = new java.util.ArrayList<>();
        synchronized (server.state()) {
            server.state().luckyDraws.stream().filter(d -> d.get("goodsType").getAsInt() != 10).forEach(d -> listed.add(0, d));
        }
        program.waitFor("the draws in her history", () -> records.getAdapter().getItemCount() == listed.size());
        clickInRow(records, 0, 0);
        assertTrue(program.call(() -> ((TextView) records.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tv_mic_number)).getText().toString()).endsWith("X" + listed.get(0).get("goodsNum").getAsInt()));
        program.onMain(() -> history.getDialog().onBackPressed());
        // her free draw costs nothing: the rooms' rich list shows the 200 she paid
        program.click(ordinary.getView(), R.id.tv_lucky1);
        clickInRow(grid, 4, R.id.button);
        program.waitFor("the free draw", () -> {
            synchronized (server.state()) {
                return lina.freeDrawsUsed.size() == 1;
            }
        });
        awaitDialogWith(R.id.tv_pieces1);
        android.app.Dialog freeResult = program.awaitDialog();
        program.onMain(freeResult::onBackPressed);
        program.click(lucky.getView(), R.id.tv_ordinary_rank);
        RoomLuckyRankFragment rank = awaitFragment(room, RoomLuckyRankFragment.class);
        assertEquals("200", readRow(() -> rank.getView(), serverRoom(2001).roomTitle,
                row -> ((TextView) row.findViewById(R.id.txt_number)).getText().toString()));
    }

    /** After Lina's hundred draws the lucky rank's second tab lists her with the coins she won; its top card shows her name and the amount. */
    @Test
    public void theSecondRankTabShowsTheCoinsWon() {
        RoomActivity room = enterRoom(1001, 2001);
        StubState.User lina = seededUser(1001);
        program.click(room, R.id.menu_into_iv);
        RoomRightDialog right = awaitFragment(room, RoomRightDialog.class);
        tapWord(right::getView, app.getString(R.string.room_right_lucky));
        LuckyDialogFragment lucky = awaitFragment(room, LuckyDialogFragment.class);
        LuckyOrdinaryFragment ordinary = awaitFragment(room, LuckyOrdinaryFragment.class);
        program.waitFor("the pool's prices", () -> "2000".equals(
                ((TextView) ordinary.getView().findViewById(R.id.tv_lucky100_coin)).getText().toString()));
        program.click(ordinary.getView(), R.id.tv_lucky1000);
        clickInRow(ordinary.getView().findViewById(R.id.rv), 4, R.id.button);
        View result = awaitDialogWith(R.id.tv_pieces1);
        android.app.Dialog shown = program.awaitDialog();
        program.click(result, R.id.iv_close);
        program.waitFor("the result closed", () -> !shown.isShowing());
        long won = 0;
        synchronized (server.state()) {
            for (JsonObject d : server.state().luckyDraws) {
                if (d.get("goodsType").getAsInt() == 1) won += d.get("price").getAsLong() * d.get("goodsNum").getAsInt();
            }
        }

        program.click(lucky.getView(), R.id.tv_senior_rank);
        RoomLuckyRankFxFragment fx = awaitFragment(room, RoomLuckyRankFxFragment.class);
        assertEquals(String.valueOf(won), readRow(fx::getView, lina.nickName,
                row -> ((TextView) row.findViewById(R.id.txt_number)).getText().toString()));
        String amount = String.format(java.util.Locale.US, "%,d", won);
        program.waitFor("the top card", () -> lina.nickName.equals(((TextView) fx.getView().findViewById(R.id.nameText)).getText().toString())
                && amount.equals(((TextView) fx.getView().findViewById(R.id.scoreText)).getText().toString()));
    }

    /** Sara (600 gold) can't pay a hundred draws (2000): the app offers to recharge, the server took nothing. */
    @Test
    public void aDrawTheUserCannotPayOffersRecharge() {
        RoomActivity room = enterRoom(1003, 2001);
        StubState.User sara = seededUser(1003);
        program.click(room, R.id.menu_into_iv);
        RoomRightDialog right = awaitFragment(room, RoomRightDialog.class);
        tapWord(right::getView, app.getString(R.string.room_right_lucky));
        LuckyOrdinaryFragment ordinary = awaitFragment(room, LuckyOrdinaryFragment.class);
        program.waitFor("the pool's prices", () -> "2000".equals(
                ((TextView) ordinary.getView().findViewById(R.id.tv_lucky100_coin)).getText().toString()));

        program.click(ordinary.getView(), R.id.tv_lucky1000);
        clickInRow(ordinary.getView().findViewById(R.id.rv), 4, R.id.button);
        View offer = awaitDialogWith(R.id.tv_sure_dialog);
        assertTrue(shows(offer, room.getString(R.string.balance_less)));
        assertEquals(600, sara.gold);
        assertTrue(server.state().luckyDraws.isEmpty());
    }

    /**
     * The lucky draw's golden house lists the server's gifts, marking the one Lina's symbols (3, 2, 1)
     * make: two Crowns are more than they make (plus, then minus back to one); she makes a Crown, the
 * server takes its symbols and puts it in her backpack.
     */
    @Test
    public void goldenHouseMakesAGiftOfSymbols() {
        RoomActivity room = enterRoom(1001, 2001);
        StubState.User lina = seededUser(1001);
        program.click(room, R.id.menu_into_iv);
        RoomRightDialog right = awaitFragment(room, RoomRightDialog.class);
        tapWord(right::getView, app.getString(R.string.room_right_lucky));
        LuckyDialogFragment lucky = awaitFragment(room, LuckyDialogFragment.class);
        program.click(lucky.getView(), R.id.iv_golden_house);
        GoldenHouseGiftFragment house = awaitFragment(room, GoldenHouseGiftFragment.class);
        RecyclerView gifts = house.getView().findViewById(R.id.rv_golden_house);
        program.waitFor("the house's gifts", () -> gifts.getAdapter().getItemCount() == 2
                && ((GoldenHouseAdapter) gifts.getAdapter()).getItem(0).isCanSynthesis());
        assertEquals("3", program.call(() -> ((TextView) house.getView().findViewById(R.id.tv_pieces1)).getText().toString()));
        assertTrue(!((GoldenHouseAdapter) gifts.getAdapter()).getItem(1).isCanSynthesis());

        clickInRow(gifts, 0, 0);
        GoldenHouseSyntheticFragment making = awaitFragment(room, GoldenHouseSyntheticFragment.class);
        View amount = making.getView().findViewById(R.id.numberPickerView);
        program.click(amount, R.id.btnIncrease);
        program.waitFor("two Crowns, too many", () -> "2".equals(((TextView) amount.findViewById(R.id.etAmount)).getText().toString())
                && !making.getView().findViewById(R.id.btn_synthetic).isEnabled());
        program.click(amount, R.id.btnDecrease);
        program.waitFor("one Crown", () -> "1".equals(((TextView) amount.findViewById(R.id.etAmount)).getText().toString()));
        program.clickWhenShown("the make button", () -> {
            View b = making.getView().findViewById(R.id.btn_synthetic);
            return b.isEnabled() ? b : null;
        });
        program.waitFor("the Crown in her backpack", () -> lina.bag.getOrDefault(3003L, 0) == 1);
        assertEquals(java.util.Map.of(1, 1, 2, 0, 3, 0), lina.symbols);
        awaitDialogWith(R.id.tv_name);
    }
}
