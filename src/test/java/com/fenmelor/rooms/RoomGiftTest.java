package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** R6: from a seated member's card the user opens the gift panel, picks a rose and sends it: gold moves on the server. */
public class RoomGiftTest extends RoomTestBase {

    @Test
    public void sendARoseToTheHost() {
        RoomActivity room = enterByJoin(1001, 2002);
        StubState.User lina = seededUser(1001);
        StubState.User omar = seededUser(1002);
        long linaGold = lina.gold;
        long omarCharm = omar.charm;

        tapSeat(room, 0);
        program.waitFor("Omar's card", () -> room.findViewById(R.id.ivUserCardGiftButton).isShown()
                && texts(room.findViewById(R.id.tvUserCardName)).contains("Omar"));
        program.click(room, R.id.ivUserCardGiftButton);
        Dialog panel = program.awaitDialog();
        View root = program.call(() -> panel.getWindow().getDecorView());
        View rose = awaitRowShowing(() -> root, "Rose");
        program.onMain(rose::performClick);
        program.click(root, R.id.tv_gift_send_bt);

        program.waitFor("the rose paid on the server", () -> lina.gold == linaGold - 10);
        assertEquals(omarCharm + 10, omar.charm);
        program.waitFor("the app's gold after the gift", () -> UserManager.getInstance().getGold() == linaGold - 10);
    }
}
