package com.fenmelor.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fenmelor.R;
import com.fenmelor.game.fragment.NewThirdGameFragment;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.social.Screens;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick match: a game of the game tab, then one of its playgrounds (ticket); the server
 * matches a room playing that game at that ticket, and the user is in it; the room reads the level
 * the sheet named the playground. Before picking, she closes the sheet once by its worded Close and opens it again.
 */
public class QuickMatchTest extends InRoomBase {

    @Test
    public void quickMatchOnLudoFreePlaygroundEntersOmarsLudoRoom() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        Rooms.loaded(program);
        Screens.tab(program, main, 0);   // the game tab
        program.click(program.awaitDialogWith(R.id.maskView), R.id.maskView);   // she closes its rare gift bag
        View tab = main.getWindow().getDecorView();
        program.waitFor("Ludo on the game tab", () -> Lists.rowShowing(tab, R.id.rvGame, "Ludo") != null);
        program.settle(600);   // taps closer together count as one (CheckUtils.isFastDoubleClick)

        program.clickWhenShown("Ludo on the game tab", () -> Lists.rowShowing(tab, R.id.rvGame, "Ludo"));
        DialogFragment[] mate = new DialogFragment[1];
        program.waitFor("the match sheet of Ludo", () -> (mate[0] = mateSheet(main)) != null && mate[0].getDialog() != null);
        View sheet = program.call(() -> mate[0].getDialog().getWindow().getDecorView());
        program.waitFor("the playgrounds of Ludo", () -> Lists.texts(sheet, R.id.listView).contains("100"));

        // she closes the sheet by its worded Close, then opens it again from the game tab
        View close = sheet.findViewById(R.id.spacer);
        List<String> words = new ArrayList<>();
        Lists.collect((View) close.getParent(), words);
        assertTrue(words.toString(), words.contains("Close"));
        program.click(sheet, R.id.spacer);
        program.waitFor("the match sheet closed", () -> mateSheet(main) == null && !sheet.isAttachedToWindow());
        program.settle(600);
        program.clickWhenShown("Ludo on the game tab", () -> Lists.rowShowing(tab, R.id.rvGame, "Ludo"));
        program.waitFor("the match sheet of Ludo again", () -> (mate[0] = mateSheet(main)) != null && mate[0].getDialog() != null);
        View again = program.call(() -> mate[0].getDialog().getWindow().getDecorView());
        program.waitFor("the playgrounds of Ludo again", () -> Lists.texts(again, R.id.listView).contains("100"));
        program.clickWhenShown("ticket 0, the beginners'", () -> Lists.rowShowing(again, R.id.listView, "Beginner"));

        RoomActivity room = await(RoomActivity.class);
        assertEquals(2101L, AudioRoomManager.getInstance().getRoomId());
        program.waitFor("the room's level as the sheet named it", () ->
                "Beginner".equals(((TextView) room.findViewById(R.id.tv_level_sud)).getText().toString()));
        synchronized (server.state()) {
            assertEquals(true, server.rooms().stream().anyMatch(r -> r.roomId == 2101 && r.members.contains(1001L)));
        }
    }

    private static DialogFragment mateSheet(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewThirdGameFragment) {
                return (DialogFragment) f.getChildFragmentManager().findFragmentByTag("MateDialog");
            }
        }
        return null;
    }
}
