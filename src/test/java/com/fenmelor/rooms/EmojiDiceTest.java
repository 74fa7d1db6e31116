package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.RoomChatUiBean;
import com.fenmelor.room.utils.EmojInfo;
import com.fenmelor.start.Program;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

import java.util.List;

/**
 * A seated member opens the emoji panel from the bottom bar, sends a smile, then throws the dice: the chat shows both, the server threw the dice.
 * The action menu's dice is thrown by the server too, and the chat shows its number.
 */
public class EmojiDiceTest extends RoomTestBase {

    @Test
    public void sendAnEmojiAndThrowTheDice() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RoomActivity room = enterByJoin(1001, 2002);
        StubState.Room cairo = serverRoom(2002);
        tapSeat(room, 1);
        program.waitFor("Lina on seat 1", () -> cairo.mics[1] == 1001L);

        tapEmoji(room, 101);
        program.waitFor("the smile in the chat", () -> chatRow(room, RoomChatUiBean.MESSAGE_EMOJI, "101") != null);

        program.settle(3200); // the smile shows on Lina's seat for 3 s
        tapEmoji(room, 1);
        program.waitFor("the dice thrown on the server", () -> cairo.faces.size() == 1);
        long[] thrown = cairo.faces.get(0);
        assertEquals(1001L, thrown[0]);
        RoomChatUiBean[] dice = new RoomChatUiBean[1];
        program.waitFor("the dice in the chat", () -> (dice[0] = chatRow(room, RoomChatUiBean.MESSAGE_SPECIAL_FACE, null)) != null);
        assertEquals(1, dice[0].gameType);
        assertEquals(thrown[2], dice[0].gameValue);

        program.settle(1000); // the menu button drops a tap within a second of the one before
        program.click(room, R.id.iv_more);
        tapRow(() -> shown(room.findViewById(R.id.recycler_view_action)), app.getString(R.string.dice));
        program.waitFor("the menu's dice thrown on the server", () -> cairo.faces.size() == 2);
        long[] menuDice = cairo.faces.get(1);
        assertEquals(0, menuDice[1]);
        program.waitFor("its number in the chat", () -> chatRow(room, RoomChatUiBean.MESSAGE_DICE, String.valueOf(menuDice[2])) != null);
    }

    /** Opens the emoji panel from the bottom bar and taps the emoji of the id on its first page. */
    private void tapEmoji(RoomActivity room, int emojId) {
        program.click(room, R.id.iv_gif);
        program.clickWhenShown("emoji " + emojId + " in the panel", () -> {
            ViewPager pager = room.findViewById(R.id.slice_gif_viewPager);
            if (pager == null || !pager.isShown() || pager.getChildCount() == 0) return null;
            RecyclerView grid = (RecyclerView) pager.getChildAt(0);
            List<?> data = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                if (((EmojInfo) data.get(i)).getEmojId() == emojId) {
                    RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(i);
                    return h == null ? null : h.itemView;
                }
            }
            return null;
        });
    }

    /** The room chat's row of the type (and message, when given) once laid out on screen, or null. */
    private static RoomChatUiBean chatRow(RoomActivity room, int type, String message) {
        RecyclerView chat = room.findViewById(R.id.rcl_chat_view);
        if (chat == null || chat.getAdapter() == null) return null;
        List<?> rows = ((BaseQuickAdapter<?, ?>) chat.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            RoomChatUiBean row = (RoomChatUiBean) rows.get(i);
            if (row.messageType == type && (message == null || message.equals(row.message))
                    && chat.findViewHolderForAdapterPosition(i) != null) return row;
        }
        Program.scrollOn(chat);
        return null;
    }
}
