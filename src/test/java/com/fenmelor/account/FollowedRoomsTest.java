package com.fenmelor.account;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.FollowActivity;

import org.junit.Test;

/** U6: Lina, who follows Omar's room, opens her followed rooms (route follow) and sees it. */
public class FollowedRoomsTest extends StartTestBase {

    @Test
    public void linaSeesTheRoomSheFollows() {
        seededUser(1001).followedRooms.add(2002L);
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.onMain(() -> com.lee.module_base.router.DidoRouter.getInstance().build("follow")
                .withBoolean("isFollow", true).navigation(main));
        FollowActivity follow = await(FollowActivity.class);
        Screens.awaitText(program, follow, "Cairo nights");
    }
}
