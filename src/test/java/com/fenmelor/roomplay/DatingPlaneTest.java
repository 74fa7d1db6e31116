package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.room.R;
import com.google.gson.JsonObject;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.fragment.HeadPlaneSendFragment;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * R20: from the room the user sends a dating plane (100 gold); the server takes the gold and the
 * plane, from her room with her words, flies to every app; the sender then waits a minute for the
 * next one.
 */
public class DatingPlaneTest extends RoomPlayBase {

    @Test
    public void sendAPlaneFromTheRoom() throws Exception {
        RoomActivity room = enterRoom(1001, 2001);
        StubState.User lina = seededUser(1001);

        fromMenu(room, R.string.dating_plane);
        HeadPlaneSendFragment send = awaitFragment(room, HeadPlaneSendFragment.class);
        assertEquals("100", program.call(() -> send.binding.tvPrice.getText().toString()));
        long before = lina.gold;
        program.type(send.getView(), R.id.etContent, "Come sing with us");
        program.click(send.getView(), R.id.btnSend);

        // the server takes the gold and sends the plane from this room to every app
        program.waitFor("the plane", () -> {
            synchronized (server.state()) {
                return server.state().planes.size() == 1;
            }
        });
        JsonObject plane = server.state().planes.get(0);
        assertEquals("Come sing with us", plane.get("message").getAsString());
        assertEquals(2001, plane.get("roomId").getAsLong());
        assertEquals(1001, plane.get("userId").getAsLong());
        assertEquals(before - 100, lina.gold);
        program.waitFor("the sent notice", () -> room.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));

        // tapped again, the menu tells the sender to wait the server's minute for the next plane
        fromMenu(room, R.string.dating_plane);
        program.waitFor("the wait", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("Send again in"));
        String wait = ShadowToast.getTextOfLatestToast();
        assertTrue(wait, wait.matches("Send again in 0(1:00|0:5\\d)s"));
    }
}
