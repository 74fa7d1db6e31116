package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomOwnerDialog;
import com.fenmelor.room.fragment.RoomModeV2Fragment;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/**
 * The owner makes her room a 15-seat one (the collapse button folds its seats into fewer rows
 * and shows More; More brings all 15 back), opens the PK dialog from the room's action menu,
 * chooses the gift PK by its word, picks the second of the server's durations (10 min) and starts: the server's room runs a PK and the room shows its start art and the PK scores; a
 * gift to a user seated on the left (red) side of the PK grid raises the red score.
 */
public class VoicePkTest extends RoomPlayBase {

    @Test
    public void ownerStartsATenMinutePk() {
        RoomActivity room = enterRoom(1001, 2001);
        // a PK needs seats in two teams: the owner makes her room a 15-seat one (owner menu, room mode)
        program.click(room, R.id.iv_room_model_set);
        RoomOwnerDialog menu = awaitFragment(room, RoomOwnerDialog.class);
        tapRow(menu::getView, room.getString(R.string.room_model_title));
        RoomModeV2Fragment modes = awaitFragment(room, RoomModeV2Fragment.class);
        tapRow(modes::getView, "15 seats");
        program.click(modes.getView(), R.id.choiceTv);
        program.waitFor("the 15 seats", () -> AudioRoomManager.getInstance().getRoomType() == 3
                && AudioRoomManager.getInstance().getMicInfoList().size() == 15);
        RecyclerView seats = room.findViewById(R.id.mics_container);
        program.waitFor("15 seats in three rows", () -> seats.getChildCount() == 15 && rows(seats) == 3);
        program.click(room, R.id.img_shrink_expend);
        program.waitFor("fewer rows and More", () -> rows(seats) < 3
                && room.findViewById(R.id.footerControllView).isShown());
        program.click(room, R.id.footerControllView);
        program.waitFor("the 15 seats in three rows again", () -> seats.getChildCount() == 15 && rows(seats) == 3
                && !room.findViewById(R.id.footerControllView).isShown());

        fromMenu(room, R.string.text_room_pk);
        Dialog pk = program.awaitDialog();
        View root = pk.getWindow().getDecorView();
        tapWord(() -> root, room.getString(R.string.text_room_pk_gift));
        program.click(root, R.id.tv_continue);
        RecyclerView times = root.findViewById(R.id.rv_time);
        program.waitFor("the durations", () -> times.getAdapter().getItemCount() == 4);
        clickInRow(times, 1, 0);
        program.click(root, R.id.tv_start);

        StubState.Room r = server.rooms().stream().filter(x -> x.roomId == 2001).findFirst().get();
        program.waitFor("the PK on the server", () -> r.pkEnd > 0);
        assertEquals(1, r.pkType);
        long left = r.pkEnd - System.currentTimeMillis();
        assertTrue("about ten minutes left: " + left, left > 590_000 && left <= 600_000);

        // the room hears the start and reloads its info: the PK header shows the scores
        program.waitFor("the PK in the room's info", () -> {
            RoomInfoBean info = AudioRoomManager.getInstance().getRoomInfoBean();
            return info.getPkRoomStatus() != null && info.getPkRoomStatus().getPkStatus() == 1;
        });
        program.waitFor("the PK's start art", () -> ((com.opensource.svgaplayer.SVGAImageView) room.findViewById(R.id.svga)).getVideoItem() != null);
        program.waitFor("the PK header", () -> room.findViewById(R.id.tv_num_red).getVisibility() == View.VISIBLE);
        assertEquals("0", program.text(room, R.id.tv_num_red));
        program.waitFor("the PK dialog closed", () -> !pk.isShowing());
        // the seat grid starts under the PK header, and its last row (seat 8 on the red side) lies in the
        // window from its top to its bottom
        program.waitFor("the grid under the header", () -> room.findViewById(R.id.mics_container).getTop()
                >= room.findViewById(R.id.tv_num_red).getBottom());
        program.waitFor("seat 8 whole in the window", () -> {
            RecyclerView grid = room.findViewById(R.id.mics_container);
            for (int i = 0; i < grid.getChildCount(); i++) {
                View seat = grid.getChildAt(i);
                android.graphics.Rect shown = new android.graphics.Rect();
                if (shows(seat, "8")) return seat.getGlobalVisibleRect(shown) && shown.height() == seat.getHeight();
            }
            return false;
        });

        // Omar takes mic 2, which the PK grid shows on the left (red) side; Sara gives him three Roses:
        // the red score shows them, blue stays 0
        asUser(1002, "join_room", "roomId=2001");
        asUser(1002, "up_room", "roomId=2001&index=2");
        int[] side = new int[2];
        readRow(() -> room.findViewById(R.id.mics_container), "Omar", row -> {
            side[0] = row.getLeft() + row.getWidth() / 2;
            side[1] = ((View) row.getParent()).getWidth();
            return row;
        });
        assertTrue("Omar's seat on the left: " + side[0] + " of " + side[1], side[0] < side[1] / 2);
        asUser(1003, "join_room", "roomId=2001");
        asUser(1003, "room_gift", "roomId=2001&goodsId=3001&goodsNum=3&toUserIds=1002");
        program.waitFor("the red score", () -> "30".equals(program.text(room, R.id.tv_num_red)));
        assertEquals("0", program.text(room, R.id.tv_num_blue));
    }

    /** How many rows the grid's seats stand in. */
    private static long rows(RecyclerView grid) {
        java.util.Set<Integer> tops = new java.util.HashSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) tops.add(grid.getChildAt(i).getTop());
        return tops.size();
    }
}
