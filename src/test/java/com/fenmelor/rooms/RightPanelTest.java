package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomRightDialog;
import com.fenmelor.room.module_bean.RoomRightBannerBean;
import com.youth.banner.Banner;

import org.junit.Test;

/** The right-bottom banner strip and the right-side menu list the region's room activities from the server; each opens its page. The menu shows no recharge offer to a user without one. */
public class RightPanelTest extends RoomTestBase {

    @Test
    public void openTheWheelEventFromTheRightMenu() {
        RoomActivity room = enterByJoin(1001, 2002);
        Banner<?, ?> strip = room.findViewById(R.id.viewPager);
        program.waitFor("the room's activity in the strip", () -> strip.getAdapter() != null && strip.getRealCount() == 3);
        // the strip shows one banner at a time: the user swipes leftwards until the activity's shows
        for (int swipes = 0; swipes < 6 && shownBanner(strip).getType() != 2; swipes++) {
            program.swipe(strip, -program.call(strip::getWidth) * 2 / 3, 0);
            program.settle(800);
        }
        program.clickWhenShown("the activity's banner", () -> {
            if (shownBanner(strip).getType() != 2) return null;
            RecyclerView shown = (RecyclerView) strip.getViewPager2().getChildAt(0);
            RecyclerView.ViewHolder page = shown.findViewHolderForAdapterPosition(strip.getCurrentItem());
            return page == null ? null : page.itemView;
        });
        WebViewActivity bannerPage = await(WebViewActivity.class);
        assertEquals(server.url() + "wheel_game_rules", bannerPage.getIntent().getStringExtra("DATA_URL"));
        program.onMain(bannerPage::onBackPressed);
        program.waitFor("back in the room", () -> program.top() == room);

        program.click(room, R.id.menu_into_iv);
        RoomRightDialog menu = awaitFragment(room, RoomRightDialog.class);

        RecyclerView list = program.call(() -> menu.getView().findViewById(R.id.menuList));
        // Lina has no recharge offer: the menu's head shows no offer entry
        program.waitFor("the menu's head and entries", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1
                && list.findViewHolderForAdapterPosition(0) != null);
        assertFalse(program.call(() -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.newRechargeCl).isShown()));
        program.clickWhenShown("the activity entry", () -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= 1) return null;
            // row 0 is the menu's head view; row 1 the server's entry
            RecyclerView.ViewHolder entry = list.findViewHolderForAdapterPosition(1);
            return entry == null ? null : entry.itemView;
        });

        WebViewActivity page = await(WebViewActivity.class);
        assertEquals(server.url() + "wheel_game_rules", page.getIntent().getStringExtra("DATA_URL"));
    }

    /** The banner the strip shows now. */
    private RoomRightBannerBean shownBanner(Banner<?, ?> strip) {
        return program.call(() -> (RoomRightBannerBean) strip.getAdapter().getData(strip.getAdapter().getRealPosition(strip.getCurrentItem())));
    }
}
