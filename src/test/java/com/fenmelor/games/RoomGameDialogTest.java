/*
 * Signs in seeded user 1001, enters the "Cairo nights" room, opens its game list and taps Greedy
 * Lion, then checks that the dialog fragment tagged "roomGame" loaded a WebView page at the Greedy
 * Lion address.
 */
package com.fenmelor.games;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;

import org.junit.Test;

/** A game of the room's list that plays in a dialog (Greedy Lion) opens its page over the room. */
public class RoomGameDialogTest extends InRoomBase {

    @Test
    public void linaOpensGreedyLionInADialogOverTheRoom() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        RoomActivity room = Rooms.enter(program, main, "Cairo nights");

        program.waitFor("the room's game icon", () -> room.findViewById(R.id.game_iv).isShown());
        program.click(room, R.id.game_iv);
        // The supplier yields null while no game list is found, rather than searching a missing
        // view.
        program.clickWhenShown("Greedy Lion among the region's games", () -> {
            View games = RoomGamesTest.findGameList(room);
            return games == null ? null : Lists.rowShowing(games, R.id.rv_game, "Greedy Lion");
        });

        // A one-slot array lets the waiting lambda hand the found fragment out to the lines after
        // it.
        DialogFragment[] game = new DialogFragment[1];
        // The fragment's view is null until created, so both the tag and the view are awaited
        // before reading the WebView.
        program.waitFor("Greedy Lion's page over the room", () -> (game[0] = (DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag("roomGame")) != null && game[0].getView() != null);
        WebView page = program.call(() -> game[0].getView().findViewById(R.id.webview));
        // Robolectric's WebView shadow records the URL given to loadUrl; only the part before the
        // query is checked.
        String url = program.call(() -> shadowOf(page).getLastLoadedUrl());
        assertTrue(url, url.startsWith("https://games.example/lion/index.html?"));
    }
}
