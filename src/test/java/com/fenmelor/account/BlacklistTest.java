package com.fenmelor.account;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.BlackListActivity;
import com.fenmelor.user.activity.SettingsActivity;

import org.junit.Test;

/** U3: Lina, who blocked Omar, finds him on her blacklist in Settings and unblocks him; the server forgets the block. */
public class BlacklistTest extends StartTestBase {

    @Test
    public void linaUnblocksOmar() {
        StubState.User lina = seededUser(1001);
        lina.blocked.add(1002L);
        signedInEarlier(lina);
        launch();
        program.click(Screens.me(program, await(MainActivity.class)), R.id.num_7f0a0aed);
        program.click(await(SettingsActivity.class), R.id.tv_black_list);

        BlackListActivity blacklist = await(BlackListActivity.class);
        Screens.awaitText(program, blacklist, "Omar");
        // His row's check box (it answers a finger's press only).
        program.tap(program.call(() -> ((RecyclerView) blacklist.findViewById(R.id.rv_list))
                .getChildAt(0).findViewById(R.id.checkbox)));
        Screens.tapText(program, blacklist, blacklist.getString(R.string.remove));
        program.waitFor("the block lifted", () -> {
            synchronized (server.state()) {
                return lina.blocked.isEmpty();
            }
        });
        assertTrue(seededUser(1002).blocked.isEmpty());
    }
}
