/*
 * Has user 1001 join room 2002's fan club from the room profile, checking the confirmation
 * dialog's text and price, the stub server's fans list and gold deduction, and the app's member
 * flag. It then opens the club's list, checks its order, opens the host's profile and backs out of
 * each screen in turn.
 */
package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomInfoGuestDialog;
import com.fenmelor.room.dialog.RoomMemberDialog;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.UserProfileActivity;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** A guest opens the room profile and joins the room's fan club for its price in gold; the club's list shows her. */
public class FanClubTest extends RoomTestBase {

    @Test
    public void joinTheRoomsFanClub() {
        RoomActivity room = enterByJoin(1001, 2002);
        StubState.Room cairo = serverRoom(2002);
        StubState.User lina = seededUser(1001);
        // Gold is taken before joining so the deduction can be checked against the room's
        // memberCost.
        long gold = lina.gold;

        program.click(room, R.id.id_room_info_bg);
        RoomInfoGuestDialog profile = awaitFragment(room, RoomInfoGuestDialog.class);
        program.click(program.call(profile::getView), R.id.actionLayout);
        Dialog join = program.awaitDialog();
        // it asks to join and names the price
        assertEquals(room.getString(R.string.join_member_tip), program.call(() ->
                ((android.widget.TextView) join.findViewById(R.id.tv_content_tip)).getText().toString()));
        // The price text arrives later than the dialog, so it is polled until it equals
        // memberCost.
        program.waitFor("the price shown", () -> join.findViewById(R.id.tv_content).isShown()
                && String.valueOf(cairo.memberCost).equals(((android.widget.TextView) join.findViewById(R.id.tv_content)).getText().toString()));
        program.click(program.call(() -> join.getWindow().getDecorView()), R.id.tv_sure_dialog);

        program.waitFor("Lina in the fan club on the server", () -> cairo.fans.contains(1001L));
        // For example, with 500 gold and a cost of 100 the stub must leave 400.
        assertEquals(gold - cairo.memberCost, lina.gold);
        program.waitFor("the app knows it is a member", () -> AudioRoomManager.getInstance().isMember());

        // the fan club's list: Omar, its host, then Lina, a member; Omar's head opens his profile
        program.click(program.call(profile::getView), R.id.lineView);
        RoomMemberDialog members = awaitFragment(room, RoomMemberDialog.class);
        awaitRowShowing(members::getView, "Lina");
        List<String> shown = program.call(() -> texts(members.getView()));
        // Only the header and name texts are kept, so the list must read host label, host, member
        // label, member in that order.
        assertEquals(Arrays.asList(room.getString(R.string.host), "Omar", room.getString(R.string.slice_members), "Lina"),
                shown.stream().filter(t -> t.matches("Host|Omar|Member|Lina")).collect(Collectors.toList()));
        tapRow(members::getView, "Omar", R.id.head_image);
        UserProfileActivity omar = await(UserProfileActivity.class);
        program.waitFor("Omar's profile", () -> "Omar".equals(program.text(omar, R.id.tvNickname)));
        // Back is pressed on the main thread: first the profile, then the members dialog,
        // returning to the room profile, which is closed by its Close text.
        program.onMain(omar::onBackPressed);
        program.onMain(() -> members.requireDialog().onBackPressed());
        tapText(profile::getView, room.getString(R.string.close));
        program.waitFor("the room profile closed", () -> !profile.isAdded());
    }
}
