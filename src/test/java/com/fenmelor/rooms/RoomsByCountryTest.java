package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.activity.RoomListByTagActivity;
import com.fenmelor.room.activity.SelectCountryActivity;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/** R28: the country picker lists the countries; a country lists its rooms from the server; a tap enters one. */
public class RoomsByCountryTest extends RoomTestBase {

    @Test
    public void pickACountryAndEnterOneOfItsRooms() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.onMain(() -> SelectCountryActivity.jumpActivity(main, false));
        SelectCountryActivity countries = await(SelectCountryActivity.class);
        tapRow(countries, "Egypt");

        RoomListByTagActivity list = await(RoomListByTagActivity.class);
        awaitRowShowing(list, "Cairo nights");
        assertFalse(program.call(() -> texts(list.findViewById(R.id.rcl_view)).contains("Lina's lounge")));
        tapRow(list, "Cairo nights");

        RoomActivity room = await(RoomActivity.class);
        program.waitFor("the member joined on the server", () -> serverRoom(2002).members.contains(1001L));
        assertEquals(2002, AudioRoomManager.getInstance().getRoomId());
    }
}
