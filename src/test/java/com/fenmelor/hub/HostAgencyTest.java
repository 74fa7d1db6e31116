package com.fenmelor.hub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.fenmelor.home.activity.HostAgencyCompleteActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.home.fragment.MessageFragment;
import com.fenmelor.room.R;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * H14: a user whose host-agency application was approved follows the web page's "apply" link,
 * sees the approval, and withdraws it; the server drops the application.
 */
public class HostAgencyTest extends StartTestBase {

    @Test
    public void withdrawAnApplicationFromTheWebPageLink() {
        StubState.User lina = seededUser(1001);
        synchronized (server.state()) {
            lina.agencyState = 2; // approved
            lina.agencyName = "Lina Voices";
            lina.agencyPhone = "15550001001";
        }
        signedInEarlier(lina);
        launch();
        MainActivity main = await(MainActivity.class);
        Hub.awaitUser(program, "Lina");
        program.click(Hub.tab(program, main, 3, MessageFragment.class), R.id.iv_avatar);
        Hub.meRow(program, await(MeActivity.class), WebPageTest.RECALL_ROW);
        WebViewActivity web = await(WebViewActivity.class);
        WebView page = program.call(() -> WebPageTest.find(web.getWindow().getDecorView()));
        program.onMain(() -> shadowOf(page).getWebViewClient()
                .shouldOverrideUrlLoading(page, "dido://app?action=apply_proxy"));

        HostAgencyCompleteActivity complete = await(HostAgencyCompleteActivity.class);
        String applied = complete.getString(R.string.congratulations_your_agency_application);
        program.waitFor("the application shown as sent", () ->
                applied.equals(((TextView) complete.findViewById(R.id.thirdTextView)).getText().toString()));
        program.click(complete, R.id.secondTextView);
        await(WebViewActivity.class);
        synchronized (server.state()) {
            assertEquals(0, lina.agencyState);
        }
    }
}
