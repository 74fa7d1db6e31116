package com.fenmelor.account;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.FollowActivity;

import org.junit.Test;

/** U6: Lina, who follows Omar's room, opens her followed rooms from Me and sees it. */
public class FollowedRoomsTest extends StartTestBase {

    @Test
    public void linaSeesTheRoomSheFollows() {
        seededUser(1001).followedRooms.add(2002L);
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.click(Screens.me(program, main), com.fenmelor.R.id.num_7f0a0c62);
        FollowActivity follow = await(FollowActivity.class);
        Screens.awaitText(program, follow, "Cairo nights");
    }
}
