package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

/**
 * R14: from the room's action menu the user opens a new rock-paper-scissors game, stakes a Rose on
 * rock and starts it: the server holds the game with her hand hidden in it, she paid the stake, and
 * her game's playing view opens.
 */
public class NewFingerGameTest extends RoomPlayBase {

    @Test
    public void newGameFromTheMenu() {
        RoomActivity room = enterRoom(1001, 2001);
        StubState.User lina = seededUser(1001);
        fromMenu(room, R.string.roshambo);
        AtomicReference<View> hand = new AtomicReference<>();
        program.waitFor("the choice", () -> {
            hand.set(shownWithId(room.getWindow().getDecorView(), R.id.rb_1));
            return hand.get() != null;
        });
        View choose = (View) hand.get().getParent();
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
        program.waitFor("the playing view", () -> shownWithId(room.getWindow().getDecorView(), R.id.m) != null);
    }

    /** The view of the id under v that is on screen (another slice may hold a hidden one). */
    private static View shownWithId(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = shownWithId(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
