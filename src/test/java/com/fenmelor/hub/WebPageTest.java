/*
 * Opens Me's recall row and checks that WebViewActivity loads the stub server's friend_recall_h5
 * page with user 1001's token in the query. The WebView is located by a depth-first search of the
 * window, and minWindow on the "Dido" JavaScript interface should return the app to MeActivity.
 */
package com.fenmelor.hub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fenmelor.account.Screens;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

/**
 * Me's recall entry opens the server's page in the in-app browser, signed with the session
 * token; the page's "minimise" call on the app's JS bridge closes it again.
 */
public class WebPageTest extends StartTestBase {

    /** Me's "recall friends" row (friend_recall_h5). */
    static final int RECALL_ROW = 2131364306;

    @Test
    public void recallPageOpensAndClosesThroughTheBridge() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        Hub.awaitUser(program, "Lina");
        MeActivity me = Screens.me(program, main);
        Hub.meRow(program, me, RECALL_ROW);

        WebViewActivity web = await(WebViewActivity.class);
        WebView page = program.call(() -> find(web.getWindow().getDecorView()));
        String loaded = program.call(() -> shadowOf(page).getLastLoadedUrl());
        assertTrue(loaded, loaded.startsWith(server.url() + "friend_recall_h5?"));
        // The token value matches the session that signedInEarlier set up for seeded user 1001.
        assertTrue(loaded, loaded.contains("_token=tok-1001"));

        // This is the object the activity registered under the name the page calls; it is cast to
        // JsBridge to call minWindow directly.
        Object bridge = program.call(() -> shadowOf(page).getJavascriptInterface("Dido"));
        program.onMain(() -> ((WebViewActivity.JsBridge) bridge).minWindow());
        await(MeActivity.class);
    }

    /**
     * Pre-order depth-first search that returns the first WebView found, or null if the tree has
     * none.
     */
    static WebView find(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
