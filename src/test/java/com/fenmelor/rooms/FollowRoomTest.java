package com.fenmelor.rooms;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomOnlineDialog;

import org.junit.Test;

/** The top bar shows the room from the server; the follow button records the follow on the server; the online list lists the members, a tap on one opens the profile. */
public class FollowRoomTest extends RoomTestBase {

    @Test
    public void followTheRoomAndSeeWhoIsOnline() {
        RoomActivity room = enterByJoin(1001, 2002);
        program.waitFor("the room's title and id", () -> onScreen(room, "Cairo nights") && onScreen(room, "ID:2002"));

        program.click(room, R.id.id_room_info_follow_join_bt);
        program.waitFor("the follow on the server", () -> seededUser(1001).followedRooms.contains(2002L));
        program.waitFor("the app knows it follows", () -> com.lee.module_base.base.manager.AudioRoomManager.getInstance().isFollow());

        program.click(room, R.id.id_room_info_online_on_look_num);
        RoomOnlineDialog online = awaitFragment(room, RoomOnlineDialog.class);
        awaitRowShowing(online::getView, "Omar");
        awaitRowShowing(online::getView, "Sara");
        // while its refresh header closes the list lets no touch through: the user waits for it to go
        program.waitFor("the list's refresh to end", () -> ((com.scwang.smart.refresh.layout.SmartRefreshLayout) online.getView()
                .findViewById(R.id.smartRefreshLayout)).getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        tapRow(online::getView, "Sara");
        com.fenmelor.user.activity.UserProfileActivity profile = await(com.fenmelor.user.activity.UserProfileActivity.class);
        program.waitFor("Sara's profile", () -> "Sara".equals(program.text(profile, R.id.tvNickname)));
    }
}
