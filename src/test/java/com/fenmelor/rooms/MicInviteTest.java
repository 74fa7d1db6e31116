package com.fenmelor.rooms;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/** The owner invites a member to a seat; the member's app shows the invitation and, accepted, takes the seat. */
public class MicInviteTest extends RoomTestBase {

    @Test
    public void acceptTheOwnersInvitationToSeatOne() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RoomActivity room = enterByJoin(1001, 2002);
        StubState.Room cairo = serverRoom(2002);
        program.settle(500);

        // Omar, the owner, invites Lina from his user card (invite_up_mic)
        asUser(1002, "invite_up_mic", "invitedUserId=1001&roomId=2002&userId=1002&index=2");

        View invitation = awaitDialogWith(R.id.ivUserHeadPic);
        program.waitFor("Omar's name on the invitation", () -> texts(invitation).contains("Omar"));
        program.click(invitation, R.id.num_7f0a0f16);
        program.waitFor("Lina on seat 1 on the server", () -> cairo.mics[1] == 1001L);
    }
}
