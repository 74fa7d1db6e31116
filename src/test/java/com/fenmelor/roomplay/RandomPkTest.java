package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.FindPkOpponentsDialog;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Random match: Lina goes live from the owner menu; her PK with Omar is closed by him; on the
 * PK screen she taps the random match, the searching dialog shows, saying it is matching, the server pairs
 * her with the other broadcasting host (Omar), who agrees: the new PK runs with his room shown beside hers.
 * Omar closes it; she searches again and cancels the search by its Cancel: the dialog goes, the server
 * withdraws the search.
 */
public class RandomPkTest extends RoomPlayBase {

    @Test
    public void hostIsMatchedAtRandomAndThePkStarts() {
        asUser(1002, "begin_room_video_live", "roomId=2002&roomTagId=2&roomTitle=Cairo%20live");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RoomActivity room = enterRoom(1001, 2001);
        goLive(room);
        asUser(1002, "user_send_pk_invite", "toUserId=1001");
        program.click(awaitDialogWith(R.id.id_tv_sure_button), R.id.id_tv_sure_button);
        program.waitFor("the first PK", () -> AudioRoomManager.getInstance().isPKing());
        program.waitFor("the first PK shown", () -> room.findViewById(R.id.live_pk_view) != null
                && room.findViewById(R.id.live_pk_view).isShown());
        asUser(1002, "close_video_pk", "");

        // the PK view's "random match" text (LayoutVideoLivePkBinding.textView2)
        searchAtRandom(room);
        StubState.VideoPk pk = server.state().videoPks.get(1);
        assertEquals(1001, pk.sender);
        assertEquals(1002, pk.receiver);
        program.waitFor("the match agreed on the server", () -> pk.state == 1);
        program.waitFor("the PK in the app", () -> AudioRoomManager.getInstance().isPKing()
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(pk.requestNumber, program.call(() ->
                AudioRoomManager.getInstance().getRoomInfoBean().getVideoPkStateBean().getRound()));
        program.waitFor("Omar's room in the PK", () -> room.findViewById(R.id.live_pk_view).isShown()
                && "Cairo live".equals(((TextView) room.findViewById(R.id.tvPkRoomTitle)).getText().toString()));

        // Omar closes this PK too; she searches again and stops the search by its Cancel: the dialog
        // goes, and the server's search is withdrawn, both rooms free of it
        asUser(1002, "close_video_pk", "");
        searchAtRandom(room);
        Dialog search = ShadowDialog.getLatestDialog();
        program.click(search.getWindow().getDecorView(), R.id.tv_cancel);
        program.waitFor("the search cancelled", () -> !search.isShowing());
        StubState.VideoPk cancelled = server.state().videoPks.get(2);
        synchronized (server.state()) {
            assertEquals(0, cancelled.state);
            assertNull(serverRoom(2001).videoPk);
            assertNull(serverRoom(2002).videoPk);
        }
    }

    /** Taps the PK view's random match; the search shows, saying it is matching. */
    private void searchAtRandom(RoomActivity room) {
        program.clickWhenShown("the random match offered", () -> room.findViewById(R.id.num_7f0a0998) != null
                && room.findViewById(R.id.num_7f0a0998).isShown() ? room.findViewById(R.id.num_7f0a0998) : null);
        program.waitFor("the search for an opponent", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof FindPkOpponentsDialog && d.isShowing()
                    && shows(d.getWindow().getDecorView(), room.getString(R.string.current_pk_matching_tip));
        });
    }
}
