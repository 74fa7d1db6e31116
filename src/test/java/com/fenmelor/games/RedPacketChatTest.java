/*
 * Robolectric test of grabbing a red packet from a voice room's chat. Lina enters the room, and
 * Omar's packet is posted through the server only once her socket session is in the room's group.
 * She taps the packet's chat line, waits for the open dialog to offer the grab, and takes it. The
 * server's record of her grab then leads to the details screen, and from there to her records
 * list.
 */
package com.fenmelor.games;

import androidx.fragment.app.DialogFragment;

import android.view.View;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.red.activity.RedPacketDetailActivity;
import com.fenmelor.red.activity.RedPacketRecordActivity;
import com.fenmelor.room.activity.RoomActivity;

import org.junit.Test;

/**
 * From the chat: Omar sends a red packet (1000 gold for 2) while Lina is in his room; she taps
 * its line in the chat, grabs it, and from its details reaches her records, which list her 500.
 */
public class RedPacketChatTest extends InRoomBase {

    @Test
    public void linaGrabsOmarsPacketFromTheChatAndFindsItInHerRecords() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        RoomActivity room = Rooms.enter(program, main, "Cairo nights");
        // The packet's chat line reaches her over the socket group "2002", so the post waits until
        // her session has joined it.
        program.waitFor("Lina in the room's socket group", () -> server.socket().sessions().stream()
                .anyMatch(s -> s.userId() == 1001 && s.groups().contains("2002")));
        // 1000 gold split into 2 shares is what the records check below expects as her 500.
        OtherUser.post(server, "tok-1002", "user_send_red_packet", "roomId", "2002", "redPacketCount", "2",
                "redPacketGold", "1000", "redPacketText", "Happy Friday", "redPacketType", "1", "sendType", "1");

        View screen = room.getWindow().getDecorView();
        program.waitFor("the packet's line in the chat", () -> Lists.rowShowing(screen, R.id.rcl_chat_view, "Happy Friday") != null);
        program.settle(600);   // taps closer together count as one
        program.clickWhenShown("the packet's line in the chat", () -> Lists.rowShowing(screen, R.id.rcl_chat_view, "Happy Friday"));
        DialogFragment[] open = new DialogFragment[1];
        // The dialog counts as ready only when its action text equals the grab wording, not merely
        // when the fragment exists.
        program.waitFor("the packet, ready to grab", () -> (open[0] = (DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag("RedPacketOpenDialog")) != null && open[0].getDialog() != null
                && room.getString(R.string.read_packet_rob).equals(
                        ((TextView) open[0].getDialog().findViewById(R.id.actionText)).getText().toString()));
        program.click(program.call(() -> open[0].getDialog().getWindow().getDecorView()), R.id.closeImage);   // grab

        // The server state is read under its lock, since server threads change it while the test
        // polls.
        program.waitFor("Lina's grab on the server", () -> {
            synchronized (server.state()) {
                return server.state().redPacketList().stream().anyMatch(p -> p.robbed.containsKey(1001L));
            }
        });
        RedPacketDetailActivity detail = await(RedPacketDetailActivity.class);
        program.click(detail, R.id.num_7f0a0c4b);   // the records link (the binding's backText)
        RedPacketRecordActivity records = await(RedPacketRecordActivity.class);
        View page = records.getWindow().getDecorView();
        // Both the amount and the sender must show in rows. Lists.rowShowing scrolls the list on
        // each miss, so repeated polls reach rows that were off screen.
        program.waitFor("Lina's grab in her records", () -> Lists.rowShowing(page, R.id.recordList, "500") != null
                && Lists.rowShowing(page, R.id.recordList, "Omar") != null);
    }
}
