package com.fenmelor.games;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.social.Screens;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * Sending: in a room Lina picks the red packet of the gift panel, looks at her records (headed
 * with her name), and sends 2 packets of the same 500 gold each, to be grabbed later:
 * the gold leaves her on the server and the room has her packet. In the room's packet list it
 * counts down: her grab then is refused; once it opens she grabs her share.
 */
public class SendRedPacketTest extends InRoomBase {

    @Test
    public void linaSendsARedPacketFromTheGiftPanel() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        RoomActivity room = Rooms.enter(program, main, "Cairo nights");

        program.click(room, R.id.iv_send_gift);
        View[] panel = new View[1];
        program.clickWhenShown("the gift panel's special gifts", () -> shownView(room, "Special"));
        program.waitFor("the red packet among them", () -> (panel[0] = dialogShowing(room, "Red packet")) != null);
        program.clickWhenShown("the red packet among them", () -> Lists.rowShowing(findList(panel[0], "Red packet"), "Red packet"));
        program.settle(1100);   // taps within a second of the last count as one (CheckUtils.isFastDoubleClick)
        program.click(panel[0], R.id.tv_gift_send_bt);

        DialogFragment[] edit = new DialogFragment[1];
        program.waitFor("the red packet's form", () -> (edit[0] = (DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag("RoomEditReadPacketDialog")) != null && edit[0].getView() != null);
        View form = program.call(() -> edit[0].getView());
        program.click(form, R.id.hintLabel);   // her records first: headed with her own name
        com.fenmelor.red.activity.RedPacketRecordActivity records = await(com.fenmelor.red.activity.RedPacketRecordActivity.class);
        program.waitFor("Lina's received records", () -> withText(records.getWindow().getDecorView(), "Lina received") != null);
        program.onMain(records::onBackPressed);
        await(RoomActivity.class);
        Screens.tapText(program, form, room.getString(R.string.read_packet_type_fixed));   // the same gold in each
        Screens.tapText(program, form, room.getString(R.string.read_packet_receive_later));
        program.type(form, R.id.amountInput, "2");   // how many
        program.type(form, R.id.titleInput, "500");   // the gold in each
        assertEquals(room.getString(R.string.read_packet_send) + " 1000", program.call(() ->
                ((TextView) form.findViewById(R.id.amountLabel)).getText().toString()));
        program.click(form, R.id.amountLabel);

        program.waitFor("Lina's packet on the server", () -> {
            synchronized (server.state()) {
                return server.state().redPacketList().stream().anyMatch(p -> p.sender == 1001);
            }
        });
        synchronized (server.state()) {
            StubState.RedPacket packet = server.state().redPacketList().stream().filter(p -> p.sender == 1001).findFirst().get();
            assertEquals(2002, packet.roomId);
            assertEquals(2, packet.count);
            assertEquals(1000, packet.gold);
            assertEquals(2, packet.redPacketType);
            assertEquals(2, packet.sendType);
            assertEquals(49_000, seededUser(1001).gold);
        }

        program.waitFor("the room's red packet icon", () -> room.findViewById(R.id.red_bg_iv).isShown());
        program.click(room, R.id.red_bg_iv);
        DialogFragment[] list = new DialogFragment[1];
        program.waitFor("the room's packet list", () -> (list[0] = (DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag("RedPacketListDialog")) != null && list[0].getDialog() != null);
        View[] item = new View[1];   // the packet's page in the list
        // a grab while it counts down does nothing
        program.clickWhenShown("her packet counting down", () -> {
            View icon = list[0].getDialog().findViewById(R.id.iconImage);
            item[0] = icon == null ? null : (View) icon.getParent().getParent();
            return item[0] != null && item[0].findViewById(R.id.timeText).isShown()
                    && ((TextView) item[0].findViewById(R.id.timeText)).getText().toString().matches("00:0[1-8]") ? icon : null;
        });
        program.settle(500);
        long opens;
        synchronized (server.state()) {
            assertEquals(0, server.state().redPacketList().get(0).robbed.size());
            opens = server.state().redPacketList().get(0).robTime;
        }
        // once it opens, her grab takes her share: the server keeps the wall clock, while the app's
        // countdown runs on Robolectric's, which each drawn frame moves on and so can end sooner
        program.waitFor("the packet open on the server", () -> System.currentTimeMillis() >= opens);
        program.clickWhenShown("the packet to grab", () -> item[0].findViewById(R.id.titleText).isShown()
                ? item[0].findViewById(R.id.iconImage) : null);
        program.waitFor("Lina's grab on the server", () -> {
            synchronized (server.state()) {
                return server.state().redPacketList().get(0).robbed.containsKey(1001L);
            }
        });
        synchronized (server.state()) {
            assertEquals(49_500, seededUser(1001).gold);
        }
    }

    /** The views on screen in the room: its window and the dialogs over it. */
    private static java.util.List<View> roots(RoomActivity room) {
        java.util.List<View> roots = new java.util.ArrayList<>();
        roots.add(room.getWindow().getDecorView());
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        }
        return roots;
    }

    /** A shown text view that reads the text, or null. */
    private static View shownView(RoomActivity room, String text) {
        for (View root : roots(room)) {
            View v = withText(root, text);
            if (v != null) return v;
        }
        return null;
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (!com.fenmelor.start.Program.inView(((android.view.ViewGroup) v).getChildAt(i))) continue;
                View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The root on screen whose list shows the text, or null. */
    private static View dialogShowing(RoomActivity room, String text) {
        for (View root : roots(room)) {
            if (findList(root, text) != null) return root;
        }
        return null;
    }
    private static androidx.recyclerview.widget.RecyclerView findList(View v, String text) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) v;
            return Lists.rowShowing(rv, text) != null ? rv : null;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (!com.fenmelor.start.Program.inView(((android.view.ViewGroup) v).getChildAt(i))) continue;
                androidx.recyclerview.widget.RecyclerView rv = findList(((android.view.ViewGroup) v).getChildAt(i), text);
                if (rv != null) return rv;
            }
        }
        return null;
    }
}
