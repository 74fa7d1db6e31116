/*
 * Lina (1001) joins room 2002 and sends a chat line through the input bar, then Omar's message
 * arrives as a server push; the chat list is finally read from its adapter data.
 */
package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.RoomChatUiBean;

import org.junit.Test;

/** A message typed in the room goes to the server and shows in the chat once; another member's comes as a push. */
public class RoomChatTest extends RoomTestBase {

    @Test
    public void sendAndReadRoomChat() {
        RoomActivity room = enterByJoin(1001, 2002);
        program.click(room, R.id.tv_send_message);
        program.type(room, R.id.id_et_input_msg, "hello Cairo");
        program.click(room, R.id.id_iv_send);
        awaitRowShowing(room, "hello Cairo");

        // The body is form-encoded, so the plus sign arrives as a space: welcome+Lina shows as
        // welcome Lina.
        asUser(1002, "room_message", "roomId=2002&content=welcome+Lina&messageType=RoomText");
        awaitRowShowing(room, "welcome Lina");
        // Counting the adapter's rows, not just finding one, checks that the sent line shows
        // exactly once.
        assertEquals(1, (long) program.call(() -> {
            RecyclerView chat = room.findViewById(R.id.rcl_chat_view);
            return ((BaseQuickAdapter<?, ?>) chat.getAdapter()).getData().stream()
                    .filter(row -> "hello Cairo".equals(((RoomChatUiBean) row).message)).count();
        }));
    }
}
