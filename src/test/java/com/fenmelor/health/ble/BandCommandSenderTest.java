/*
 * Builds a BandCommandSender over a BluetoothLeService whose writeCommand only records each byte
 * array and reports success, then checks the exact bytes of each command and that the remind_call
 * and remind_msg prefs stop the call and SMS alerts from being written.
 */
package com.fenmelor.health.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.health.HealthTestBase;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.service.BluetoothLeService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** How BandCommandSender lays out its commands, and which settings stop them. */
public class BandCommandSenderTest extends HealthTestBase {

    /**
     * Commands in the order they were written; each test's list starts empty.
     */
    private final List<byte[]> written = new ArrayList<byte[]>();
    private final BandCommandSender sender = new BandCommandSender(new BluetoothLeService() {
        @Override
        public boolean writeCommand(byte[] data) {
            written.add(data);
            return true;
        }
    });

    /**
     * Casts each int to a byte, so 0xff and 0xAA fit.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
        return b;
    }

    @Test
    public void clockGoesOutWithABigEndianYear() {
        sender.syncDate();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // The year is split high byte first (year/256, then year%256); the month is Calendar's
        // zero-based one plus 1.
        assertArrayEquals(bytes(8, year / 256, year % 256, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)),
                written.get(0));
        sender.syncTime();
        assertEquals(4, written.get(1).length);
        assertEquals(9, written.get(1)[0]);
    }

    @Test
    public void callerNameIsTwelveLatinBytesExceptOnFirmware122() {
        PrefsHelper.putString("device_soft_version", "1.21");
        sender.sendCallerName("+8613800138000");
        byte[] alert = written.get(0);
        assertEquals(13, alert.length);
        assertEquals(35, alert[0]);
        // A 14-character number is cut to its first 12 characters.
        assertEquals("+86138001380", new String(alert, 1, 12));
        sender.sendCallerName("Mum");
        // Shorter names are padded with zero bytes to 12.
        assertArrayEquals(bytes(35, 'M', 'u', 'm', 0, 0, 0, 0, 0, 0, 0, 0, 0), written.get(1));

        PrefsHelper.putString("device_soft_version", "1.22");
        sender.sendCallerName("Mum");
        // On firmware 1.22 the name is dropped and the short two-byte alert goes out.
        assertArrayEquals(bytes(6, 0xAA), written.get(2));

        PrefsHelper.putBoolean("remind_call", false);
        sender.sendCallerName("Mum");
        // With remind_call false nothing is written, so the count stays at 3.
        assertEquals(3, written.size());
    }

    @Test
    public void smsAlertFollowsItsSetting() {
        sender.sendMessageRemind();
        assertArrayEquals(bytes(7, 0xAA), written.get(0));
        PrefsHelper.putBoolean("remind_msg", false);
        sender.sendMessageRemind();
        assertEquals(1, written.size());
    }

    @Test
    public void alarmOffIsFfFfAndReminderTimesAreBigEndian() {
        sender.setAlarm(false, 7, 30);
        // An alarm that is off sends 0xff 0xff in place of hour and minute.
        assertArrayEquals(bytes(12, 0xff, 0xff), written.get(0));
        sender.setAlarm(true, 7, 30);
        assertArrayEquals(bytes(12, 7, 30), written.get(1));
        sender.sendSitRemind(2, 9 * 256 + 15, 18 * 256 + 30);
        // Times passed as hour*256+minute go out as hour then minute: 9*256+15 becomes 9, 15.
        assertArrayEquals(bytes(30, 2, 9, 15, 18, 30), written.get(2));
        sender.sendMedicineRemind(6, 8 * 256, 22 * 256);
        assertArrayEquals(bytes(31, 6, 8, 0, 22, 0), written.get(3));
        sender.setAllDayHeartRate(false);
        assertArrayEquals(bytes(53, 0xff), written.get(4));
        // Five calls gave five writes, one each.
        assertTrue(written.size() == 5);
    }
}
