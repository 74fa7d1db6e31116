package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * Omar is in Lina's room when she opens a super-winner game (1000 gold, 10 players): the game
 * panel opens for him, he joins it, she starts it, the wheel drops the loser and the panel shows the
 * winner, to whom the server paid the whole pot.
 */
public class SuperWinnerGameTest extends RoomPlayBase {

    @Test
    public void memberJoinsAndSeesTheWinner() {
        RoomActivity room = enterRoom(1002, 2001);
        StubState.User lina = seededUser(1001), omar = seededUser(1002);
        long linaGold = lina.gold, omarGold = omar.gold;
        asUser(1001, "init_new_super_winner", "roomId=2001&cost=1000&count=10");
        program.waitFor("the game panel", () -> isShown(room, R.id.iv_winner_go)
                && "1/10".equals(shown(room, R.id.tv_winner_user_count)));

        program.click(room, R.id.iv_winner_go);
        Dialog sure = program.awaitDialog();
        program.click(sure.getWindow().getDecorView(), R.id.tv_sure_dialog);
        program.waitFor("Omar in the game", () -> "2/10".equals(shown(room, R.id.tv_winner_user_count)));
        assertEquals("2000", program.text(room, R.id.tv_winner_coins_count));
        assertEquals(omarGold - 1000, omar.gold);

        asUser(1001, "start_new_super_winner", "roomId=2001&superWinnerId=1");
        long winnerId = server.state().winnerGames.get(1L).get("winnerId").getAsLong();
        String winner = seededUser(winnerId).nickName;
        program.waitFor("the winner on the panel", () -> isShown(room, R.id.cl_winner_result_view)
                && winner.equals(shown(room, R.id.tv_winner_user_name)));
        assertEquals(linaGold - 1000 + (winnerId == 1001 ? 2000 : 0), lina.gold);
        assertEquals(omarGold - 1000 + (winnerId == 1002 ? 2000 : 0), omar.gold);
    }

    /** The panel's views are not there until the panel is laid out. */
    private static boolean isShown(RoomActivity room, int id) {
        return room.findViewById(id) != null && room.findViewById(id).isShown();
    }

    private static String shown(RoomActivity room, int id) {
        TextView t = room.findViewById(id);
        return t == null ? null : t.getText().toString();
    }
}
