package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.adapter.FingerGameListAdapter;
import com.fenmelor.stub.server.StubState;
import com.google.gson.JsonObject;
import com.lee.module_base.base.manager.FingerManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Another member stakes a Rose on a hidden hand; the chat's line about it (its Join, laid out
 * beside the words) opens the room's game list, which shows the game; the user takes it with paper and wins against the rock: both Roses go to the
 * user's backpack and the game is over on the server; the playing panel shows both hands, the
 * winner's marks on the user's side, and its game-over line closes it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // words measured with real fonts: the chat line's Join is tapped at the size a device gives it
public class FingerGuessingTest extends RoomPlayBase {

    @Test
    public void takeAnotherMembersGameAndWin() {
        RoomActivity room = enterRoom(1001, 2001);
        StubState.User lina = seededUser(1001);
        asUser(1002, "join_room", "roomId=2001");
        asUser(1002, "guess_create_game", "roomId=2001&type=1&goodsId=3001&goodsNum=1");
        program.waitFor("the room's game list", () -> FingerManager.getInstance().getGameList() != null
                && FingerManager.getInstance().getGameList().size() == 1);

        // the chat's line about the new game offers to play: its button opens the room's game list
        tapRow(() -> room.findViewById(R.id.rcl_chat_view), room.getString(R.string.tip_create_guess), R.id.btnGuessLay);
        RecyclerView games = (RecyclerView) awaitShown(room,
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof FingerGameListAdapter);
        long before = lina.gold;
        clickInRow(games, 0, 0);

        View choose = (View) awaitShown(room, v -> v.getId() == R.id.rb_2).getParent();
        program.waitFor("the staked gift", () -> ((RecyclerView) choose.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        program.click(choose, R.id.rb_2); // paper
        program.click(choose, R.id.layout_start);

        JsonObject game = server.state().guessGames.get("g1");
        program.waitFor("the game played", () -> game.get("state").getAsInt() == 2);
        assertEquals(1001, game.get("winnerUserId").getAsLong());
        assertEquals(2, game.get("teamGuessType").getAsInt());
        assertEquals(Integer.valueOf(2), lina.bag.get(3001L));
        assertEquals(before - 10, lina.gold);

        View over = awaitShown(room, v -> v.getId() == R.id.m && v instanceof android.widget.TextView
                && room.getString(R.string.finger_game_close_no_count).equals(((android.widget.TextView) v).getText().toString()));
        View panel = program.call(() -> (View) over.getParent());
        // both hands, and the winner's marks (a, r, i) on the user's side; the loser's side (Omar's) has none
        for (int shown : new int[]{R.id.e, R.id.b, R.id.a, R.id.r, R.id.i}) {
            assertTrue(program.call(() -> panel.findViewById(shown).isShown() && panel.findViewById(shown).getHeight() > 0));
        }
        for (int mark : new int[]{R.id.f, R.id.n, R.id.c}) {
            assertTrue(program.call(() -> !panel.findViewById(mark).isShown()));
        }
        program.tap(over);
        program.waitFor("the panel closed", () -> !over.isShown());
    }
}
