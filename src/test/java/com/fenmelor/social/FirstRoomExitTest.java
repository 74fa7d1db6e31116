package com.fenmelor.social;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.dialog.CreateRoomDialog;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.home.fragment.FeedRecommendFragment;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomGetNewRewardDialog;
import com.fenmelor.rooms.RoomTestBase;

import org.junit.Test;

/**
 * H1, create a room: Noor, registered today, enters Cairo nights from the rooms tab and leaves it;
 * back on the rooms tab the create-room dialog asks her to open her own room, and its button makes
 * one on the server.
 */
public class FirstRoomExitTest extends RoomTestBase {

    @Test
    public void leavingTheFirstRoomOffersToCreateOne() {
        synchronized (server.state()) {
            seededUser(1101).registerTime = System.currentTimeMillis();
        }
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        Screens.fragment(program, main, FeedFragment.class);
        FeedRecommendFragment recommended = Screens.fragment(program, main, FeedRecommendFragment.class);
        Screens.clickRow(program, recommended.getView(), "Cairo nights");

        RoomActivity room = await(RoomActivity.class);
        Dialog reward = program.awaitDialog();   // a new user is greeted with her reward; she closes it with back
        assertEquals(RoomGetNewRewardDialog.class, reward.getClass());
        program.onMain(reward::onBackPressed);
        program.settle(1500);
        program.click(room, R.id.id_room_info_more_bt);
        program.click(room, R.id.tv_finish_room_bt);
        await(MainActivity.class);

        Dialog dialog = program.awaitDialog();
        assertEquals(CreateRoomDialog.class, dialog.getClass());
        int before = server.rooms().size();
        // the rooms tab shows its game-room tip once; she closes it by tapping it
        program.waitFor("the game-room tip", () -> {
            android.widget.PopupWindow tip = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
            return tip != null && tip.isShowing() && tip.getContentView().findViewById(R.id.game_room_layout) != null;
        });
        program.click(program.call(() -> org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView()), R.id.game_room_layout);
        program.tap(dialog.findViewById(R.id.createButton));
        program.waitFor("Noor's new room", () -> server.rooms().size() == before + 1);
        assertEquals(1101L, server.rooms().get(before).userId);
    }
}
