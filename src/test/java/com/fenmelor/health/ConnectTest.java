/*
 * Drives the band connection end to end through the scan screen, using the simulated band in
 * radio. Each test starts the program from its splash and gets NewDeviceScanActivity open. It then
 * checks the scan screen's result code 1, the link held by the home screen's BluetoothLeService
 * and the radio's notifications. The first test taps the band's row through connectBand, the
 * second relies on a stored auto_link_address with no tap, and the third makes the first attempt
 * fail and retries from the error dialog.
 */
package com.fenmelor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.activity.NewDeviceScanActivity;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.service.DeviceStateListenerService;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Scanning for the band and connecting to it. */
public class ConnectTest extends HealthTestBase {

    @Test
    public void scanFindsTheBandAndTappingItConnects() throws Exception {
        IndexActivity home = startProgram();
        // connectBand reads index and answers the home screen's connect question, so startProgram
        // must run first.
        ActivityController<NewDeviceScanActivity> scan = connectBand();

        // connectBand saw the band's row (its name) and tapped it
        assertEquals(1, shadowOf(scan.get()).getResultCode());
        assertTrue(shadowOf(scan.get()).getResultIntent().getBooleanExtra("isConnected", false));
        // The tapped band's address is stored under auto_link_address, the same key the second
        // test presets to get a connection without a tap.
        assertEquals(BAND_ADDRESS, PrefsHelper.getString("auto_link_address", ""));
        assertTrue(home.bluetoothLeService.isConnected());
        boolean keepAliveStarted = false;
        // getNextStartedService takes one intent off the started-service queue per call, so the
        // loop drains it, and the flag turns true if any intent names DeviceStateListenerService.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            keepAliveStarted |= DeviceStateListenerService.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue("the keep-alive service runs once connected", keepAliveStarted);
    }

    @Test
    public void aBandLinkedBeforeIsConnectedAgainAsSoonAsTheScanSeesIt() throws Exception {
        PrefsHelper.putString("auto_link_address", BAND_ADDRESS);
        IndexActivity home = startProgram();
        // with a stored band the home screen opens the scan screen itself
        ActivityController<NewDeviceScanActivity> scan = openStarted(home, NewDeviceScanActivity.class);

        radio.advertise();
        // No row is tapped here, so only the stored address can lead to the link; await polls the
        // main looper for up to 15 s.
        await("the link", () -> radio.isNotifying() && scan.get().isFinishing());

        assertTrue(home.bluetoothLeService.isConnected());
        assertEquals(1, shadowOf(scan.get()).getResultCode());
    }

    @Test
    public void aFailedConnectionIsReportedAndRetryConnects() throws Exception {
        IndexActivity home = startProgram();
        tap(positive(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()));
        ActivityController<NewDeviceScanActivity> scan = openStarted(home, NewDeviceScanActivity.class);
        radio.advertise();
        // The failure is armed before the row is tapped, so it hits the attempt the tap starts.
        radio.failNextConnection();
        idle();
        tapRow(scan.get().getListView(), 0);

        android.app.AlertDialog failed = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("手环连接失败", shadowOf(failed).getMessage().toString());
        assertTrue(!home.bluetoothLeService.isConnected());
        // The dialog's positive button starts a new attempt, and the await below passes only once
        // that attempt links and the scan screen finishes.
        tap(positive(failed));
        await("the retried link", () -> home.bluetoothLeService.isConnected() && radio.isNotifying()
                && scan.get().isFinishing());
        assertEquals(1, shadowOf(scan.get()).getResultCode());
    }
}
