package com.fenmelor.account;

import android.content.Intent;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.HistoryActivity;
import com.lee.module_base.api.bean.room.RoomHistoryBean;
import com.lee.module_base.base.db.RoomHistoryDbHelper;

import org.junit.Test;

/**
 * U6 (history): Lina visited Omar's room earlier (the visit is kept on the device, as the room
 * join stores it); her room history lists it with how many are in it now, from the server.
 */
public class RoomHistoryTest extends StartTestBase {

    @Test
    public void linaSeesTheRoomSheVisited() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.onMain(() -> {
            RoomHistoryBean visit = new RoomHistoryBean();
            visit.setRoomId(2002);
            visit.setRoomTitle("Cairo nights");
            visit.setRoomPicUrl("room/2002.png");
            visit.setRoomCountryId(2);
            visit.setTagId(2);
            visit.setUserId(1001);
            RoomHistoryDbHelper.Companion.saveHistory(visit);
        });
        program.onMain(() -> MeActivity.Companion.jumpActivity(main));
        MeActivity me = await(MeActivity.class);
        // The hub's history row sends this intent (its click wiring is the Me hub's job).
        program.onMain(() -> me.startActivity(new Intent(me, HistoryActivity.class)));

        HistoryActivity history = await(HistoryActivity.class);
        Screens.awaitText(program, history, "Cairo nights");
        program.waitFor("the live count", () -> {
            android.widget.TextView n = history.findViewById(R.id.number);
            return n != null && "2".equals(n.getText().toString());
        });
    }
}
