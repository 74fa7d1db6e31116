package com.fenmelor.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.fragment.MessageFragment;
import com.fenmelor.room.R;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/** H12: the avatar on the messages tab opens Me, which shows the signed-in user and their room counts. */
public class MeHubTest extends StartTestBase {

    private static String text(MeActivity me, int id) {
        return ((android.widget.TextView) me.findViewById(id)).getText().toString();
    }

    @Test
    public void meShowsTheSignedInUser() {
        StubState.User lina = seededUser(1001);
        synchronized (server.state()) {
            lina.followedRooms.add(2002L);
            lina.followedRooms.add(2001L);
            lina.memberRooms.add(2002L);
        }
        signedInEarlier(lina);
        launch();
        MainActivity main = await(MainActivity.class);
        Hub.awaitUser(program, "Lina");
        program.click(Hub.tab(program, main, 3, MessageFragment.class), R.id.iv_avatar);

        MeActivity me = await(MeActivity.class);
        program.waitFor("Me filled from the server", () ->
                "2".equals(text(me, R.id.textViewSix)) && "1".equals(text(me, R.id.textViewSeven)));
        assertEquals("Lina", program.text(me, R.id.nikeNameTextView));
        assertTrue(program.text(me, R.id.idTextView), program.text(me, R.id.idTextView).contains("1001"));
    }
}
