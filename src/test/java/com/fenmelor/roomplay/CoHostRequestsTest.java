package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.activity.SettingsTieLineActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/**
 * The host's side: Omar goes live from the owner menu, lets guests join him (the apply button,
 * Turn on) and turns on reviewing in the co-hosting settings: Lina's application is queued; back from the
 * settings his camera shows again, not his away card over it; from the
 * apply button he opens Requests (her row tells how long she has waited) and accepts her: her request
 * goes, she sits beside him on the server and in his app's seats; on the Invite page he invites his friend Sara into the room.
 * He ends co-hosting: Lina is off the seats on the server, a viewer sees no guest, and his Applications
 * chip is back at the column's end.
 */
public class CoHostRequestsTest extends RoomPlayBase {

    @Test
    public void hostReviewsApplications() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RoomActivity room = enterRoom(1002, 2002);
        goLive(room);
        program.clickWhenShown("the apply button", () -> shown(room.findViewById(R.id.apply_layout)));
        program.click(awaitDialogWith(R.id.confirmButton), R.id.confirmButton); // Turn on
        program.clickWhenShown("the settings button", () -> hostDialog(room) == null ? null
                : shown(hostDialog(room).findViewById(R.id.settingsButton)));
        SettingsTieLineActivity settings = await(SettingsTieLineActivity.class);
        program.settle(500);
        program.click(settings, R.id.secondIcon);

        StubState.Room r = server.rooms().stream().filter(x -> x.roomId == 2002).findFirst().get();
        program.waitFor("reviewing on the server", () -> r.videoApplyMicModel == 1);
        assertEquals(1, r.videoApplyMicSwitch);
        program.waitFor("reviewing in the app", () -> AudioRoomManager.getInstance().isVideoApplyMicModel());
        asUser(1001, "join_room", "roomId=2002");
        try {
            asUser(1001, "up_room", "roomId=2002&index=1");
            throw new IllegalStateException("Lina went up without review");
        } catch (AssertionError queued) {
            assertTrue(queued.getMessage().contains("140053"));
        }
        assertTrue(r.applies.contains(1001L));

        program.onMain(settings::onBackPressed);
        await(RoomActivity.class);
        // back from Settings his camera shows again, not his away card over it
        program.waitFor("his camera over his away card", () -> cameraOverAwayCard(room));
        program.clickWhenShown("the apply button", () -> shown(room.findViewById(R.id.apply_layout)));
        tapText(() -> hostDialog(room), room.getString(R.string.applying_message));
        // how long she has waited: minutes and seconds since she applied
        assertTrue(readRow(() -> hostDialog(room), "Lina", row -> texts(row)).stream().anyMatch(t -> t.matches("\\d\\d:\\d\\d")));
        tapRow(() -> hostDialog(room), "Lina", R.id.inviteContainer); // Accept
        program.waitFor("Lina beside the host", () -> r.mics[1] == 1001);
        assertTrue(r.applies.isEmpty());
        program.waitFor("her request gone with its Accept", () -> hostDialog(room) != null
                && shownWhere(hostDialog(room), v -> v.getId() == R.id.inviteContainer) == null);
        program.waitFor("Lina on a seat in Omar's app", () -> seated(1001) == 1);

        // the Invite page heads its list with his friends: he invites Sara into the room
        tapText(() -> hostDialog(room), room.getString(R.string.invite_to_connect));
        tapRow(() -> hostDialog(room), "Sara");
        program.waitFor("Sara invited on the server", () -> r.invited.contains(1003L));
        awaitRowShowing(() -> hostDialog(room), room.getString(R.string.invited));

        // he ends co-hosting: Lina leaves her seat on the server, and a viewer coming now sees no guest
        program.click(hostDialog(room), R.id.disconnectButton);
        program.click(awaitDialogWith(R.id.contentText), R.id.contentText);
        program.waitFor("Lina off the seats on the server", () -> java.util.Arrays.stream(r.mics).noneMatch(id -> id == 1001));
        assertFalse(asUser(1003, "mic_users", "roomId=2002").contains("\"userId\":1001"));
        program.waitFor("no guest in Omar's app", () -> seated(1001) == 0);
        // the line closed: the Applications chip no longer stands aside for the co-host column
        program.waitFor("the chip back at the column's end", () -> {
            View chip = room.findViewById(R.id.apply_layout);
            View column = (View) chip.getParent();
            return chip.isShown() && chip.getRight() == column.getWidth() - column.getPaddingEnd();
        });
    }

    /** In the live view, his camera lies above the away card, or no away card shows. */
    private static boolean cameraOverAwayCard(RoomActivity room) {
        ViewGroup live = room.findViewById(R.id.live_container);
        View camera = live.findViewById(R.id.live_surface_view);
        View card = live.findViewById(R.id.live_not_start_view);
        return camera != null && camera.isShown()
                && (card == null || !card.isShown() || live.indexOfChild(card) < live.indexOfChild(camera));
    }

    /** The co-hosting dialog's view, when it shows. */
    private static View hostDialog(RoomActivity room) {
        androidx.fragment.app.Fragment f = room.getSupportFragmentManager().findFragmentByTag("ApplyTieLineHost");
        return f == null ? null : shown(f.getView());
    }
}
