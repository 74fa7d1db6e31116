package com.fenmelor.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.fenmelor.R;
import com.fenmelor.game.ui.GameRoomActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.social.Screens;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

import java.util.Arrays;

/**
 * Main's game tab shows the server's games and, from its friends entry, the friends who are in
 * game rooms (Omar, once he joins his Ludo room); its game-room button lists the server's game
 * rooms, its Dominoes tab only the Dominoes rooms, and its search finds Omar's room by number and
 * enters it; its game-star button opens the game-star page for the user's region.
 */
public class GameTabTest extends InRoomBase {

    @Test
    public void gameTabShowsTheGamesTheGameRoomsAndTheGameStars() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        Rooms.loaded(program);
        Screens.tab(program, main, 0);   // the game tab
        program.click(program.awaitDialogWith(R.id.maskView), R.id.maskView);   // she closes its rare gift bag
        View tab = main.getWindow().getDecorView();
        program.waitFor("the seeded games on the game tab", () ->
                Lists.texts(tab, R.id.rvGame).containsAll(Arrays.asList("Ludo", "Dominoes")));

        OtherUser.post(server, "tok-1002", "join_room", "roomId", "2101");   // Omar, her friend, sits down to Ludo
        program.click(main, R.id.onlineFriendEntry);
        PopupWindow friends = program.call(() -> shadowOf(app).getLatestPopupWindow());
        program.waitFor("Omar among her friends in game rooms", () ->
                Lists.texts(friends.getContentView(), R.id.recycler_view).contains("Omar"));
        program.click(friends.getContentView(), R.id.close);

        program.click(main, R.id.gameStar);
        WebViewActivity stars = await(WebViewActivity.class);
        String url = stars.getIntent().getStringExtra("DATA_URL");
        assertTrue(url, url.contains("gameStar") && url.endsWith("region=1"));
        program.onMain(stars::onBackPressed);
        await(MainActivity.class);

        program.click(main, R.id.gameRoom);
        GameRoomActivity rooms = await(GameRoomActivity.class);
        View screen = rooms.getWindow().getDecorView();
        program.waitFor("the game rooms", () -> Lists.texts(screen, R.id.num_7f0a0a68)
                .containsAll(Arrays.asList("Ludo with Omar", "Dominoes night")));
        program.clickWhenShown("the Dominoes tab", () -> Lists.rowShowing(screen, R.id.num_7f0a0b11, "Dominoes"));
        program.waitFor("the Dominoes rooms only", () -> Lists.texts(screen, R.id.num_7f0a0a68).contains("Dominoes night")
                && !Lists.texts(screen, R.id.num_7f0a0a68).contains("Ludo with Omar"));
        program.click(rooms, R.id.num_7f0a0651);   // she searches Omar's room by its number
        View search = program.awaitDialogWith(R.id.room_number);
        program.type(search, R.id.room_number, "2101");
        program.click(search, R.id.tv_ok);
        await(RoomActivity.class);
        assertEquals(2101L, AudioRoomManager.getInstance().getRoomId());
    }
}
