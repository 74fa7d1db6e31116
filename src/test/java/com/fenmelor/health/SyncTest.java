/*
 * Seeds the test band with live counters, a heart reading and past day and night records, then
 * starts, connects and syncs and checks the WalkData and SleepData rows, the prefs and the QQ
 * Health URLs caught by qqHealth. One test checks the order of command codes sent to the band on
 * connecting, and another that nothing is uploaded without a QQ session.
 */
package com.fenmelor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.common.DateUtils;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.db.domain.SleepData;
import com.fenmelor.health.db.domain.WalkData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Band data received, parsed, stored and uploaded, and commands sent to the band: the
 * home screen's sync right after the band is connected.
 */
public class SyncTest extends HealthTestBase {

    /**
     * Today: 3200 steps and 35 active minutes; full days 3 days and 1 day ago; one night dated
     * yesterday.
     */
    private void wearBand() {
        band.walk(3200, 35);
        band.measureHeart(88);
        int[] d3 = daysAgo(3), d1 = daysAgo(1);
        band.recordDay(d3[0], d3[1], d3[2], 8000, 60, 150, 60);
        band.recordDay(d1[0], d1[1], d1[2], 6000, 45, 140, 58);
        band.recordNight(d1[0], d1[1], d1[2], 20, 150, 240, 15, 2, 6, 45);
    }

    @Test
    public void bandRecordsAreStoredAndTodaysStepsUploadedToQqHealth() throws Exception {
        // The QQ session is set before the program starts so the uploads are made.
        app.getmTencent().setAccessToken("qq-token", "7776000");
        app.getmTencent().setOpenId("qq-open-id");
        wearBand();
        startProgram();
        connectBand();
        runSync();

        List<WalkData> walks = walkRows();
        // Rows come newest first: today, yesterday, then 3 days ago.
        assertEquals(3, walks.size());
        WalkData today = walks.get(0);
        assertEquals(DateUtils.format(System.currentTimeMillis(), 2), today.getDate());
        assertEquals(3200, today.getStep());
        assertEquals(35, today.getActiveTime());
        assertEquals(2.32f, today.getDistance(), 0.001f);
        WalkData yesterday = walks.get(1);
        assertEquals(date(daysAgo(1)), yesterday.getDate());
        assertEquals(6000, yesterday.getStep());
        assertEquals(140, yesterday.getMaxHeart());
        assertEquals(58, yesterday.getMinHeart());
        assertEquals(8000, walks.get(2).getStep());

        List<SleepData> nights = sleepRows();
        assertEquals(1, nights.size());
        SleepData night = nights.get(0);
        assertEquals(date(daysAgo(1)), night.getRecordTime());
        assertEquals(150, night.getDeep_time());
        assertEquals(240, night.getLight_time());
        assertEquals(20, night.getDrop_time());
        assertEquals(15, night.getAwake_time());
        assertEquals(2, night.getAwake_count());
        Calendar total = Calendar.getInstance();
        total.setTime(night.getTotal_time());
        // The night's total is held as a time of day: 20+150+240+15 = 425 minutes, which reads as
        // 7:05.
        assertEquals(7 * 60 + 5, total.get(Calendar.HOUR_OF_DAY) * 60 + total.get(Calendar.MINUTE));

        assertTrue(count(com.fenmelor.health.db.domain.HeartData.class) > 0);
        assertEquals("1.22", PrefsHelper.getString("device_soft_version", ""));
        assertEquals(90, PrefsHelper.getInt("device_vbat", 0));

        // Every captured URL carries the token and openid; today's is the one with steps=3200.
        await("the uploads", () -> qqHealth.urls.size() >= 3);
        String live = null;
        for (String url : new ArrayList<String>(qqHealth.urls)) {
            assertTrue(url.startsWith("https://openmobile.qq.com/v3/health/report_steps?access_token=qq-token&"));
            assertTrue(url.contains("&openid=qq-open-id&"));
            if (url.contains("&steps=3200&")) {
                live = url;
            }
        }
        assertTrue("today's steps are reported", live != null);
        assertTrue(live.contains("&distance=2320&"));
        // 2.32 km goes up as 2320 metres and 35 active minutes as 35*60 = 2100 seconds.
        assertTrue(live.contains("&duration=2100&"));
        // 3200 of the default 5000-step target gives achieve=64.
        assertTrue(live.endsWith("&achieve=64&target=5000"));
    }

    @Test
    public void aDayOfManyStepsIsStoredWhole() throws Exception {
        int[] d2 = daysAgo(2);
        // 40000 is above 32767, so the two step bytes must be read unsigned for it to come back
        // whole.
        band.recordDay(d2[0], d2[1], d2[2], 40000, 300, 160, 60);
        startProgram();
        connectBand();
        runSync();

        List<WalkData> walks = walkRows();
        // The oldest day sorts last.
        WalkData day = walks.get(walks.size() - 1);
        assertEquals(date(d2), day.getDate());
        assertEquals(40000, day.getStep());
    }

    @Test
    public void withoutAQqSessionNothingIsUploaded() throws Exception {
        wearBand();
        startProgram();
        connectBand();
        runSync();

        assertEquals(3, walkRows().size());
        assertTrue(qqHealth.urls.isEmpty());
    }

    @Test
    public void connectingSendsClockAndProfileToTheBandInTurn() throws Exception {
        PrefsHelper.putInt("person_heigh", 182);
        PrefsHelper.putInt("person_weight", 71);
        PrefsHelper.putInt("person_age", 34);
        // A false sex pref reaches the band as not male.
        PrefsHelper.putBoolean("person_sex", false);
        IndexActivity home = startProgram();
        connectBand();
        runSync();

        List<Integer> codes = new ArrayList<Integer>();
        for (byte[] command : band.getReceivedCommands()) {
            // The first byte of each command, read unsigned, is its code.
            codes.add(command[0] & 0xff);
        }
        // Per BandCommandSenderTest, 9 is the time and 8 the date command, so the time goes out
        // before the date.
        assertEquals(java.util.Arrays.asList(21, 25, 9, 8, 4, 5, 23, 44, 45), codes);
        Calendar now = Calendar.getInstance();
        Calendar clock = band.getClock();
        assertEquals(now.get(Calendar.YEAR), clock.get(Calendar.YEAR));
        assertEquals(now.get(Calendar.DAY_OF_YEAR), clock.get(Calendar.DAY_OF_YEAR));
        assertEquals(182, band.getHeightCm());
        assertEquals(71, band.getWeightKg());
        assertEquals(34, band.getAge());
        assertTrue(!band.isMale());
        assertTrue(home.bluetoothLeService.isConnected());
    }
}
