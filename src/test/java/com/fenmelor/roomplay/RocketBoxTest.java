package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RocketBoxDialog;
import com.fenmelor.room.dialog.RocketBoxResultDialog;
import com.fenmelor.room.dialog.RocketBoxResultListDialog;
import com.fenmelor.start.Program;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * Another member sends the Rocket gift, a rocket box drops into the room; once it opens the
 * user robs it and gets one share of its gold (2500 / 5), shown in the result, and closes the result by Close.
 * From the next box's result the user opens who else got rewards (the server's list names Lina and
 * Sara) and closes it; from the third's the user thanks the sender, whose thanks shows in the chat.
 */
public class RocketBoxTest extends RoomPlayBase {

    @Test
    public void robARocketBoxDroppedByAnotherMember() {
        RoomActivity room = enterRoom(1001, 2001);
        StubState.User lina = seededUser(1001);
        asUser(1002, "join_room", "roomId=2001");
        asUser(1002, "room_gift", "roomId=2001&goodsId=3004&goodsNum=1&toUserIds=1001");

        RecyclerView boxes = room.findViewById(R.id.gift_box_rv_objs);
        long goldBefore = lina.gold;
        RocketBoxResultDialog result = rob(room, boxes, 1);
        program.waitFor("the share", () -> lina.gold == goldBefore + 500);
        assertEquals("500", program.call(() -> ((android.widget.TextView) result.getView().findViewById(R.id.tv_coin)).getText().toString()));
        assertEquals(goldBefore + 500, lina.gold);
        assertEquals(4, server.state().rocketBoxes.get(1).get("shares").getAsInt());
        program.waitFor("the robbed box gone from the room", () -> boxes.getAdapter().getItemCount() == 0);
        tapWord(result.getDialog().getWindow().getDecorView(), room.getString(R.string.close));
        program.waitFor("the result closed", () -> !result.isAdded());

        asUser(1101, "join_room", "roomId=2001");
        asUser(1101, "room_gift", "roomId=2001&goodsId=3004&goodsNum=1&toUserIds=1001");
        RocketBoxResultDialog second = rob(room, boxes, 2);
        asUser(1003, "rob_gift_box", "boxId=2");
        tapWord(second.getDialog().getWindow().getDecorView(), room.getString(R.string.text_room_gift_rocket_rob_others));
        RocketBoxResultListDialog list = awaitFragment(room, RocketBoxResultListDialog.class);
        awaitRowShowing(list::getView, "Sara");
        awaitRowShowing(list::getView, "Lina");
        assertEquals(2, (int) program.call(() -> ((RecyclerView) list.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount()));
        tapWord(list.getDialog().getWindow().getDecorView(), room.getString(R.string.close));
        program.waitFor("the list closed", () -> !list.isAdded());

        asUser(1101, "room_gift", "roomId=2001&goodsId=3004&goodsNum=1&toUserIds=1001");
        RocketBoxResultDialog third = rob(room, boxes, 3);
        tapWord(third.getDialog().getWindow().getDecorView(), room.getString(R.string.text_room_gift_rocket_rob_thanks));
        awaitRowShowing(room, "Thanks to Noor for the rocket!");
    }

    /** Waits for the one box in the room, opens it and robs it once it opens; the result shown. */
    private RocketBoxResultDialog rob(RoomActivity room, RecyclerView boxes, int boxId) {
        program.waitFor("the box in the room", () -> boxes.getAdapter().getItemCount() == 1 && boxes.isShown());
        tap("the box in the room", () -> {
            RecyclerView.ViewHolder h = boxes.findViewHolderForAdapterPosition(0);
            return h == null ? null : h.itemView;
        });
        RocketBoxDialog dialog = awaitFragment(room, RocketBoxDialog.class);
        View rob = dialog.getView().findViewById(R.id.tv_room_rocket_rob_now);
        long opens = server.state().rocketBoxes.get(boxId).get("robTime").getAsLong();
        program.waitFor("the box to open", () -> rob.getVisibility() == View.VISIBLE && System.currentTimeMillis() > opens);
        tap("rob now", () -> rob);
        return awaitFragment(room, RocketBoxResultDialog.class);
    }

    /**
     * Taps the view the finder gives once a finger can reach it. The rockets lift Lina's charm over a
     * level: whenever the level's reward (UserLevelRewardsDialog) comes up over the room, she first
     * closes it by its Close, as a user does.
     */
    private void tap(String what, Callable<View> finder) {
        program.clickWhenShown(what, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View reward = d.isShowing() && d.getWindow() != null ? d.getWindow().getDecorView() : null;
                if (reward != null && reward.findViewById(R.id.tv_rewards_num) != null) {
                    Program.touchIfTouchable(reward.findViewById(R.id.iv_close));
                    return null;
                }
            }
            return finder.call();
        });
    }

    /** Taps the word (a shown text of exactly that text) under the root. */
    private void tapWord(View root, String text) {
        tap("\"" + text + "\" on screen", () -> word(root, text));
    }

    private static View word(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = word(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
