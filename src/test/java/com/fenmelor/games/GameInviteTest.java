package com.fenmelor.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fenmelor.game.ui.GameActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.view.notify.GameInviteView;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

/**
 * G2: Omar, seated in his H5 UNO room, invites Lina; the invitation banner comes over Main, Lina
 * taps it, joins the room and its game screen (route "room_game") shows Omar's seat and loads
 * the room's game page. She opens the game's rules and closes them. She types a line in the room's chat: the server tells the room, and her chat shows it.
 * She gives Omar a Rose from the room's gift panel: the server moves her gold to him, her chat shows the gift.
 */
public class GameInviteTest extends StartTestBase {

    @Test
    public void linaTapsOmarsInvitationAndIsInHisGameRoom() {
        signedInEarlier(seededUser(1001));
        launch();
        await(MainActivity.class);
        program.waitFor("Lina's socket", () -> server.socket().sessions().stream().anyMatch(s -> s.userId() == 1001));

        OtherUser.post(server, "tok-1002", "game_room_invite_user", "gameRoomId", "3001", "inviteUser", "1001");
        program.clickWhenShown("the invitation banner", () -> {
            GameInviteView banner = shownInvite();
            return banner == null ? null : banner.getChildAt(0);
        });

        GameActivity game = await(GameActivity.class);
        program.waitFor("Omar on his seat", () -> program.describe(game).contains("Omar"));
        WebView page = program.call(() -> find(game.getWindow().getDecorView(), WebView.class));
        String loaded = program.call(() -> shadowOf(page).getLastLoadedUrl());
        assertTrue(loaded, loaded.startsWith(server.url() + "res/game/uno/index.html?userId=1001&roomId=3001"));
        synchronized (server.state()) {
            assertTrue(server.state().gameRoomList().get(0).members.contains(1001L));
        }

        program.click(game, com.fenmelor.R.id.iv_game_help_button);   // she reads the rules and closes them
        View rules = program.awaitDialogWith(com.fenmelor.R.id.ivClose);
        program.click(rules, com.fenmelor.R.id.ivClose);
        program.waitFor("the rules closed", () -> !rules.isAttachedToWindow());

        program.click(game, com.fenmelor.R.id.tv_send_message);
        program.waitFor("the chat input", () -> game.findViewById(com.fenmelor.R.id.edit_say).isShown());
        program.type(game, com.fenmelor.R.id.edit_say, "Good luck Omar");
        program.waitFor("the send button", () -> game.findViewById(com.fenmelor.R.id.tv_send).isShown());
        program.click(game, com.fenmelor.R.id.tv_send);
        program.waitFor("the line in the room's chat", () -> program.describe(game).contains("Good luck Omar"));
        assertEquals("", program.text(game, com.fenmelor.R.id.edit_say));

        // she gives Omar, seated, a Rose from the room's gift panel: her gold goes to him
        long linaGold = seededUser(1001).gold;
        long omarCharm = seededUser(1002).charm;
        program.settle(1100);
        program.click(game, com.fenmelor.R.id.iv_send_gift);
        program.clickWhenShown("Omar among the receivers", () -> {
            androidx.recyclerview.widget.RecyclerView.ViewHolder omar = program.call(() -> game.<androidx.recyclerview.widget.RecyclerView>
                    findViewById(com.fenmelor.R.id.rcl_gift_user).findViewHolderForAdapterPosition(0));
            return omar == null ? null : omar.itemView;
        });
        program.clickWhenShown("the Rose", () -> rowShowing(game.getWindow().getDecorView(), "Rose"));
        program.click(game, com.fenmelor.R.id.tv_gift_send_bt);
        program.waitFor("the rose paid on the server", () -> seededUser(1001).gold == linaGold - 10);
        assertEquals(omarCharm + 10, seededUser(1002).charm);
        program.waitFor("the gift's line in the room's chat", () -> program.describe(game).contains("sent Omar"));
    }

    /** The row of a list under v that shows the text, or null. */
    private static View rowShowing(View v, String text) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.isShown()) {
            View row = Lists.rowShowing((androidx.recyclerview.widget.RecyclerView) v, text);
            if (row != null) return row;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View row = rowShowing(((ViewGroup) v).getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }

    /** The invitation banner among the windows added over the screen, or null. */
    static GameInviteView shownInvite() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object v : (List<?>) views.get(instance)) {
            if (v instanceof GameInviteView) return (GameInviteView) v;
        }
        return null;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
