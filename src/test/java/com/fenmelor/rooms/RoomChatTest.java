package com.fenmelor.rooms;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;

import org.junit.Test;

/** R4: a message typed in the room goes to the server and shows in the chat; another member's comes as a push. */
public class RoomChatTest extends RoomTestBase {

    @Test
    public void sendAndReadRoomChat() {
        RoomActivity room = enterByJoin(1001, 2002);
        program.click(room, R.id.tv_send_message);
        program.type(room, R.id.id_et_input_msg, "hello Cairo");
        program.click(room, R.id.id_iv_send);
        awaitRowShowing(room, "hello Cairo");

        asUser(1002, "room_message", "roomId=2002&content=welcome+Lina&messageType=RoomText");
        awaitRowShowing(room, "welcome Lina");
    }
}
