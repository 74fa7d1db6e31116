/*
 * Bets on the Ferris wheel from inside a room and checks the result at each layer. The wheel is a
 * child fragment of the room's side-menu dialog, and its ranking and option-type panels are child
 * fragments of the wheel, each found by its tag. After the bet, the stub server's gold and bet
 * table, the wheel's own display and the client's UserManager must all agree.
 */
package com.fenmelor.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.ferris.FerrisWheelDialogFragment;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;

/**
 * From a room's side menu Lina opens the Ferris wheel, which joins the game's socket channel,
 * and shows the last rounds' results, and bets the first price (100 gold) on the first option: the gold leaves her on the server and
 * the bet stands for the running round; the wheel then shows her gold left. The ranking puts the
 * biggest winner, Omar, in the middle of its top three, the left icon on his place alone. The right
 * option picture shows its type, Lucky, and the type's four options with their odds.
 */
public class FerrisTest extends InRoomBase {

    @Test
    public void linaBets100OnTheFirstOption() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        RoomActivity room = Rooms.enter(program, main, "Cairo nights");

        program.click(room, R.id.menu_into_iv);
        // One-element arrays let the waitFor lambdas keep the fragment they find for the later
        // steps, since a lambda cannot assign a local variable.
        DialogFragment[] menu = new DialogFragment[1];
        // The wait needs the dialog as well as the fragment, because the tap that follows reads
        // the dialog's window.
        program.waitFor("the side menu", () -> (menu[0] = (DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag("RoomRightDialog")) != null && menu[0].getDialog() != null);
        // The decor view is passed as a supplier, so it is fetched again on each try rather than
        // captured once.
        com.fenmelor.account.Screens.tapWord(program, () -> menu[0].getDialog().getWindow().getDecorView(), app.getString(R.string.ferris_name));
        Fragment[] ferris = new Fragment[1];
        // Eight children in flWheels means every option has been laid out; until then, the option
        // lookup below would pick the wrong child or none.
        program.waitFor("the wheel's eight options", () -> {
            ferris[0] = menu[0].getChildFragmentManager().findFragmentByTag("ferris");
            if (!(ferris[0] instanceof FerrisWheelDialogFragment) || ferris[0].getView() == null) return false;
            ViewGroup wheel = ferris[0].getView().findViewById(R.id.flWheels);
            return wheel.getChildCount() == 8;
        });
        // The second result row counts as fully on screen only when its visible height equals its
        // own height and is above zero.
        program.waitFor("the last two rounds' results on screen", () -> {
            RecyclerView results = ferris[0].getView().findViewById(R.id.rvWinRecord);
            Rect seen = new Rect();
            return results.getChildCount() == 2 && results.getChildAt(1).getGlobalVisibleRect(seen)
                    && seen.height() == results.getChildAt(1).getHeight() && seen.height() > 0;
        });
        // The session for user 1001 must have joined group "9001" before the bet is placed.
        program.waitFor("the wheel's socket channel", () -> server.socket().sessions().stream()
                .anyMatch(s -> s.userId() == 1001 && s.groups().contains("9001")));

        program.clickWhenShown("the wheel's first option", () -> {
            ViewGroup wheel = ferris[0].getView().findViewById(R.id.flWheels);
            // Returning null until all eight options exist makes clickWhenShown keep waiting
            // instead of tapping too early.
            return wheel.getChildCount() == 8 ? ((ViewGroup) wheel.getChildAt(0)).getChildAt(0) : null;
        });
        program.waitFor("Lina's bet on the server", () -> {
            synchronized (server.state()) {
                // 49,900 is her 50,000 less the 100 bet.
                return seededUser(1001).gold == 49_900;
            }
        });
        synchronized (server.state()) {
            // The server records the bet under option key "1" as 100.
            assertEquals(Long.valueOf(100), server.state().ferrisBets(1001).get("1"));
        }
        // The wheel stays open after the bet.
        assertTrue(program.call(() -> ferris[0].isAdded()));
        program.waitFor("her gold left on the wheel", () -> "49900".equals(
                ((TextView) ferris[0].getView().findViewById(R.id.tvMoney)).getText().toString()));
        // The client's gold matches the server's, not just the wheel's label.
        assertEquals(49_900, UserManager.getInstance().getGold());

        program.click(ferris[0].getView(), R.id.ivOdds);
        DialogFragment[] rank = new DialogFragment[1];
        program.waitFor("the biggest winner, Omar, in the podium's middle", () -> {
            // ivOdds opens the ranking as the wheel's child fragment tagged "rank".
            rank[0] = (DialogFragment) ferris[0].getChildFragmentManager().findFragmentByTag("rank");
            View first = rank[0] == null || rank[0].getView() == null ? null : rank[0].getView().findViewById(R.id.first_top_view);
            return first != null && first.isShown()
                    && "Omar".equals(((TextView) first.findViewById(R.id.idText)).getText().toString());
        });
        // The left icon shows on first_top_view, which holds Omar, and not on second_top_view.
        assertTrue("only the first place shows its left icon", program.call(() ->
                rank[0].getView().findViewById(R.id.first_top_view).findViewById(R.id.left_icon).isShown()
                && !rank[0].getView().findViewById(R.id.second_top_view).findViewById(R.id.left_icon).isShown()));
        program.click(rank[0].getView(), R.id.rankIcon);

        program.click(ferris[0].getView(), R.id.ivRightOption);
        program.waitFor("the Lucky type's four options", () -> {
            // The type panel is the child tagged "right". It must show the label Lucky, exactly
            // four rows, and "10" in the first row's addressText.
            Fragment type = ferris[0].getChildFragmentManager().findFragmentByTag("right");
            View v = type == null ? null : type.getView();
            RecyclerView list = v == null ? null : v.findViewById(R.id.rv);
            return list != null && v.isShown() && list.getChildCount() == 4
                    && "Lucky".equals(((TextView) v.findViewById(R.id.num_7f0a0c38)).getText().toString())
                    && "10".equals(((TextView) list.getChildAt(0).findViewById(R.id.addressText)).getText().toString());
        });
    }
}
