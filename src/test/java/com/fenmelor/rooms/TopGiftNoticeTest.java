package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.start.Program;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/** A crown sent in a room is announced to the sender's region: a banner over another user's main screen names sender and receiver, and takes her into his room. */
public class TopGiftNoticeTest extends RoomTestBase {

    @Test
    public void aBigGiftElsewhereShowsABanner() {
        signedInEarlier(seededUser(1003));
        launch();
        await(MainActivity.class);
        // the banner names a gift of the static resources, and comes by Sara's socket
        program.waitFor("the gift table and Sara's socket", () -> StaticResourceManager.getInstance().getGoodsDataById(3003) != null
                && server.socket().sessions().stream().anyMatch(s -> s.userId() == 1003));

        // Omar, of Sara's region, in his room, sends Lina a crown (999 gold)
        asUser(1002, "join_room", "roomId=2002");

        String go = app.getString(com.fenmelor.R.string.notice_into_room);
        // The banner shows for 3 s of the program's clock, which moves with the real one: on a busy
        // machine it can come and go within one step of the test. So each window added from here is
        // watched as it is laid out: the crown's banner is seen there, and her finger, waiting for it,
        // taps its way into the room once it has slid in (0.5 s), while it shows.
        View[] banner = new View[1];
        boolean[] tapped = {false};
        Runnable tap = () -> {
            if (!tapped[0] && banner[0].isAttachedToWindow()) tapped[0] = Program.touchIfTouchable(textView(banner[0], go));
        };
        program.onMain(() -> Program.onEachWindowLaidOut(root -> {
            if (banner[0] == null && shows(root, "Omar") && shows(root, "Lina") && texts(root).contains(go)) {
                banner[0] = root;
                root.postDelayed(tap, 600);
            }
        }));
        asUser(1002, "room_gift", "roomId=2002&goodsId=3003&goodsNum=1&toUserIds=1001");
        program.waitFor("the crown's banner", () -> banner[0] != null);
        program.waitFor("her tap on its way into the room", () -> {   // she follows its way into Omar's room
            tap.run();
            return tapped[0];
        });
        await(RoomActivity.class);
        assertEquals(2002L, AudioRoomManager.getInstance().getRoomId());
    }

    /** The text view under v that shows the text, or null. */
    private static View textView(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
