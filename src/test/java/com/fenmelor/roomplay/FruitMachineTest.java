package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.LuckyHistoryDialog;
import com.fenmelor.stub.server.StubState;
import com.google.gson.JsonObject;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;

/**
 * The fruit machine opens on the server's two machines (100 and 1000 gold a spin); a spin on
 * the first costs 100 and pays the fruit it lands on; the app shows the gold left, the win dialog the
 * fruit's multiple of the bet, and the machine's record lists the spin.
 */
public class FruitMachineTest extends RoomPlayBase {

    @Test
    public void spinTheHundredGoldMachine() {
        RoomActivity room = enterRoom(1001, 2001);
        StubState.User lina = seededUser(1001);
        fromMenu(room, R.string.fruit_machine);
        program.waitFor("the machines' prices", () -> "100".equals(program.text(room, R.id.tv_100))
                && "1000".equals(program.text(room, R.id.tv_1000)));

        long before = lina.gold;
        program.click(room, R.id.iv_n_f);
        program.waitFor("the spin", () -> !server.state().luckyDraws.isEmpty());
        JsonObject spin = server.state().luckyDraws.get(0);
        assertEquals(7, spin.get("turntableId").getAsInt());
        assertEquals(1, spin.get("goodsNum").getAsInt());
        assertEquals(before - 100 + spin.get("price").getAsLong(), lina.gold);
        program.waitFor("the gold left shown", () -> UserManager.getInstance().getGold() == lina.gold);
        // the win dialog tells the fruit's multiple of the bet (its pay over the 100 staked)
        View won = awaitDialogWith(R.id.tv_times);
        assertEquals(room.getString(R.string.text_fruit_price_chi_times_get, String.valueOf(spin.get("price").getAsInt() / 100.0)),
                program.call(() -> ((TextView) won.findViewById(R.id.tv_times)).getText().toString()));

        // once the machine stops (its result shows), the machine's record lists the spin
        android.app.Dialog result = program.awaitDialog();
        program.onMain(result::onBackPressed);
        program.click(room, R.id.tv_record);
        LuckyHistoryDialog record = awaitFragment(room, LuckyHistoryDialog.class);
        RecyclerView spins = record.getView().findViewById(R.id.rv);
        program.waitFor("the spin in the record", () -> spins.getAdapter().getItemCount() == 1);
        clickInRow(spins, 0, 0);
        assertTrue(program.call(() -> ((TextView) spins.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tv_mic_number)).getText().toString()).endsWith("X1"));
    }
}
