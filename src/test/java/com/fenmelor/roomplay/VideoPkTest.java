package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.QuitPKDialog;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Lina goes live from the owner menu while Omar broadcasts; an invite Omar takes back is refused
 * when she accepts it, the toast telling why; Omar invites Lina to a PK again, she accepts, Omar's
 * relayed video joins her channel and the PK shows his room beside hers; a gift in Omar's room moves
 * the score; Lina goes back and quits the PK: the server's PK is closed by her.
 */
public class VideoPkTest extends RoomPlayBase {

    @Test
    public void hostAcceptsAnInviteAndQuitsThePk() {
        asUser(1002, "begin_room_video_live", "roomId=2002&roomTagId=2&roomTitle=Cairo%20live");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RoomActivity room = enterRoom(1001, 2001);
        goLive(room);
        assertTrue(AudioRoomManager.getInstance().isHost() && AudioRoomManager.getInstance().isStartLive());

        // an invite Omar takes back before she answers: her accept is refused, and the toast says why
        asUser(1002, "user_send_pk_invite", "toUserId=1001");
        View taken = awaitDialogWith(R.id.id_tv_sure_button);
        asUser(1002, "cancel_user_video_pk_invite", "");
        program.click(taken, R.id.id_tv_sure_button);
        program.waitFor("the refusal's text", () -> room.getString(R.string.video_pk_request_expire_error)
                .equals(ShadowToast.getTextOfLatestToast()));

        asUser(1002, "user_send_pk_invite", "toUserId=1001");
        View invite = awaitDialogWith(R.id.id_tv_sure_button);
        assertTrue(program.call(() -> ((TextView) invite.findViewById(R.id.id_nickName)).getText().toString()).contains("Omar"));
        program.click(invite, R.id.id_tv_sure_button);
        program.waitFor("the PK", () -> AudioRoomManager.getInstance().isPKing());

        // the relay into Omar's room brings his stream into Lina's channel
        program.waitFor("Omar's room in the PK", () -> "Cairo live".equals(text(room, R.id.tvPkRoomTitle)));
        assertTrue(program.call(() -> room.findViewById(R.id.live_pk_view).isShown()));

        asUser(1003, "room_gift", "roomId=2002&goodsId=3001&goodsNum=3&toUserIds=1002");
        program.waitFor("Omar's score", () -> "30".equals(text(room, R.id.tvBlueScore)));
        assertEquals("0", program.text(room, R.id.tvRedScore));

        program.onMain(room::onBackPressed);
        QuitPKDialog quit = awaitFragment(room, QuitPKDialog.class);
        program.click(quit.requireView(), R.id.quitPk);
        StubState.VideoPk pk = server.state().videoPks.get(1); // the one after the invite taken back
        program.waitFor("the PK closed on the server", () -> pk.state == 2);
        assertEquals(1001, pk.closedBy);
        assertEquals(30, pk.senderScore);
        program.waitFor("the PK over in the app", () -> !AudioRoomManager.getInstance().isPKing());
        assertFalse(program.call(() -> room.findViewById(R.id.live_pk_view) != null
                && room.findViewById(R.id.live_pk_view).isShown()));
    }

    /** The text of a view under the activity, on the main thread. */
    private static String text(RoomActivity a, int id) {
        TextView t = a.findViewById(id);
        return t == null ? null : t.getText().toString();
    }
}
