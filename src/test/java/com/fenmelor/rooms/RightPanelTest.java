package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomRightDialog;

import org.junit.Test;

/** R24: the right-side menu lists the region's room activities from the server; an entry opens its page. */
public class RightPanelTest extends RoomTestBase {

    @Test
    public void openTheWheelEventFromTheRightMenu() {
        RoomActivity room = enterByJoin(1001, 2002);
        program.click(room, R.id.menu_into_iv);
        RoomRightDialog menu = awaitFragment(room, RoomRightDialog.class);

        RecyclerView list = program.call(() -> menu.getView().findViewById(R.id.menuList));
        program.clickWhenShown("the activity entry", () -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= 1) return null;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // row 0 is the menu's head view; row 1 the server's entry
            RecyclerView.ViewHolder entry = list.findViewHolderForAdapterPosition(1);
            return entry == null ? null : entry.itemView;
        });

        WebViewActivity page = await(WebViewActivity.class);
        assertEquals(server.url() + "wheel_game_rules", page.getIntent().getStringExtra("DATA_URL"));
    }
}
