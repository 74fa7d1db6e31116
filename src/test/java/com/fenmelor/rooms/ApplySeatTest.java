/*
 * Drives the room screen against the stub server in two scenarios: user 1002 switches the seats of
 * room 2002 to application and approves a queued request from user 1001, and user 1001 moves to
 * her own room through the pager's discover page before opening seat mode. Every step waits on
 * either the stub room's state or what is on screen before the next, because taps, server replies
 * and dialogs arrive asynchronously.
 */
package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomApplyUpMicDialog;
import com.fenmelor.room.dialog.RoomApplyUpMicListDialog;
import com.fenmelor.room.dialog.RoomOwnerDialog;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * The owner puts the seats under application in the owner menu's seat mode (the choice the
 * server's static resources switch on); a guest's request to sit waits in the owner's requests
 * list, where the owner accepts it and the server seats her.
 */
public class ApplySeatTest extends RoomTestBase {

    @Test
    public void theOwnerSeatsAGuestWhoAsked() {
        // The microphone permission is granted before entering, so seating user 1001 later meets
        // no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RoomActivity room = enterByJoin(1002, 2002);
        // The stub's room object is read directly in the waits below, so its fields show what the
        // server recorded.
        StubState.Room cairo = serverRoom(2002);

        program.click(room, R.id.iv_room_model_set);
        RoomOwnerDialog menu = awaitFragment(room, RoomOwnerDialog.class);
        // The row is matched by the app's own string resource, so the tap follows whatever text
        // the menu shows.
        tapRow(menu::getView, app.getString(R.string.room_up_mic_mode_whole));
        RoomApplyUpMicDialog modes = awaitFragment(room, RoomApplyUpMicDialog.class);
        program.clickWhenShown("the application choice", () -> shown(modes.getView().findViewById(R.id.cl_applyMicro)));
        // Guests are only queued once the stub records applyMicModel as 2, so the request below
        // must come after this wait.
        program.waitFor("the seats under application on the server", () -> cairo.applyMicModel == 2);

        asUser(1001, "join_room", "roomId=2002");
        // The raw reply must contain 140053 rather than a seat; the whole reply is the failure
        // message if not.
        String queued = asUser(1001, "up_room", "roomId=2002&index=2");
        assertTrue(queued, queued.contains("140053"));
        program.waitFor("one request counted", () -> "1".equals(program.text(room, R.id.tv_apply_mic_num)));

        program.clickWhenShown("the requests button", () -> shown(room.findViewById(R.id.iv_apply_mic_fore)));
        RoomApplyUpMicListDialog requests = awaitFragment(room, RoomApplyUpMicListDialog.class);
        // Taps the agree control inside the row whose text is "Lina".
        tapRow(requests::getView, "Lina", R.id.ll_agree_cancel);
        // mics holds one user id per seat, so any seat holding 1001 passes.
        program.waitFor("Lina seated by the server", () -> java.util.Arrays.stream(cairo.mics).anyMatch(id -> id == 1001L));
        // Accepting must also empty the stub's request queue.
        assertEquals(0, cairo.applies.size());
        awaitRowShowing(() -> room.findViewById(R.id.mics_container), "Lina");
    }

    /** Lina moves from Omar's room to her own from inside (the same room screen): seat mode opens one choice. */
    @Test
    public void seatModeOpensOnceAfterMovingToOwnRoom() {
        RoomActivity room = enterByJoin(1001, 2002);
        androidx.viewpager2.widget.ViewPager2 pager = room.findViewById(R.id.view_pager);
        // A leftward swipe of two thirds of the pager width, read on the main thread, turns to the
        // discover page.
        program.swipe(pager, program.call(pager::getWidth) * 2 / 3, 0);
        com.fenmelor.room.fragment.DiscoverFragment discover = awaitFragment(room, com.fenmelor.room.fragment.DiscoverFragment.class);
        program.waitFor("the discover page on screen", () -> discover.getView().getGlobalVisibleRect(new android.graphics.Rect()));
        // The pause lets the page animation end before the row is tapped.
        program.settle(600);
        tapRow(discover::getView, "Lina's lounge");
        program.waitFor("her own room on screen", () -> onScreen(room, "Lina's lounge"));

        program.click(room, R.id.iv_room_model_set);
        RoomOwnerDialog menu = awaitFragment(room, RoomOwnerDialog.class);
        tapRow(menu::getView, app.getString(R.string.room_up_mic_mode_whole));
        awaitFragment(room, RoomApplyUpMicDialog.class);
        // The pause leaves time for a second dialog to be added; exactly one of that type must be
        // among the fragments.
        program.settle(500);
        assertEquals(1L, (long) program.call(() -> room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RoomApplyUpMicDialog).count()));
    }
}
