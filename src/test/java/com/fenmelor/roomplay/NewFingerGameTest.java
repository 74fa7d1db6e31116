package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * From the room's action menu the user opens a new rock-paper-scissors game, stakes a Rose on
 * rock and starts it: the server holds the game with her hand hidden in it, she paid the stake, and
 * her game's playing view opens, waiting (its line in the chat once); Omar takes it with scissors: her panel plays the game out
 * and the chat names her the winner.
 */
public class NewFingerGameTest extends RoomPlayBase {

    @Test
    public void newGameFromTheMenu() {
        RoomActivity room = enterRoom(1001, 2001);
        StubState.User lina = seededUser(1001);
        fromMenu(room, R.string.roshambo);
        View choose = (View) awaitShown(room, v -> v.getId() == R.id.rb_1).getParent();
        RecyclerView gifts = choose.findViewById(R.id.recyclerView);
        long before = lina.gold;
        clickInRow(gifts, 0, 0); // the Rose
        program.click(choose, R.id.rb_1); // rock
        program.click(choose, R.id.layout_start);

        program.waitFor("the game on the server", () -> server.state().guessGames.containsKey("g1"));
        JsonObject game = server.state().guessGames.get("g1");
        assertEquals(1001, game.get("userId").getAsLong());
        assertEquals(1, game.get("guessType").getAsInt());
        assertEquals(3001, game.get("goodsId").getAsLong());
        assertEquals(before - 10, lina.gold);
        program.waitFor("the playing view", () -> playing(room) != null);
        assertEquals(room.getString(R.string.finger_game_wait), program.call(() -> playing(room).getText().toString()));

        // Omar takes the game with scissors: her panel plays it out and the chat names her the winner
        asUser(1002, "join_room", "roomId=2001");
        asUser(1002, "guess_join_game", "guessId=g1&type=3");
        program.waitFor("the game over on her panel", () -> playing(room) != null
                && room.getString(R.string.finger_game_close_no_count).equals(playing(room).getText().toString()));
        awaitRowShowing(() -> room.findViewById(R.id.rcl_chat_view), room.getString(R.string.tip_end_guess, "Lina"));
        // her game's line (her app's own) shows once in the chat
        RecyclerView chat = room.findViewById(R.id.rcl_chat_view);
        assertEquals(1L, (long) program.call(() -> java.util.stream.IntStream.range(0, chat.getChildCount())
                .filter(i -> shows(chat.getChildAt(i), room.getString(R.string.tip_create_guess))).count()));
    }

    /** The playing view's line (waiting, counting down, game over). */
    private static TextView playing(RoomActivity room) {
        return (TextView) shownWhere(room.getWindow().getDecorView(), v -> v.getId() == R.id.m);
    }
}
