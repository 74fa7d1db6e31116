package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.R;
import com.fenmelor.room.bean.RoomChatUiBean;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomCommonDialog;
import com.fenmelor.stub.server.StubState;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.Test;

import java.util.List;

/**
 * From the room's gift button the user opens the gift panel, picks a crown, chooses the host
 * among the seated and sends it: gold
 * moves on the server, the panel shows the gold left, the crown's animation plays and the room hears it.
 * The panel's recharge-gifts icon shows the day's recharge gifts with what the user paid today;
 * its Weekly tab shows the week's tiers.
 */
public class RoomGiftTest extends RoomTestBase {

    private static int chatLines(RoomActivity room) {
        RecyclerView chat = room.findViewById(R.id.rcl_chat_view);
        return chat == null || chat.getAdapter() == null ? 0 : chat.getAdapter().getItemCount();
    }

    /** How many gift lines the room's chat holds (the user scrolls through them). */
    private static long giftLines(RoomActivity room) {
        RecyclerView chat = room.findViewById(R.id.rcl_chat_view);
        List<?> rows = ((BaseQuickAdapter<?, ?>) chat.getAdapter()).getData();
        long n = 0;
        for (int i = 0; i < rows.size(); i++) {
            n += ((RoomChatUiBean) rows.get(i)).messageType == RoomChatUiBean.MESSAGE_ORDINARY_GIFT ? 1 : 0;
        }
        return n;
    }

    @Test
    public void sendACrownToTheHost() {
        StubState.Order paid = new StubState.Order();   // Lina paid US$4.99 earlier today
        paid.userId = 1001;
        paid.money = "499";
        paid.state = "paid";
        paid.createTime = System.currentTimeMillis();
        server.state().orders.add(paid);
        RoomActivity room = enterByJoin(1001, 2002);
        StubState.User lina = seededUser(1001);
        StubState.User omar = seededUser(1002);
        long linaGold = lina.gold;
        long omarCharm = omar.charm;

        int chatBefore = program.call(() -> chatLines(room));
        program.click(room, R.id.iv_send_gift);
        RoomCommonDialog<?> panel = awaitFragment(room, RoomCommonDialog.class);
        View root = program.call(panel::getView);
        program.settle(600);   // the panel's own look-up just ran; the app takes another within 400 ms as the same
        program.clickWhenShown("the recharge gifts icon", () -> shown(root.findViewById(R.id.iv_first_recharge)));
        View gifts = awaitDialogWith(R.id.tv_preposaid);
        program.waitFor("what Lina paid today", () -> texts(gifts).contains(app.getString(R.string.text_prepaid_today) + "4$"));
        tapText(() -> gifts, app.getString(R.string.rank_week));
        program.waitFor("the week's first tier", () -> "$20".contentEquals(((android.widget.TextView) gifts.findViewById(R.id.tv_1)).getText()));
        program.click(gifts, R.id.img_close);
        tapRow(() -> root, "Crown");
        tapReceiver(root, 1002);   // Omar, seated
        program.click(root, R.id.tv_gift_send_bt);

        program.waitFor("the crown paid on the server", () -> lina.gold == linaGold - 999);
        assertEquals(omarCharm + 999, omar.charm);
        program.waitFor("the gold left on the panel", () -> texts(root.findViewById(R.id.tv_gift_slice_coin_num)).contains(String.valueOf(lina.gold)));
        SVGAImageView player = program.call(() -> room.findViewById(R.id.sv_gift_play));
        program.waitFor("the crown's animation", () -> player.getVideoItem() != null);
        // the app shows its own gift line; the server tells the others, not Lina again: once Sara's
        // later word is in the chat, Lina's chat has the one gift line
        program.waitFor("the gift's line in the chat", () -> chatLines(room) > chatBefore);
        asUser(1003, "room_message", "roomId=2002&content=Nice%20crown");
        awaitRowShowing(room, "Nice crown");   // the user scrolls the chat down to it
        assertEquals(1, (long) program.call(() -> giftLines(room)));
    }
}
