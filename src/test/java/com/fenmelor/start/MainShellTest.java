/*
 * Signs in a seeded user as from an earlier start, launches from the launcher and checks that Main
 * came up with neither the language nor the Login screen ever shown. It then waits for the
 * refreshed nickname and taps the four bottom tabs in order, each time checking which fragment is
 * visible in the home container.
 */
package com.fenmelor.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.fenmelor.game.fragment.NewThirdGameFragment;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.home.fragment.MessageFragment;
import com.fenmelor.home.fragment.friend.FriendMainFragment;
import com.fenmelor.social.Screens;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;

/** A returning user goes from the launcher straight to Main, whose four tabs each show their page. */
public class MainShellTest extends StartTestBase {

    @Test
    public void returningUserReachesMainAndWalksTheFourTabs() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        assertFalse(program.history().contains("SelectLanguageActivity"));
        assertFalse(program.history().contains("LoginActivity"));
        // the splash refreshed the user from the server (self_info)
        program.waitFor("the refreshed user", () -> "Lina".equals(UserManager.getInstance().getUserBean().nickName));

        // Indexed by tab number, so this order must match the order the tabs are passed to
        // Screens.tab.
        Class<?>[] pages = {NewThirdGameFragment.class, FeedFragment.class, FriendMainFragment.class, MessageFragment.class};
        for (int tab = 0; tab < 4; tab++) {
            final int index = tab;
            Screens.tab(program, main, index);
            // Only the games tab shows this bag, so its dialog is closed here before the lookup
            // and the next tab tap.
            if (tab == 0) {
                // the games tab offers its rare gift bag once: she closes it
                program.click(program.awaitDialogWith(com.fenmelor.R.id.maskView), com.fenmelor.R.id.maskView);
            }
            // Runs on the main thread and returns the first added, unhidden fragment in
            // home_fragment_container, so pages hidden by earlier tabs are skipped. If none
            // matches it returns null, which fails isInstance.
            Fragment shown = program.call(() -> {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f.getId() == com.fenmelor.R.id.home_fragment_container && f.isAdded() && !f.isHidden()) return f;
                }
                return null;
            });
            assertTrue("tab " + tab + " shows " + pages[tab].getSimpleName() + ", not " + shown,
                    pages[tab].isInstance(shown));
        }
    }
}
