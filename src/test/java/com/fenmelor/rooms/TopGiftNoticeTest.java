package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.social.Screens;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

import java.util.List;

/** R26: a crown sent in a room is announced to the sender's region: a banner over another user's main screen names sender and receiver, and takes her into his room. */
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
        asUser(1002, "room_gift", "roomId=2002&goodsId=3003&goodsNum=1&toUserIds=1001");

        String go = app.getString(com.fenmelor.R.string.notice_into_room);
        View[] banner = new View[1];
        program.waitFor("the crown's banner", () -> {
            for (View v : windowViews()) {
                if (shows(v, "Omar") && shows(v, "Lina") && texts(v).contains(go)) banner[0] = v;
            }
            return banner[0] != null;
        });
        Screens.tapText(program, banner[0], go);   // she follows its way into Omar's room
        await(RoomActivity.class);
        assertEquals(2002L, AudioRoomManager.getInstance().getRoomId());
    }

    /** The views the program added to the window manager (WindowManagerGlobal's roots). */
    @SuppressWarnings("unchecked")
    private static List<View> windowViews() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return (List<View>) views.get(instance);
    }
}
