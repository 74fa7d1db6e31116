package com.fenmelor.games;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.social.Screens;
import com.fenmelor.sud.CreateSudGameActivity;

import org.junit.Test;

/**
 * Short of game coins: Noor (no game coins) opens a Dominoes room at the 100-coin ticket; the
 * room offers the exchange, she buys 100 coins for 1000 gold and closes it, and she is in the game
 * with her ticket paid and the ready button shown, without leaving the room.
 */
public class SudCoinExchangeTest extends InRoomBase {

    @Test
    public void noorExchangesGoldForCoinsAndJoinsTheGame() {
        long chips = seededUser(1101).chip, gold = seededUser(1101).gold;   // from the seed: too few coins for the ticket
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        Rooms.loaded(program);
        Screens.tab(program, main, 0);   // the game tab
        program.click(program.awaitDialogWith(R.id.maskView), R.id.maskView);   // she closes its rare gift bag
        program.settle(600);
        program.click(main, R.id.createRoom);
        CreateSudGameActivity create = await(CreateSudGameActivity.class);
        Rooms.loaded(program);
        View screen = create.getWindow().getDecorView();
        program.clickWhenShown("the games to pick from", () -> Lists.rowShowing(screen, R.id.gameList, "Dominoes"));
        program.clickWhenShown("the playgrounds of Dominoes", () -> {
            DialogFragment tickets = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("GameTicketDialog");
            return tickets == null || tickets.getDialog() == null ? null
                    : Lists.rowShowing(tickets.getDialog().getWindow().getDecorView(), R.id.ticketList, "100");
        });

        RoomActivity room = await(RoomActivity.class);
        ViewGroup game = room.findViewById(R.id.game_container);
        program.waitFor("the game in the room", () -> game.getChildCount() == 1);
        DialogFragment[] exchange = new DialogFragment[1];
        program.waitFor("the coin exchange", () -> (exchange[0] = (DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag("exchangeDialog")) != null && exchange[0].getView() != null
                && Lists.rowShowing(exchange[0].getView(), R.id.mRecyclerView, "100") != null);
        program.settle(1100);   // taps within a second of the last count as one
        program.clickWhenShown("the 100 coins' button", () -> Lists.rowShowing(exchange[0].getView(), R.id.mRecyclerView, "100")
                .findViewById(R.id.exchange_coin_bt));
        program.waitFor("the coins bought", () -> {
            synchronized (server.state()) {
                return seededUser(1101).chip == chips + 100;
            }
        });
        program.settle(1100);
        program.click(exchange[0].getView(), R.id.bgClick);   // closes the exchange

        program.waitFor("the ready button", () -> room.findViewById(R.id.btn_container).isShown());
        program.waitFor("the ticket paid", () -> {
            synchronized (server.state()) {
                return seededUser(1101).chip == chips;
            }
        });
        synchronized (server.state()) {
            assertEquals(gold - 1000, seededUser(1101).gold);
        }
    }
}
