package com.fenmelor.social;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.dialog.CreateRoomDialog;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.home.fragment.FeedRecommendFragment;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.rooms.RoomTestBase;

import org.junit.Test;

/**
 * H1, declining: the create-room dialog that Noor, registered today, is offered on leaving her
 * first room (FirstRoomExitTest) closes by its close button, and no room is made. The offer shows
 * once, so declining it is a run of its own.
 */
public class FirstRoomOfferCloseTest extends RoomTestBase {

    @Test
    public void theOfferClosesByItsCloseButton() {
        synchronized (server.state()) {
            seededUser(1101).registerTime = System.currentTimeMillis();
        }
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        Screens.fragment(program, main, FeedFragment.class);
        Screens.clickRow(program, Screens.fragment(program, main, FeedRecommendFragment.class).getView(), "Cairo nights");
        RoomActivity room = await(RoomActivity.class);
        program.onMain(program.awaitDialog()::onBackPressed);   // her new-user reward
        program.settle(1500);
        program.click(room, R.id.id_room_info_more_bt);
        program.click(room, R.id.tv_finish_room_bt);
        await(MainActivity.class);

        Dialog offer = program.awaitDialog();
        assertEquals(CreateRoomDialog.class, offer.getClass());
        int before = server.rooms().size();
        program.waitFor("the game-room tip", () -> {   // the rooms tab's tip comes once; she taps it away
            android.widget.PopupWindow tip = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
            return tip != null && tip.isShowing() && tip.getContentView().findViewById(R.id.game_room_layout) != null;
        });
        program.click(program.call(() -> org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView()), R.id.game_room_layout);
        program.tap(offer.findViewById(R.id.closeButton));
        program.waitFor("the offer closed", () -> !offer.isShowing());
        program.settle(1000);
        assertEquals(before, server.rooms().size());
    }
}
