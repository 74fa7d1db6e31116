/*
 * Checks the scan screen's time limit when no band advertises. After about ten seconds a notice
 * dialog appears, and its negative button leads to ConnectHelpActivity. A scan that is paused and
 * resumed counts its time again from the resume.
 */
package com.fenmelor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.health.activity.ConnectHelpActivity;
import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.activity.NewDeviceScanActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The connection help page, offered when a scan finds no band. */
public class HelpTest extends HealthTestBase {

    @Test
    public void aScanThatFindsNothingOffersTheHelpPage() {
        IndexActivity home = startProgram();
        tap(positive(ShadowAlertDialog.getLatestAlertDialog()));
        ActivityController<NewDeviceScanActivity> scan = openStarted(home, NewDeviceScanActivity.class);

        // The radio never advertises in this test, so 11 s of looper time runs past the scan's
        // limit with the list still empty.
        idleFor(11);
        AlertDialog notFound = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("暂未搜索到手环，请将手环靠近手机？", shadowOf(notFound).getMessage().toString());
        // The negative button, not the positive one, is what opens the help page from this notice.
        tap(notFound.getButton(AlertDialog.BUTTON_NEGATIVE));

        ConnectHelpActivity help = openStarted(scan.get(), ConnectHelpActivity.class).get();
        assertEquals(help.getString(R.string.title_connect_help),
                ((TextView) help.findViewById(R.id.title_name)).getText().toString());
        // The title bar's left view is the help page's way back and finishes it.
        tap(help.findViewById(R.id.title_left));
        assertEquals(true, help.isFinishing());
    }

    @Test
    public void aScanResumedAfterABreakGetsItsFullTenSeconds() {
        IndexActivity home = startProgram();
        tap(positive(ShadowAlertDialog.getLatestAlertDialog()));
        ActivityController<NewDeviceScanActivity> scan = openStarted(home, NewDeviceScanActivity.class);

        // 6 s before the break plus 5 s after it would be 11 s, past the limit, if the timer kept
        // running across the break; no notice at that point shows it restarted.
        idleFor(6);
        // she leaves the scan screen for a moment and comes back to it
        scan.pause().stop().restart().start().resume();
        idleFor(5);
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no notice 5 s into the new scan", latest == null || !latest.isShowing());

        // 5 s plus 6 s makes 11 s since the resume, enough for the restarted scan to show its
        // notice.
        idleFor(6);
        AlertDialog notFound = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("暂未搜索到手环，请将手环靠近手机？", shadowOf(notFound).getMessage().toString());
    }
}
