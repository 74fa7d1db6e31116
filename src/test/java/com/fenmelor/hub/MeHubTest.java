package com.fenmelor.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.fenmelor.account.Screens;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.user.activity.LevelActivity;
import com.fenmelor.room.R;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * The avatar on the messages tab opens Me, which shows the signed-in user (Noor) and their room
 * counts and her special ID; its level row opens the levels, its signing row the signing page, and its "Change
 * special ID" row lets her show her family's special ID instead.
 */
public class MeHubTest extends StartTestBase {

    /** Me's level row and signing row (the ids its click handler, MeActivity.accept, dispatches on). */
    static final int LEVEL_ROW = 2131363647;
    static final int SIGNING_ROW = 2131362716;
    static final int CHANGE_ID_ROW = 2131365039;

    private static String text(MeActivity me, int id) {
        return ((android.widget.TextView) me.findViewById(id)).getText().toString();
    }

    @Test
    public void meShowsTheSignedInUser() {
        StubState.User noor = seededUser(1101);   // from the seed: the rooms she follows and joined, her special IDs
        signedInEarlier(noor);
        launch();
        MainActivity main = await(MainActivity.class);
        Hub.awaitUser(program, "Noor");
        MeActivity me = Screens.me(program, main);
        program.waitFor("Me filled from the server", () ->
                String.valueOf(noor.followedRooms.size()).equals(text(me, R.id.textViewSix))
                        && String.valueOf(noor.memberRooms.size()).equals(text(me, R.id.textViewSeven)));
        assertEquals("Noor", program.text(me, R.id.nikeNameTextView));
        assertTrue(program.text(me, R.id.idTextView), program.text(me, R.id.idTextView).contains(noor.selfSurfing));

        // her special IDs: she chooses to show her family's
        Hub.meRow(program, me, CHANGE_ID_ROW);
        View dialog = program.awaitDialogWith(R.id.tv_sure);
        com.fenmelor.social.Screens.clickInRow(program, dialog, me.getString(R.string.text_me_surfing_family), R.id.tv_title);
        program.click(dialog, R.id.tv_sure);
        program.waitFor("her family's special ID shown", () -> program.text(me, R.id.idTextView).contains(noor.familySurfing));
        synchronized (server.state()) {
            assertEquals(0, noor.surfingShow);
        }

        // the level row opens the levels
        Hub.meRow(program, me, LEVEL_ROW);
        program.onMain(await(LevelActivity.class)::finish);
        await(MeActivity.class);
        // the signing row opens its page, which stays
        Hub.meRow(program, me, SIGNING_ROW);
        WebViewActivity web = await(WebViewActivity.class);
        program.settle(500);
        assertSame(web, program.top());
        WebView page = program.call(() -> WebPageTest.find(web.getWindow().getDecorView()));
        String loaded = program.call(() -> shadowOf(page).getLastLoadedUrl());
        assertTrue(loaded, loaded.startsWith("https://h5.app.example/v2/#/pages/Signing/index"));
        // a host that is not the app's server gets no session token
        assertFalse(loaded, loaded.contains("_token="));
    }
}
