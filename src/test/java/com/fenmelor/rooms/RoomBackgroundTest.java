package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.activity.RoomBackgroundActivity;
import com.fenmelor.room.dialog.RoomOwnerDialog;
import com.fenmelor.room.fragment.MeThemeFragment;
import com.lee.module_base.api.bean.user.MeThemeBean;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The owner buys a room background in the shop (owner menu), puts it up from the shop's My tab, and the room
 * shows it over its whole size; the room hears a change.
 */
public class RoomBackgroundTest extends RoomTestBase {

    @Test
    public void ownerBuysABackgroundAndPutsItUp() {
        RoomActivity room = enterByJoin(1002, 2002);
        StubState.User omar = server.users().stream().filter(u -> u.userId == 1002).findFirst().get();
        long gold = omar.gold;

        program.click(room, R.id.iv_room_model_set);
        RoomOwnerDialog menu = awaitFragment(room, RoomOwnerDialog.class);
        tapRow(menu::getView, app.getString(R.string.text_noble_power_21));
        RoomBackgroundActivity shop = await(RoomBackgroundActivity.class);

        // the shop lists the server's backgrounds for sale ("Desert stars" at 520 gold)
        tapRow(shop, "520", R.id.tv_buy);
        program.click(awaitDialogShowing(app.getString(R.string.is_you_buy_background, "520")), R.id.tv_sure_dialog);
        program.waitFor("the gold paid on the server", () -> omar.gold == gold - 520 && omar.backgrounds.containsKey(42L));

        // the owned tab offers to put the new background up at once; the owner declines and uses it from the My tab
        program.click(awaitDialogShowing(app.getString(R.string.are_you_use_background)), R.id.tv_cancel_dialog);
        tapWord(() -> shop.getWindow().getDecorView(), app.getString(R.string.background));
        tapWord(() -> shop.getWindow().getDecorView(), app.getString(R.string.text_my));
        MeThemeFragment mineTab = awaitFragment(shop, MeThemeFragment.class);
        program.clickWhenShown("Use on the bought background", () -> {
            RecyclerView mine = mineTab.getView().findViewById(R.id.rcl_view);
            for (int i = 0; mine.getAdapter() != null && i < mine.getChildCount(); i++) {
                int at = mine.getChildAdapterPosition(mine.getChildAt(i));
                MeThemeBean bean = at < 0 ? null : ((BaseQuickAdapter<MeThemeBean, ?>) mine.getAdapter()).getItem(at);
                if (bean != null && bean.getResourceId() == 42) return shown(mine.getChildAt(i).findViewById(R.id.tv_use));
            }
            return null;
        });
        program.waitFor("the room's background on the server", () -> "background/42.png".equals(serverRoom(2002).roomBackground));
        program.waitFor("the room's background in the app", () -> "background/42.png".equals(
                AudioRoomManager.getInstance().getRoomInfoBean().getRoomBackground()));
        program.onMain(shop::onBackPressed);
        await(RoomActivity.class);
        // the room shows the picture over the whole room
        program.waitFor("the room's ground showing the bought picture", () -> {
            ImageView ground = room.findViewById(R.id.ivDefaultBg);
            View content = room.findViewById(android.R.id.content);
            return ground.isShown() && ground.getDrawable() != null
                    && ground.getWidth() == content.getWidth() && ground.getHeight() == content.getHeight();
        });
        assertEquals(gold - 520, omar.gold);

        // the owner puts a free one up from elsewhere: the room hears it (RoomBackgroundChange);
        // first the room's own reload of its info after the change above has come back
        program.settle(1500);
        asUser(1002, "room_free_background_in_use", "resourceId=41");
        program.waitFor("the pushed background in the app", () -> "background/41.png".equals(
                AudioRoomManager.getInstance().getRoomInfoBean().getRoomBackground()));
    }

    /** Waits for a shown dialog that shows the text, and returns its root view. */
    private View awaitDialogShowing(String text) {
        AtomicReference<View> found = new AtomicReference<>();
        program.waitFor("a dialog showing " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow() != null && shows(d.getWindow().getDecorView(), text)) {
                    found.set(d.getWindow().getDecorView());
                }
            }
            return found.get() != null;
        });
        return found.get();
    }
}
