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
 * From the room the user sends a dating plane (100 gold); the server takes the gold and the
 * plane, from her room with her words, flies to every app; the sender then waits a minute for the
 * next one. Back on the rooms tab the plane shows above the rooms, whose rows stay in view, and the
 * plane's title opens the dating planes; when Omar's plane arrives there, his and hers show in turn.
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

        // out of the room, the rooms tab shows the plane's strip over the rooms, and its title opens the planes
        program.click(room, R.id.id_room_info_more_bt);
        program.click(room, R.id.tv_finish_room_bt);
        await(com.fenmelor.home.activity.MainActivity.class);
        program.waitFor("the game-room tip", () -> org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow() != null
                && org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
        program.click(program.call(() -> org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView()), R.id.game_room_layout);
        program.waitFor("the plane on the rooms tab", () -> texts(main.getWindow().getDecorView()).contains("Come sing with us"));
        awaitRowShowing(main, "Cairo nights");
        program.click(program.call(() -> main.findViewById(R.id.num_7f0a0ff0)), R.id.tv_title); // the plane strip's title
        com.fenmelor.room.activity.DatingPlaneActivity planes = await(com.fenmelor.room.activity.DatingPlaneActivity.class);
        program.waitFor("Lina's plane on the planes screen", () -> texts(planes.getWindow().getDecorView()).contains("Come sing with us"));

        // Omar, now in her region, sends a plane: the planes screen shows his and hers in turn
        asUser(1002, "user_update_region_attr", "regionId=1");
        asUser(1002, "send_abroad_paper_plane", "roomId=2002&content=Karaoke+at+mine");
        program.waitFor("Omar's plane", () -> texts(planes.getWindow().getDecorView()).contains("Karaoke at mine"));
        program.waitFor("Lina's plane in turn", () -> texts(planes.getWindow().getDecorView()).contains("Come sing with us"));
    }
}
