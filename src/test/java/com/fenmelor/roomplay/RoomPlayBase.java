package com.fenmelor.roomplay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.rooms.RoomTestBase;
import com.lee.module_base.base.manager.AudioRoomManager;

/** Signs a seeded user in, starts the program and enters a room the way the app does. */
abstract class RoomPlayBase extends RoomTestBase {

    protected MainActivity main;

    /** User userId, signed in earlier, reaches Main and enters room roomId (AudioRoomManager.joinRoom). */
    protected RoomActivity enterRoom(long userId, long roomId) {
        signedInEarlier(seededUser(userId));
        launch();
        main = await(MainActivity.class);
        program.settle(300);
        program.onMain(() -> AudioRoomManager.getInstance().joinRoom(main, roomId, 0));
        RoomActivity room = await(RoomActivity.class);
        program.waitFor("the room's info", () -> AudioRoomManager.getInstance().getRoomInfoBean() != null
                && AudioRoomManager.getInstance().getRoomId() == roomId);
        program.settle(500);
        return room;
    }

    /** Opens the room's action menu (the bottom bar's menu button) and taps its entry of the text. */
    protected void fromMenu(RoomActivity room, int text) {
        program.settle(1000); // the button drops a tap within a second of the one before
        program.click(room, com.fenmelor.room.R.id.iv_more);
        tapRow(() -> shown(room.findViewById(com.fenmelor.room.R.id.recycler_view_action)), room.getString(text));
    }

    /** Lays the list out (a phone-sized window) and clicks view childId of the row at position. */
    protected void clickInRow(RecyclerView rv, int position, int childId) {
        program.clickWhenShown("row " + position + " of the list", () -> {
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() <= position) return null;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920 * 4);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            return h == null ? null : childId == 0 ? h.itemView : h.itemView.findViewById(childId);
        });
    }

    /**
     * Another user's app talks to the server: a form POST to the key with the user's token;
     * answers the envelope's text.
     */
    protected String asUser(long userId, String key, String form) {
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.url() + key).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("X-Token", seededUser(userId).token);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String answer = new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            if (!answer.startsWith("{\"code\":0")) throw new AssertionError(key + " answered " + answer);
            return answer;
        } catch (java.io.IOException e) {
            throw new AssertionError(key, e);
        }
    }
}
