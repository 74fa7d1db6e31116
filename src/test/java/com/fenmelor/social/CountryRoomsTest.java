/*
 * Signs in seeded user 1101, opens the main screen's tab at index 1, picks the country tab
 * labelled "Egy", and then finds among the feed's child fragments the HomeCountryFragment whose
 * "id" argument is the Long 2. The test passes when that fragment's view shows "Cairo nights" and
 * does not show "Lina's lounge".
 */
package com.fenmelor.social;

import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;

import com.fenmelor.databinding.FragmentFeedBinding;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.home.fragment.HomeCountryFragment;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

/** Per country: the Egypt tab lists the Egyptian room only. */
public class CountryRoomsTest extends StartTestBase {

    @Test
    public void countryTabListsThatCountrysRooms() {
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        FeedFragment feed = Screens.fragment(program, main, FeedFragment.class);
        FragmentFeedBinding binding = Screens.binding(feed);
        Screens.tapTab(program, binding.magicIndicator, "Egy");   // the country tabs (names cut to three letters)

        // Long.valueOf(2).equals(id) matches only a boxed Long, so an Integer 2 argument would be
        // skipped. If no fragment matches, the call returns null and the next line fails on
        // egypt.getView().
        HomeCountryFragment egypt = program.call(() -> {
            for (Fragment f : feed.getChildFragmentManager().getFragments()) {
                Object id = f.getArguments() == null ? null : f.getArguments().get("id");
                if (f instanceof HomeCountryFragment && Long.valueOf(2).equals(id)) return (HomeCountryFragment) f;
            }
            return null;
        });
        Screens.awaitText(program, egypt.getView(), "Cairo nights");
        assertFalse(program.call(() -> Screens.texts(egypt.getView()).contains("Lina's lounge")));
    }
}
