package com.fenmelor.rooms;

import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;

import org.junit.Test;

/** Omar and Sara, bound by a soul gem, sit in Cairo nights: Lina, entering, sees the gem on their seats. */
public class SoulGemSeatTest extends RoomTestBase {

    @Test
    public void boundSeatsShowTheirGem() {
        RoomActivity room = enterByJoin(1001, 2002);

        program.waitFor("the gem on Omar's and Sara's seats", () -> gemShown(room, 0) && gemShown(room, 2));
        assertFalse(program.call(() -> gemShown(room, 1)));
    }

    /** Whether the seat's gem icon shows (the seats as the room laid them out). */
    private static boolean gemShown(RoomActivity room, int seat) {
        RecyclerView seats = room.findViewById(R.id.mics_container);
        RecyclerView.ViewHolder h = seats == null ? null : seats.findViewHolderForAdapterPosition(seat);
        View icon = h == null ? null : h.itemView.findViewById(R.id.iv_soul_gem_icon);
        return icon != null && icon.getVisibility() == View.VISIBLE;
    }
}
