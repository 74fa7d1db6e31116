package com.fenmelor.games;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.social.Screens;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.sud.CreateSudGameActivity;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;

/**
 * Playing in a game room: Lina (300 game coins) turns her room into a Dominoes room at the
 * 100-coin ticket; the game loads through the game SDK into the room, she joins it, readies up and
 * pays the ticket on the server, and the ready button shows; the game names her, its first player,
 * captain, so hers is the start button. Omar joins and readies, Lina starts; the room hears the pot
 * and the settlement shows both players' results, the winner paid the pot. She closes it by Close
 * and is ready for the next round, her ticket paid again.
 */
public class SudGamePlayTest extends InRoomBase {

    @Test
    public void linaPaysHerTicketAndHerDominoesRoundIsSettled() {
        signedInEarlier(seededUser(1001));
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
        program.waitFor("the ticket paid", () -> UserManager.getInstance().getGameCoinNum() == 200);
        program.waitFor("the ready button", () -> room.findViewById(R.id.btn_container).isShown());
        synchronized (server.state()) {
            assertEquals(200, seededUser(1001).chip);
            StubState.Record paid = server.state().records.get(server.state().records.size() - 1);
            assertEquals(3, paid.type);   // game coins
            assertEquals(-100, paid.amount);
        }

        program.waitFor("her start button", () -> room.getString(R.string.start_game).equals(
                ((TextView) room.findViewById(R.id.ready_start)).getText().toString()));

        // Omar comes in, joins and readies; Lina starts; the round is played and settled.
        for (String key : new String[]{"join_room", "user_sudden_game_join", "user_sudden_game_ready"}) {
            OtherUser.post(server, "tok-1002", key, "roomId", "2001");
        }
        program.settle(1100);   // taps within a second of the last count as one
        program.click(room, R.id.ready_start);
        program.waitFor("the pot announced", () -> AudioRoomManager.getInstance().getWinChip() == 200);
        DialogFragment[] settle = new DialogFragment[1];
        program.waitFor("the settlement with Lina's result", () -> (settle[0] = (DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag("GameSettleAccountDialog")) != null && settle[0].getDialog() != null
                && Lists.rowShowing(settle[0].getDialog().getWindow().getDecorView(), R.id.playerList, "Lina") != null
                && Lists.rowShowing(settle[0].getDialog().getWindow().getDecorView(), R.id.playerList, "Omar") != null);
        synchronized (server.state()) {
            assertEquals(400, seededUser(1001).chip + seededUser(1002).chip);   // the winner took the pot
        }

        // She sees both players' pictures, then closes the settlement by Close, which readies her
        // for the next round, her ticket paid again.
        View panel = settle[0].getDialog().getWindow().getDecorView();
        program.waitFor("both players' pictures", () -> {
            RecyclerView players = panel.findViewById(R.id.playerList);
            int shown = 0;
            for (int i = 0; i < players.getChildCount(); i++) {
                ImageView head = players.getChildAt(i).findViewById(R.id.headIv);
                if (head.getDrawable() != null && head.isShown()) shown++;
            }
            return shown == 2;
        });
        program.click(panel, R.id.closeButton);
        program.waitFor("the settlement closed", () -> room.getSupportFragmentManager().findFragmentByTag("GameSettleAccountDialog") == null);
        program.waitFor("her next ticket paid", () -> {
            synchronized (server.state()) {
                StubState.Record paid = server.state().records.get(server.state().records.size() - 1);
                return paid.userId == 1001 && paid.amount == -100 && server.state().businessReports.stream()
                        .anyMatch(r -> r.contains("DataSta_Click_G3GameNextPlay") && r.contains("\"nextType\":2"));
            }
        });
    }
}
