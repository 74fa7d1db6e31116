package com.fenmelor.games;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Omar sends a red packet (1000 gold for 2) in his room; Lina enters, opens the room's packet
 * list and grabs it: half the gold moves to her on the server, and the packet records her grab.
 */
public class RedPacketTest extends InRoomBase {

    @Test
    public void linaGrabsHalfOfOmarsRedPacket() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        OtherUser.post(server, "tok-1002", "user_send_red_packet", "roomId", "2002", "redPacketCount", "2",
                "redPacketGold", "1000", "redPacketText", "Happy Friday", "redPacketType", "1", "sendType", "1");
        RoomActivity room = Rooms.enter(program, main, "Cairo nights");
        program.click(openPacketList(room), R.id.iconImage);   // grab

        program.waitFor("Lina's grab on the server", () -> {
            synchronized (server.state()) {
                return server.state().redPacketList().get(0).robbed.containsKey(1001L);
            }
        });
        synchronized (server.state()) {
            StubState.RedPacket packet = server.state().redPacketList().get(0);
            assertEquals(Long.valueOf(500), packet.robbed.get(1001L));
            assertEquals(50_500, seededUser(1001).gold);
        }
    }

    /**
     * Branch: Sara takes Omar's one-share packet while Lina looks at it; Lina's grab meets an
     * emptied packet, whose error answer (500008) has a dialog of its own.
     */
    @Test
    public void anEmptiedPacketShowsItsOwnDialog() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        OtherUser.post(server, "tok-1002", "user_send_red_packet", "roomId", "2002", "redPacketCount", "1",
                "redPacketGold", "1000", "redPacketText", "Happy Friday", "redPacketType", "1", "sendType", "1");
        RoomActivity room = Rooms.enter(program, main, "Cairo nights");
        View sheet = openPacketList(room);
        long packetId;
        synchronized (server.state()) {
            packetId = server.state().redPacketList().get(0).redPacketId;
        }
        OtherUser.post(server, "tok-1003", "user_rob_red_packet", "redPacketId", String.valueOf(packetId));
        program.click(sheet, R.id.iconImage);   // grab

        program.waitFor("the emptied packet's dialog", () -> room.getSupportFragmentManager().findFragmentByTag("RedPacketNoDialog") != null);
        synchronized (server.state()) {
            assertEquals(50_000, seededUser(1001).gold);
        }
    }

    /** Opens the room's packet list once Omar's packet is in it, and returns the list's view. */
    private View openPacketList(RoomActivity room) {
        program.waitFor("the room's red packet icon", () -> room.findViewById(R.id.red_bg_iv).isShown());
        program.click(room, R.id.red_bg_iv);
        DialogFragment[] list = new DialogFragment[1];
        program.waitFor("Omar's packet in the list", () -> {
            list[0] = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("RedPacketListDialog");
            if (list[0] == null || list[0].getDialog() == null) return false;
            List<String> shown = new ArrayList<>();
            Lists.collect(list[0].getDialog().getWindow().getDecorView(), shown);
            return shown.contains("Happy Friday") && shown.contains("Omar");
        });
        return program.call(() -> list[0].getDialog().getWindow().getDecorView());
    }
}
