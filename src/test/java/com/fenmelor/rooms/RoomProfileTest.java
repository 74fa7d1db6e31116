package com.fenmelor.rooms;

import android.view.View;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomInfoGuestDialog;
import com.fenmelor.room.dialog.RoomInfoMainDialog;
import com.fenmelor.room.dialog.RoomOwnerDialog;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * R2: the owner renames the room from the room profile (owner menu): the server keeps it and the top bar shows it.
 * A guest's room profile shows the owner's family and language from the server.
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
        program.type(form, R.id.searchEdit, "Cairo late");
        program.click(form, R.id.titleText);

        program.waitFor("the new title on the server", () -> "Cairo late".equals(cairo.roomTitle));
        program.waitFor("the new title on the top bar", () -> onScreen(room, "Cairo late"));
    }

    @Test
    public void guestSeesTheOwnersFamilyAndLanguage() {
        RoomActivity room = enterByJoin(1001, 2002);
        program.click(room, R.id.id_room_info_bg);
        RoomInfoGuestDialog profile = awaitFragment(room, RoomInfoGuestDialog.class);
        program.waitFor("Omar's family and language", () -> {
            View v = profile.getView();
            return v != null && texts(v).contains("Cairo Crew") && texts(v).contains(app.getString(R.string.text_choice_lan_ar));
        });
    }
}
