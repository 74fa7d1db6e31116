package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.activity.RoomBlackActivity;
import com.fenmelor.room.dialog.RoomOwnerDialog;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/** The owner taps a seated member: the card shows the member from the server (the same ID from both its answers, Noor's special ID); the owner bars chat, kicks from the seat, puts another out of the room (the chat tells who put whom out) and lets her back from the black list, where then nothing stays chosen. */
public class UserCardTest extends RoomTestBase {

    @Test
    public void ownerBansAndKicksAMemberFromTheCard() {
        RoomActivity room = enterByJoin(1002, 2002);
        StubState.Room cairo = serverRoom(2002);

        tapSeat(room, 2);
        program.waitFor("Sara's card", () -> room.findViewById(R.id.tvUserCardName).isShown()
                && texts(room.findViewById(R.id.tvUserCardName)).contains("Sara"));

        program.click(room, R.id.tvUserCardMenuBan);
        program.waitFor("Sara barred from chat on the server", () -> cairo.chatBanned.contains(1003L));

        program.click(room, R.id.tvUserCardMenuBt1); // her card is still open
        program.waitFor("Sara off the seat on the server", () -> cairo.mics[2] == 0);
        program.waitFor("the third seat empty on screen", () -> com.lee.module_base.base.manager.AudioRoomManager.getInstance()
                .getMicInfoByMicNumber(3).getUser() == null);
        assertTrue(cairo.members.contains(1003L));

        asUser(1101, "join_room", "roomId=2002");
        asUser(1101, "up_room", "roomId=2002&index=4");
        program.settle(600);
        // every ID her card shows: its two answers (the card's, the profile's) each write it
        java.util.List<String> ids = new java.util.concurrent.CopyOnWriteArrayList<>();
        program.onMain(() -> ((android.widget.TextView) room.findViewById(R.id.tvUserCardId)).addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence t, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence t, int start, int before, int count) { }
            @Override public void afterTextChanged(android.text.Editable t) {
                if (t.length() > 0) ids.add(t.toString());
            }
        }));
        tapSeat(room, 3);
        program.waitFor("Noor's card", () -> room.findViewById(R.id.tvUserCardName).isShown()
                && texts(room.findViewById(R.id.tvUserCardName)).contains("Noor"));
        program.waitFor("both answers' ID", () -> ids.size() == 2);
        assertEquals(java.util.List.of("ID:777777", "ID:777777"), ids);
        program.click(room, R.id.ivUserCardMoreButton);
        tapDialogItem(R.id.lv_content_dialog, app.getString(R.string.kicked_out_of_the_room));
        tapDialogItem(R.id.lv_content_dialog, app.getString(R.string.kick_type1));
        program.waitFor("Noor put out of the room on the server", () -> !cairo.members.contains(1101L) && cairo.kicked.contains(1101L));
        awaitRowShowing(room, "Noor was kicked out by Omar");

        // the room's black list (owner menu) holds her; the owner lets her back
        program.click(room, R.id.iv_room_model_set);
        RoomOwnerDialog menu = awaitFragment(room, RoomOwnerDialog.class);
        tapRow(menu::getView, app.getString(R.string.blacklist));
        RoomBlackActivity black = await(RoomBlackActivity.class);
        tapRow(black, "Noor");
        tapText(() -> black.getWindow().getDecorView(), app.getString(R.string.remove));
        program.waitFor("Noor off the black list on the server", () -> cairo.kicked.isEmpty());
        program.waitFor("Remove grey again, nothing chosen", () -> ((android.widget.TextView) black.findViewById(R.id.toolBarMenu))
                .getCurrentTextColor() == app.getColor(R.color.c_A4A6CC));
    }
}
