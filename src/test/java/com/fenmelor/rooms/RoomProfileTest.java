/*
 * Two tests in room 2002: the owner (1002) renames the room from the profile dialog reached
 * through the owner menu, and a guest (1001) uses the guest profile dialog. The guest test runs in
 * order through the members dialog, a follow and unfollow on the same control, and a report, using
 * the profile view fetched once for each of them. Each step ends by waiting on the stub server's
 * state or on the screen.
 */
package com.fenmelor.rooms;

import android.view.View;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomInfoGuestDialog;
import com.fenmelor.room.dialog.RoomInfoMainDialog;
import com.fenmelor.room.dialog.RoomMemberDialog;
import com.fenmelor.room.dialog.RoomOwnerDialog;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.ReportActvity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The owner renames the room from the room profile (owner menu): the server keeps it and the top bar shows it.
 * A guest's room profile shows the owner's family and language from the server; from it the guest
 * follows and unfollows the room, opens its members and reports the room.
 */
public class RoomProfileTest extends RoomTestBase {

    @Test
    public void ownerRenamesTheRoom() {
        RoomActivity room = enterByJoin(1002, 2002);
        StubState.Room cairo = serverRoom(2002);

        program.click(room, R.id.iv_room_model_set);
        RoomOwnerDialog menu = awaitFragment(room, RoomOwnerDialog.class);
        tapRow(menu::getView, app.getString(R.string.room_profile));

        RoomInfoMainDialog profile = awaitFragment(room, RoomInfoMainDialog.class);
        View form = program.call(profile::getView);
        // The new title goes into the searchEdit field, and the tap on titleText sends it.
        program.type(form, R.id.searchEdit, "Cairo late");
        program.click(form, R.id.titleText);

        program.waitFor("the new title on the server", () -> "Cairo late".equals(cairo.roomTitle));
        program.waitFor("the new title on the top bar", () -> onScreen(room, "Cairo late"));
    }

    @Test
    public void guestSeesTheOwnersFamilyAndLanguageFollowsAndReportsTheRoom() {
        RoomActivity room = enterByJoin(1001, 2002);
        program.click(room, R.id.id_room_info_bg);
        RoomInfoGuestDialog profile = awaitFragment(room, RoomInfoGuestDialog.class);
        // The dialog's view may not exist yet, so the check allows null until the server's family
        // and language have been bound.
        program.waitFor("Omar's family and language", () -> {
            View v = profile.getView();
            return v != null && texts(v).contains("Cairo Crew") && texts(v).contains(app.getString(R.string.text_choice_lan_ar));
        });
        View v = program.call(profile::getView);
        // lineView opens the room's members dialog, which is closed again before the follow steps.
        program.click(v, R.id.lineView);
        RoomMemberDialog members = awaitFragment(room, RoomMemberDialog.class);
        program.onMain(() -> members.requireDialog().onBackPressed()); // the back key
        program.waitFor("the members closed", () -> !members.isAdded());

        // The same control follows and then unfollows; the server's list of rooms Lina follows
        // shows each change.
        program.click(v, R.id.infoLayout);
        program.waitFor("the follow on the server", () -> seededUser(1001).followedRooms.contains(2002L));
        program.waitFor("Unfollow offered", () -> texts(v).contains(app.getString(R.string.room_un_follow)));
        program.settle(1100); // the button takes one tap a second
        program.click(v, R.id.infoLayout);
        program.waitFor("the unfollow on the server", () -> !seededUser(1001).followedRooms.contains(2002L));

        tapWord(() -> v, app.getString(R.string.to_report));
        ReportActvity report = await(ReportActvity.class);
        tapText(() -> report.getWindow().getDecorView(), "Harassment");
        program.type(report, R.id.et_text_content, "Insults in the room's title");
        program.click(report, R.id.tv_up_report);
        program.waitFor("the report", () -> {
            // The report count is read while holding the server state's lock.
            synchronized (server.state()) {
                return server.state().reports.size() == 1;
            }
        });
        // The stub keeps the reported room's id as the string 2002.
        assertEquals("2002", server.state().reports.get(0).roomId);
    }
}
