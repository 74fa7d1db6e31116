package com.fenmelor.hub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.home.activity.HostAgencyActivity;
import com.fenmelor.home.activity.HostAgencyCompleteActivity;
import com.fenmelor.account.Screens;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.SelectCountryActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * A user follows the web page's "apply" link, fills in the agency form with photos from her
 * phone's gallery and sends it; the server keeps the application waiting for review, and so does
 * the page. A user whose host-agency application was approved (Noor) follows the web page's "apply" link,
 * sees the approval, and withdraws it; the server drops the application.
 */
public class HostAgencyTest extends StartTestBase {

    @Test
    public void applyWithPhotosFromTheGallery() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        program.putPicture("id-card.jpg", 0x2266aa);
        StubState.User lina = seededUser(1001);
        followApplyLink(lina);
        HostAgencyActivity form = await(HostAgencyActivity.class);
        program.click(form, R.id.secondImageView); // the tip on screenshots from other platforms, closed by OK
        View tip = program.awaitDialogWith(R.id.tv_determine);
        Screens.tapText(program, () -> tip, form.getString(R.string.dialog_ok));
        program.waitFor("the tip closed", () -> !tip.isAttachedToWindow());
        for (int slot : new int[] {R.id.imageView, R.id.secondRoundedImageView, R.id.thirdRoundedImageView}) {
            program.click(form, slot);
            Hub.choose(program, form.getString(R.string.photo));
        }
        RecyclerView listed = form.findViewById(R.id.recyclerView);
        program.clickWhenShown("the photo list's add button", () -> {
            return listed.findViewById(R.id.add_img);
        });
        Hub.choose(program, form.getString(R.string.photo));
        program.click(form, R.id.constraintLayout);
        program.clickRowShowing(await(SelectCountryActivity.class), R.id.rcl_view, "Egypt");
        program.type(form, R.id.editText, "Lina Voices");
        program.type(form, R.id.secondEditText, "15550001001");
        program.click(form, R.id.fifthTextView);

        HostAgencyCompleteActivity complete = await(HostAgencyCompleteActivity.class);
        String waiting = complete.getString(R.string.please_wait_patiently);
        program.waitFor("the application shown as waiting", () ->
                waiting.equals(((TextView) complete.findViewById(R.id.thirdTextView)).getText().toString()));
        synchronized (server.state()) {
            assertEquals(1, lina.agencyState);
            assertEquals("Lina Voices", lina.agencyName);
            assertEquals("15550001001", lina.agencyPhone);
            assertEquals(4, lina.agencyPictures); // the three slots and the listed ones
        }
    }

    @Test
    public void withdrawAnApplicationFromTheWebPageLink() {
        StubState.User noor = seededUser(1101);   // her application approved, in the seed
        followApplyLink(noor);

        HostAgencyCompleteActivity complete = await(HostAgencyCompleteActivity.class);
        String applied = complete.getString(R.string.congratulations_your_agency_application);
        program.waitFor("the application shown as sent", () ->
                applied.equals(((TextView) complete.findViewById(R.id.thirdTextView)).getText().toString()));
        program.click(complete, R.id.secondTextView);
        await(WebViewActivity.class);
        synchronized (server.state()) {
            assertEquals(0, noor.agencyState);
        }
    }

    /** Signed in, she opens a web page from Me and follows its "apply" link. */
    private void followApplyLink(StubState.User user) {
        signedInEarlier(user);
        launch();
        MainActivity main = await(MainActivity.class);
        Hub.awaitUser(program, user.nickName);
        Hub.meRow(program, Screens.me(program, main), WebPageTest.RECALL_ROW);
        WebViewActivity web = await(WebViewActivity.class);
        WebView page = program.call(() -> WebPageTest.find(web.getWindow().getDecorView()));
        program.onMain(() -> shadowOf(page).getWebViewClient()
                .shouldOverrideUrlLoading(page, "dido://app?action=apply_proxy"));
    }
}
