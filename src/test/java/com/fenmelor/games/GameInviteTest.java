package com.fenmelor.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import com.fenmelor.game.ui.GameActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.view.notify.GameInviteView;
import com.fenmelor.start.Program;
import com.fenmelor.start.StartTestBase;
import com.lee.module_base.base.manager.GameRoomManager;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Omar, seated in his H5 UNO room, invites Lina as soon as her socket is up (her app still
 * starting); the invitation banner comes over Main, Lina
 * taps it (a touch beside it joins nothing), joins the room and its game screen (route "room_game") shows Omar's seat and loads
 * the room's game page. She opens the game's rules and closes them. She types a line in the room's chat and sends it by the worded Send: the server tells the room, and her chat shows it, the newest line above the say-hi bar.
 * She sends two faces from the room's face picker, and her chat shows them.
 * She gives Omar a Rose from the room's gift panel: the server moves her gold to him, her chat shows the gift.
 */
public class GameInviteTest extends StartTestBase {

    @Test
    public void linaTapsOmarsInvitationAndIsInHisGameRoom() {
        signedInEarlier(seededUser(1001));
        // Lina's finger waits for the banner: once it shows she touches beside it (that joins
        // nothing), then taps it
        GameInviteView[] banner = new GameInviteView[1];
        long[] roomAfterTouchBeside = {-1};
        boolean[] tapped = {false};
        float belowBanner = 100 * app.getResources().getDisplayMetrics().density;   // a banner is 72dp high
        program.onMain(() -> Banners.onNextInvite(b -> {
            banner[0] = b;
            touchScreenAt(app.getResources().getDisplayMetrics().widthPixels / 2f, belowBanner);
            roomAfterTouchBeside[0] = GameRoomManager.getInstance().getRoomId();
            tapped[0] = Program.touchIfTouchable(b.getChildAt(0));
        }));
        OtherUser.inviteOnceOnline(server, "tok-1002", "3001", 1001);   // Omar invites her as soon as her socket is up
        launch();
        await(MainActivity.class);
        program.waitFor("the invitation banner, and her tap on it", () -> tapped[0]);
        assertTrue(banner[0].getHeight() > 0);
        assertNotEquals("a touch beside the banner joined", 3001L, roomAfterTouchBeside[0]);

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
        assertEquals("Send", program.text(game, com.fenmelor.R.id.tv_send));   // the button's word, not the gift lines' "sent"
        program.click(game, com.fenmelor.R.id.tv_send);
        program.waitFor("the line in the room's chat", () -> program.describe(game).contains("Good luck Omar"));
        View[] newest = new View[1];
        program.waitFor("the newest line", () -> (newest[0] = shown(game.findViewById(com.fenmelor.R.id.rv_message), "Good luck Omar")) != null
                && newest[0].getHeight() > 0);
        View sayHiBar = (View) game.findViewById(com.fenmelor.R.id.layout_send_view).getParent();
        assertTrue("the newest line lies under the say-hi bar", program.call(() -> {
            android.graphics.Rect line = new android.graphics.Rect();
            int[] bar = new int[2];
            sayHiBar.getLocationOnScreen(bar);
            return newest[0].getGlobalVisibleRect(line) && line.height() == newest[0].getHeight() && line.bottom <= bar[1];
        }));
        assertEquals("", program.text(game, com.fenmelor.R.id.edit_say));

        // she sends a second line and opens the chat again: both her lines stand in the room's chat list
        program.click(game, com.fenmelor.R.id.tv_send_message);
        program.waitFor("the chat input", () -> game.findViewById(com.fenmelor.R.id.edit_say).isShown());
        program.type(game, com.fenmelor.R.id.edit_say, "Have fun");
        program.waitFor("the send button", () -> game.findViewById(com.fenmelor.R.id.tv_send).isShown());
        program.click(game, com.fenmelor.R.id.tv_send);
        program.waitFor("the second line in the room's chat", () -> program.describe(game).contains("Have fun"));
        program.click(game, com.fenmelor.R.id.tv_send_message);
        View chat = game.findViewById(com.fenmelor.R.id.rv_chat);
        View[] lines = new View[2];
        program.waitFor("both lines in the chat list", () -> chat.isShown() && chat.getHeight() > 0
                && whole(lines[0] = shown(chat, "Good luck Omar")) && whole(lines[1] = shown(chat, "Have fun")));
        program.tap(lines[1]);   // a tap on a line closes the chat and its input
        program.waitFor("the chat closed", () -> !chat.isShown() && !game.findViewById(com.fenmelor.R.id.edit_say).isShown());

        // she sends two faces from the room's face picker: each comes back to the room's chat
        for (int sent = 0; sent < 2; sent++) {
            int face = sent;
            program.click(game, com.fenmelor.R.id.iv_gif);
            program.clickWhenShown("a face of the picker", () -> {
                GridView faces = game.findViewById(com.fenmelor.R.id.chart_face_gv);
                return faces == null || faces.getChildCount() <= face ? null : faces.getChildAt(face);
            });
            program.waitFor("the face in the room's chat", () -> facesInChat(game) == face + 1);
        }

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

    /** The faces (GameChatUiBean.GAME_MESSAGE_TYPE_GIF rows) in the room's chat. */
    private static int facesInChat(GameActivity game) {
        androidx.recyclerview.widget.RecyclerView chat = game.findViewById(com.fenmelor.R.id.rv_chat);
        int faces = 0;
        for (int i = 0; chat.getAdapter() != null && i < chat.getAdapter().getItemCount(); i++) {
            if (chat.getAdapter().getItemViewType(i) == 2) faces++;
        }
        return faces;
    }

    /** The view shows whole on the screen, with a height. */
    private static boolean whole(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        return v != null && v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(r) && r.height() == v.getHeight();
    }

    /** The text view under v that shows the text, or null. */
    private static View shown(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View t = shown(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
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

    /** A finger at a point of the screen (down, up): the topmost window there that takes touches gets it. */
    @SuppressWarnings("unchecked")
    private static void touchScreenAt(float x, float y) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            Field params = global.getDeclaredField("mParams");
            views.setAccessible(true);
            params.setAccessible(true);
            List<View> windows = (List<View>) views.get(instance);
            List<android.view.WindowManager.LayoutParams> lps = (List<android.view.WindowManager.LayoutParams>) params.get(instance);
            for (int i = windows.size() - 1; i >= 0; i--) {
                View w = windows.get(i);
                int[] at = new int[2];
                w.getLocationOnScreen(at);
                if (!w.isShown() || (lps.get(i).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0
                        || x < at[0] || y < at[1] || x >= at[0] + w.getWidth() || y >= at[1] + w.getHeight()) continue;
                long now = android.os.SystemClock.uptimeMillis();
                for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                    android.view.MotionEvent e = android.view.MotionEvent.obtain(now, now + (action == android.view.MotionEvent.ACTION_UP ? 50 : 0), action, x - at[0], y - at[1], 0);
                    w.dispatchTouchEvent(e);
                    e.recycle();
                }
                return;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
