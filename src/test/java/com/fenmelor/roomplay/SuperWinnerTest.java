package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;
import com.google.gson.JsonObject;
import com.lee.module_base.base.manager.WinnerManager;

import org.junit.Test;

/**
 * The owner opens the super-winner setting, picks the 1000 entry and creates the game (for 10
 * players): the server opens one game in the room with the owner as its first player, who paid the entry, and
 * the app holds the game as joined; once Omar and Noor have joined she starts it from the game panel,
 * which shows the winner ("Winner!" under the name) after the two others have dropped out ("Not this time").
 */
public class SuperWinnerTest extends RoomPlayBase {

    @Test
    public void ownerCreatesASuperWinnerGame() {
        RoomActivity room = enterRoom(1001, 2001);
        StubState.User lina = seededUser(1001);
        fromMenu(room, R.string.winner);
        program.waitFor("the setting", () -> {
            View v = room.findViewById(R.id.tv_winner_setting_bt);
            return v != null && v.isShown();
        });
        RecyclerView amounts = room.findViewById(R.id.rv_setting);
        clickInRow(amounts, 1, 0); // 1000
        long before = lina.gold;
        program.click(room, R.id.tv_winner_setting_bt);

        program.waitFor("the game", () -> WinnerManager.getInstance().isJoinWinner()
                && WinnerManager.getInstance().getCreateWinnerGameBean() != null);
        JsonObject game = server.state().winnerGames.get(1L);
        assertEquals(2001, game.get("roomId").getAsLong());
        assertEquals(1000, game.get("cost").getAsInt());
        assertEquals(10, game.get("count").getAsInt());
        assertEquals(1001, game.getAsJsonArray("players").get(0).getAsLong());
        assertEquals(before - 1000, lina.gold);
        assertEquals(1L, WinnerManager.getInstance().getCreateWinnerGameBean().getSuperWinnerId());
        program.waitFor("the setting closed", () -> !room.findViewById(R.id.tv_winner_setting_bt).isShown());
        assertTrue(WinnerManager.getInstance().isSelfCreate());

        // Omar and Noor join: Lina's panel counts three players, she starts the game, sees the two
        // others drop out one after the other and then the winner
        program.waitFor("Lina's game panel", () -> room.findViewById(R.id.iv_winner_go) != null
                && room.findViewById(R.id.iv_winner_go).isShown()
                && "1/10".equals(program.text(room, R.id.tv_winner_user_count)));
        program.settle(1500); // the panel's loads of the game, sent as it opened, all come back
        asUser(1002, "join_new_super_winner", "roomId=2001&superWinnerId=1");
        program.waitFor("Omar on the panel", () -> room.findViewById(R.id.iv_winner_go).isShown()
                && "2/10".equals(program.text(room, R.id.tv_winner_user_count)));
        asUser(1101, "join_room", "roomId=2001");
        asUser(1101, "join_new_super_winner", "roomId=2001&superWinnerId=1");
        program.waitFor("Noor on the panel", () -> "3/10".equals(program.text(room, R.id.tv_winner_user_count)));
        program.click(room, R.id.iv_winner_go);
        program.click(awaitDialogWith(R.id.tv_sure_dialog), R.id.tv_sure_dialog);
        program.waitFor("the game started", () -> game.has("winnerId"));
        String winner = seededUser(game.get("winnerId").getAsLong()).nickName;
        // under each name, words that fit whoever reads them
        program.waitFor("one who dropped out on the panel", () -> room.findViewById(R.id.cl_winner_result_view).isShown()
                && !winner.equals(program.text(room, R.id.tv_winner_user_name)) && "Not this time".equals(program.text(room, R.id.tv_winner_tip)));
        program.waitFor("the winner on the panel", () -> room.findViewById(R.id.cl_winner_result_view).isShown()
                && winner.equals(program.text(room, R.id.tv_winner_user_name)) && "Winner!".equals(program.text(room, R.id.tv_winner_tip)));
    }
}
