/*
 * Drives the app end to end against the stub server as seeded user 1001. She opens chat settings
 * from her chat with user 1002, blocks him, confirms, and waits until the server state records the
 * block. She then backs out to Settings, opens the blacklist, ticks his row and removes it. The
 * test passes once the server shows no block on either user.
 */
package com.fenmelor.account;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.chat.activity.ChatActivity;
import com.fenmelor.chat.activity.ChatSettingActivity;
import com.fenmelor.friend.activity.ContactsActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.BlackListActivity;
import com.fenmelor.user.activity.SettingsActivity;

import org.junit.Test;

/** Lina blocks Omar from their chat's settings, finds him on her blacklist in Settings and unblocks him; the server forgets the block. */
public class BlacklistTest extends StartTestBase {

    @Test
    public void linaUnblocksOmar() {
        StubState.User lina = seededUser(1001);
        signedInEarlier(lina);
        launch();
        MainActivity main = await(MainActivity.class);
        // She blocks him from their chat's settings (its head control, then Block, then Sure).
        ChatActivity chat = com.fenmelor.social.Screens.chatWith(program, main, "Omar");
        program.click(chat, R.id.iv_closeImg);
        ChatSettingActivity chatSettings = await(ChatSettingActivity.class);
        // Waiting for the peer's name ensures the settings screen has loaded him before Block is
        // pressed.
        Screens.awaitText(program, chatSettings, "Omar");
        program.click(chatSettings, R.id.block_list);
        Screens.tapText(program, program.awaitDialog().getWindow().getDecorView(), chatSettings.getString(R.string.sure));
        // The read is synchronized on server.state(), the lock every server check here uses, so
        // the set is never read while the stub changes it.
        program.waitFor("the block on the server", () -> {
            synchronized (server.state()) {
                return lina.blocked.contains(1002L);
            }
        });
        // The three back presses unwind the screens opened to reach the chat, ending on
        // MainActivity again.
        program.onMain(chatSettings::onBackPressed);
        program.onMain(chat::onBackPressed);
        program.onMain(await(ContactsActivity.class)::onBackPressed);
        // This Me-screen control opens SettingsActivity, which the next line awaits.
        program.click(Screens.me(program, await(MainActivity.class)), R.id.num_7f0a0aed);
        program.click(await(SettingsActivity.class), R.id.tv_black_list);

        BlackListActivity blacklist = await(BlackListActivity.class);
        // The row appears only after the list loads from the server, so the block is visible to
        // the app before the tick.
        Screens.awaitText(program, blacklist, "Omar");
        // His row's check box (it answers a finger's press only).
        program.tap(program.call(() -> ((RecyclerView) blacklist.findViewById(R.id.rv_list))
                .getChildAt(0).findViewById(R.id.checkbox)));
        // Remove acts on the ticked rows, here his alone.
        Screens.tapText(program, blacklist, blacklist.getString(R.string.remove));
        program.waitFor("the block lifted", () -> {
            synchronized (server.state()) {
                return lina.blocked.isEmpty();
            }
        });
        // Also checks that user 1002 holds no block of his own, so the removal left none on the
        // other side.
        assertTrue(seededUser(1002).blocked.isEmpty());
    }
}
