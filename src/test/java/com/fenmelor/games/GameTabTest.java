package com.fenmelor.games;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenmelor.R;
import com.fenmelor.game.ui.GameRoomActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.home.view.MyRadioGroup;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

import java.util.Arrays;

/**
 * G1: Main's game tab shows the server's games; its game-room button lists the server's game
 * rooms, and its game-star button opens the game-star page for the user's region.
 */
public class GameTabTest extends StartTestBase {

    @Test
    public void gameTabShowsTheGamesTheGameRoomsAndTheGameStars() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        MyRadioGroup tabs = main.findViewById(R.id.radio_group);
        program.tap(program.call(() -> tabs.getChildAt(0)));   // the game tab
        View tab = main.getWindow().getDecorView();
        program.waitFor("the seeded games on the game tab", () ->
                Lists.texts(tab, R.id.rvGame).containsAll(Arrays.asList("Ludo", "Dominoes")));

        program.click(main, R.id.gameRoom);
        GameRoomActivity rooms = await(GameRoomActivity.class);
        program.waitFor("the game rooms", () -> Lists.texts(rooms.getWindow().getDecorView(), R.id.num_7f0a0a68)
                .containsAll(Arrays.asList("Ludo with Omar", "Dominoes night")));
        program.onMain(rooms::onBackPressed);
        await(MainActivity.class);

        program.click(main, R.id.gameStar);
        WebViewActivity stars = await(WebViewActivity.class);
        String url = stars.getIntent().getStringExtra("DATA_URL");
        assertTrue(url, url.contains("gameStar") && url.endsWith("region=1"));
    }
}
