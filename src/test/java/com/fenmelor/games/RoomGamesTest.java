package com.fenmelor.games;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.room.activity.RoomActivity;

import org.junit.Test;

import java.util.List;

/**
 * G4: a room's game icon lists the H5 games of Lina's region (not those of other regions); she
 * taps one, the server allows it, and its page opens.
 */
public class RoomGamesTest extends InRoomBase {

    @Test
    public void linaOpensLuckyFruitsFromTheRoomsGameList() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        RoomActivity room = Rooms.enter(program, main, "Cairo nights");

        program.waitFor("the room's game icon", () -> room.findViewById(R.id.game_iv).isShown());
        program.click(room, R.id.game_iv);
        View[] games = new View[1];
        program.waitFor("the region's games", () -> {
            games[0] = findGameList(room);
            return games[0] != null && Lists.texts(games[0], R.id.rv_game).contains("Lucky Fruits");
        });
        List<String> shown = program.call(() -> Lists.texts(games[0], R.id.rv_game));
        assertTrue(shown.toString(), shown.contains("Greedy Lion") && !shown.contains("Royal Poker"));

        program.clickWhenShown("Lucky Fruits", () -> Lists.rowShowing(games[0], R.id.rv_game, "Lucky Fruits"));
        WebViewActivity page = await(WebViewActivity.class);
        String url = page.getIntent().getStringExtra("DATA_URL");
        assertTrue(url, url.startsWith("https://games.example/fruits/index.html?"));
    }

    /** The game list of the room's game panel: in the room's window or in a dialog over it. */
    static View findGameList(RoomActivity room) {
        if (room.findViewById(R.id.rv_game) != null) return room.getWindow().getDecorView();
        for (androidx.fragment.app.Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                View d = ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
                if (d.findViewById(R.id.rv_game) != null) return d;
            }
        }
        return null;
    }
}
