/*
 * Enters room 2002 as user 1001 and has user 1002 join and sit through the stub server. The user
 * then takes a seat by tapping, which leaves two seats taken. It opens the emoji panel and taps
 * the bomb cell. The checks then cover the server's bomb record, the gold charged and the chat
 * line naming the seat's occupant.
 */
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
import com.fenmelor.room.utils.EmojInfo;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;


/** Bomb: a seated member throws the bomb from the emoji panel; it lands on a taken seat and the chat tells whose. */
public class MicBombTest extends RoomTestBase {

    @Test
    public void throwTheBombOnTheSeats() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RoomActivity room = enterByJoin(1001, 2002);
        StubState.Room cairo = serverRoom(2002);
        asUser(1002, "join_room", "roomId=2002");
        // up_room counts seats from 1: index=2 lands in mics[1] in the other tests, so this sits
        // user 1002 in mics[4].
        asUser(1002, "up_room", "roomId=2002&index=5");
        tapSeat(room, 1);
        program.waitFor("Lina on seat 1", () -> cairo.mics[1] == 1001L);
        // Gold is read after seating, so the later check measures only the bomb's cost.
        long gold = seededUser(1001).gold;

        program.click(room, R.id.iv_gif);
        program.clickWhenShown("the bomb in the panel", () -> {
            ViewPager pager = room.findViewById(R.id.slice_gif_viewPager);
            // Returning null makes clickWhenShown retry until the panel is shown and its first
            // page exists.
            if (pager == null || !pager.isShown() || pager.getChildCount() == 0) return null;
            RecyclerView grid = (RecyclerView) pager.getChildAt(0);
            RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(0);
            EmojInfo first = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().isEmpty() ? null
                    : (EmojInfo) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().get(0);
            // The cell is clicked only when the first item has emoji id 0; any other first item
            // returns null and the check retries.
            return h != null && first != null && first.getEmojId() == 0 ? h.itemView : null;
        });

        program.waitFor("the bomb on the server", () -> cairo.bombs.size() == 1);
        // Each entry holds thrower, seat index and target. For example, a hit on seat 4 gives
        // thrown[1]=4, and thrown[2] must equal mics[4].
        long[] thrown = cairo.bombs.get(0);
        assertEquals(1001L, thrown[0]);
        assertEquals(thrown[2], cairo.mics[(int) thrown[1]]);
        // The bomb costs the thrower 10 gold.
        assertEquals(gold - 10, seededUser(1001).gold);
        String target = seededUser(thrown[2]).nickName;
        awaitRowShowing(room, target + " set off a gift bomb sent by Lina");
    }
}
