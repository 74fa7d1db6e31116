/*
 * Feeds hand-built packets to DataPacketParser.parsePacket and checks its return code and what it
 * leaves behind: prefs, broadcasts, WalkData and SleepData rows and the captured upload. The tests
 * expect 3 for a version packet (0x18), 2 for a day (0x36), 1 for live counters (0x33), 4 for a
 * night (0x1a) and 0 for empty, short or unknown ones. Multi-byte packet fields are built low byte
 * first, unlike the commands sent to the band.
 */
package com.fenmelor.health.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenmelor.health.HealthTestBase;
import com.fenmelor.health.common.DateUtils;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.db.domain.SleepData;
import com.fenmelor.health.db.domain.WalkData;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

/** The rules by which DataPacketParser turns the band's packets into records. */
public class DataPacketParserTest extends HealthTestBase {

    private static byte[] packet(int... bytes) {
        byte[] p = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) p[i] = (byte) bytes[i];
        return p;
    }

    /**
     * Steps, distance, sport, rest, year and active are 16-bit, low byte first: 5600 (0x15E0) is
     * sent as 0xE0 then 0x15.
     */
    private static byte[] day(int[] ymd, int steps, int dist, int sport, int rest, int active, int max, int min) {
        return packet(0x36, steps & 0xff, steps >> 8, dist & 0xff, dist >> 8, sport & 0xff, sport >> 8,
                rest & 0xff, rest >> 8, ymd[0] & 0xff, ymd[0] >> 8, ymd[1], ymd[2], active & 0xff, active >> 8, max, min);
    }

    /**
     * Battery sits in the byte after rest and the heart rate two bytes later.
     */
    private static byte[] live(int steps, int dist, int sport, int rest, int battery, int heart, int active) {
        return packet(0x33, steps & 0xff, steps >> 8, dist & 0xff, dist >> 8, sport & 0xff, sport >> 8,
                rest & 0xff, rest >> 8, battery, 36, heart, 0, active & 0xff, active >> 8);
    }

    /**
     * The two doze values are one byte each, deep and light are 16-bit, and h:m is the wake-up
     * time.
     */
    private static byte[] night(int[] ymd, int doze1, int doze2, int deep, int light, int awake, int wakeUps, int h, int m) {
        return packet(0x1a, ymd[0] & 0xff, ymd[0] >> 8, ymd[1], ymd[2], doze1, 0, doze2, 0, deep & 0xff, deep >> 8,
                light & 0xff, light >> 8, awake, 0, wakeUps, 0, h, m);
    }

    @Test
    public void versionIsMajorDotTwoDigitMinorAndShortOrUnknownPacketsAreIgnored() {
        // The third byte is the major and the second the two-digit minor: 0x16 is 22, giving 1.22,
        // and 0x05 gives 1.05.
        assertEquals(3, DataPacketParser.parsePacket(packet(0x18, 0x16, 0x01), app));
        assertEquals("1.22", PrefsHelper.getString("device_soft_version", ""));
        assertEquals(3, DataPacketParser.parsePacket(packet(0x18, 0x05, 0x01), app));
        assertEquals("1.05", PrefsHelper.getString("device_soft_version", ""));

        // A known code whose packet is too short returns 0 and stores nothing.
        assertEquals(0, DataPacketParser.parsePacket(packet(0x18, 0x05), app));
        assertEquals(0, DataPacketParser.parsePacket(packet(0x33, 1, 2, 3), app));
        assertEquals(0, DataPacketParser.parsePacket(packet(0x1a, 1, 2, 3), app));
        assertEquals(0, DataPacketParser.parsePacket(packet(0x36, 1, 2, 3), app));
        assertEquals(0, DataPacketParser.parsePacket(packet(0x42, 1, 2, 3), app));
        assertEquals(0, DataPacketParser.parsePacket(new byte[0], app));
        assertEquals(0, DataPacketParser.parsePacket(packet(0x0d, 0x0e), app));
    }

    @Test
    public void aDayRecordKeepsOneRowPerDateAndYesterdaysAnnouncesTheSync() throws Exception {
        int[] d1 = daysAgo(1), d5 = daysAgo(5);
        assertEquals(2, DataPacketParser.parsePacket(day(d5, 4000, 290, 170, 1500, 30, 120, 61), app));
        idle();
        // A day five days back sends no sync-success broadcast.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty()
                || !"com.fenmelor.health.broadcast.analyze_success_notify".equals(last().getAction()));

        assertEquals(2, DataPacketParser.parsePacket(day(d1, 5000, 363, 213, 1500, 40, 130, 62), app));
        // A second record for the same date replaces the first, so rows stay at two and hold the
        // later values.
        assertEquals(2, DataPacketParser.parsePacket(day(d1, 5600, 406, 239, 1500, 44, 133, 60), app));
        assertEquals("com.fenmelor.health.broadcast.analyze_success_notify", last().getAction());

        List<WalkData> rows = walkRows();
        assertEquals(2, rows.size());
        WalkData yesterday = rows.get(0);
        assertEquals(date(d1), yesterday.getDate());
        assertEquals(5600, yesterday.getStep());
        // Distance 406 is stored as 4.06 km and calories as sport plus rest, 239+1500 = 1739.
        assertEquals(4.06f, yesterday.getDistance(), 0.001f);
        assertEquals(239 + 1500, yesterday.getCalories());
        assertEquals(133, yesterday.getMaxHeart());
        assertEquals(60, yesterday.getMinHeart());

        // no steps, no calories
        assertEquals(2, DataPacketParser.parsePacket(day(d5, 0, 0, 0, 1500, 0, 70, 60), app));
        // Row 1 is the older date, whose zero-step record stores 0 calories though rest is 1500.
        assertEquals(0, walkRows().get(1).getCalories());
    }

    private Intent last() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void aLivePacketIsBroadcastAsTodayAndUploadedWithRoundedUpCalories() throws Exception {
        app.getmTencent().setAccessToken("qq-token", "7776000");
        app.getmTencent().setOpenId("qq-open-id");
        // Sets the step target the upload reports.
        PrefsHelper.putInt("person_plan_steps", 8000);

        assertEquals(1, DataPacketParser.parsePacket(live(2000, 145, 900, 600, 77, 91, 25), app));
        idle();

        WalkData today = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.fenmelor.health.broadcast.today_walk_data".equals(sent.getAction())) {
                today = (WalkData) sent.getSerializableExtra("todayWalkData");
            }
        }
        assertNotNull(today);
        assertEquals(DateUtils.format(System.currentTimeMillis(), 2), today.getDate());
        assertEquals(2000, today.getStep());
        // Calories are sport plus rest: 900+600 = 1500.
        assertEquals(1500, today.getCalories());
        assertEquals(77, PrefsHelper.getInt("device_vbat", 0));

        await("the upload", () -> qqHealth.urls.size() == 1);
        String url = qqHealth.urls.get(0);
        // 145 is sent as 1450 metres, 25 minutes as 1500 seconds, 1500 calories rounded up to 2,
        // and 2000 of 8000 steps as achieve=25.
        assertTrue(url, url.contains("&distance=1450&steps=2000&duration=1500&calories=2&achieve=25&target=8000"));
    }

    @Test
    public void aNightIsStoredByStageAndTheSameNightIsUpdatedNotDoubled() throws Exception {
        int[] d1 = daysAgo(1);
        assertEquals(4, DataPacketParser.parsePacket(night(d1, 10, 5, 150, 240, 15, 2, 6, 45), app));
        // Same date and wake-up time as the first packet, so the row is updated with the new deep,
        // light and wake-up counts.
        assertEquals(4, DataPacketParser.parsePacket(night(d1, 10, 5, 160, 250, 15, 3, 6, 45), app));
        List<SleepData> nights = sleepRows();
        assertEquals(1, nights.size());
        SleepData n = nights.get(0);
        assertEquals(date(d1), n.getRecordTime());
        // Drop time is the two doze values added: 10+5 = 15.
        assertEquals(15, n.getDrop_time());
        assertEquals(160, n.getDeep_time());
        assertEquals(250, n.getLight_time());
        assertEquals(15, n.getAwake_time());
        assertEquals(3, n.getAwake_count());
        Calendar total = Calendar.getInstance();
        total.setTime(n.getTotal_time());
        // The total is all five stages: 10+5+160+250+15 = 440 minutes, read as 7:20.
        assertEquals(10 + 5 + 160 + 250 + 15, total.get(Calendar.HOUR_OF_DAY) * 60 + total.get(Calendar.MINUTE));

        // another wake-up time the same date is another sleep
        assertEquals(4, DataPacketParser.parsePacket(night(d1, 10, 0, 30, 40, 5, 0, 15, 10), app));
        assertEquals(2, sleepRows().size());
    }
}
