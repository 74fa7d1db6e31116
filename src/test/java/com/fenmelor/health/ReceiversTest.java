/*
 * Drives the program's receivers and observers while the test band is linked: most tests start the
 * home screen, connect and sync, then raise a phone state, an SMS inbox change or a Bluetooth
 * state change and read the counters the band keeps. A call is raised in two steps, the
 * phone-state broadcast and then the ringing state on the shadow TelephonyManager, with idle()
 * after each so posted work runs before the checks. Bluetooth intents skip the system broadcast
 * and go straight to the registered BleReceiver objects.
 */
package com.fenmelor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.activity.NewDeviceScanActivity;
import com.fenmelor.health.common.PrefsHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Incoming calls, new SMS and Bluetooth switching on or off, while the band is connected. */
public class ReceiversTest extends HealthTestBase {

    /**
     * Runs startProgram, connectBand and runSync in that order and returns the home screen, so
     * each test begins with a linked, synced band.
     */
    private IndexActivity connected() throws Exception {
        IndexActivity home = startProgram();
        connectBand();
        runSync();
        return home;
    }

    /** Android hands a receiver registered by an activity that activity as its context. */
    private void deliverToBleReceiver(IndexActivity home, Intent intent) {
        // Only BleReceiver instances whose filter holds the intent's action get the call; if none
        // matches, nothing is delivered and the test just idles.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof com.fenmelor.health.broadcast.BleReceiver
                    && w.intentFilter.hasAction(intent.getAction())) {
                w.broadcastReceiver.onReceive(home, intent);
            }
        }
        // Lets work that onReceive posted to the main looper run before the caller asserts.
        idle();
    }

    @Test
    public void anIncomingCallShowsTheCallerOnTheBand() throws Exception {
        // a band on firmware other than 1.22 shows the caller's number
        band = new com.fenmelor.health.band.Wristband(BAND_ADDRESS, "DIDO-B1", 0x0115);
        // Both the band and its radio are replaced before connected(), so the link made there
        // reaches this band and not the default one.
        radio = new BandRadio(app, band);
        connected();
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle();

        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800138000");
        idle();

        // One alert carrying the number, so the ring was shown once and not once per step.
        assertEquals(1, band.getCallAlerts());
        assertEquals("13800138000", band.getLastCaller());
    }

    @Test
    public void firmware122GetsTheShortCallAlertAndAlertsOffTellTheBandNothing() throws Exception {
        connected();
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle();
        TelephonyManager ringing = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(ringing).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800138000");
        idle();
        assertEquals(1, band.getCallAlerts());
        // The default band gets an alert with no caller, the short form this test's name gives to
        // firmware 1.22.
        assertEquals(null, band.getLastCaller());
        // Ending the first call before turning the setting off keeps the second ring a new call.
        shadowOf(ringing).setCallState(TelephonyManager.CALL_STATE_IDLE, null);

        PrefsHelper.putBoolean("remind_call", false);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800138000");
        idle();

        // With remind_call false the second ring leaves the count at 1.
        assertEquals(1, band.getCallAlerts());
    }

    @Test
    public void eachCallShowsTheCallerOnTheBandOnce() throws Exception {
        band = new com.fenmelor.health.band.Wristband(BAND_ADDRESS, "DIDO-B1", 0x0115);
        radio = new BandRadio(app, band);
        connected();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        for (int call = 1; call <= 2; call++) {
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
            idle();
            shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800138000");
            idle();
            // The phone-state broadcast is sent again before each call, yet the count equals the
            // call number: 1, then 2.
            assertEquals(call, band.getCallAlerts());
            shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
            idle();
        }
    }

    @Test
    public void aCallWhileTheProgramIsClosedIsLeftAlone() throws Exception {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800138000");
        idle();

        // No startProgram here, so no band is linked and the count stays 0.
        assertEquals(0, band.getCallAlerts());
    }

    @Test
    public void aNewSmsBuzzesTheBand() throws Exception {
        connected();
        // A change notice on the SMS inbox URI stands for a new message.
        app.getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
        idle();

        assertEquals(1, band.getSmsAlerts());

        // she leaves the home screen and opens it again: one more SMS buzzes the band once more
        back(index.get());
        // Leaving the home screen asks for confirmation; the positive button accepts it before the
        // screen is closed and started again.
        tap(positive(ShadowAlertDialog.getLatestAlertDialog()));
        closeFinished(index);
        startProgram();
        app.getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
        idle();
        // 2 and not 3: after reopening, one change still buzzes once.
        assertEquals(2, band.getSmsAlerts());
    }

    @Test
    public void bluetoothOnWithAutoLinkOpensTheScanAndOffDropsTheBand() throws Exception {
        IndexActivity home = connected();
        PrefsHelper.putBoolean("is_auto_link", true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        deliverToBleReceiver(home, new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        // Started activities are read in order and skipped until the scan screen turns up; a null
        // ends the loop and fails the assertion.
        Intent scan = shadowOf(app).getNextStartedActivity();
        while (scan != null && !NewDeviceScanActivity.class.getName().equals(scan.getComponent().getClassName())) {
            scan = shadowOf(app).getNextStartedActivity();
        }
        assertTrue("the scan screen opens to link the band", scan != null && scan.getBooleanExtra("autoLink", false));

        shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
        deliverToBleReceiver(home, new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        // Bluetooth off sets the static destroyed flag and leaves the band service unconnected.
        assertTrue(IndexActivity.destroyed);
        assertTrue(!home.bluetoothLeService.isConnected());
    }
}
