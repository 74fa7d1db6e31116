/*
 * Checks how WalkDataSaver stores walk and heart readings, running each saver synchronously
 * through run() against the DAOs of the helper from db(). Two savers for the same date leave one
 * walk row holding the later step count, while every heart reading adds its own row. A saver for
 * the previous day then adds a second walk row.
 */
package com.fenmelor.health.ble;

import static org.junit.Assert.assertEquals;

import com.fenmelor.health.HealthTestBase;
import com.fenmelor.health.db.DataHelper;
import com.fenmelor.health.db.domain.HeartData;
import com.fenmelor.health.db.domain.WalkData;

import org.junit.Test;

import java.util.Date;

/** The saver keeps one walk row per day and every heart reading. */
public class WalkDataSaverTest extends HealthTestBase {

    private static WalkData walk(int steps) {
        WalkData w = new WalkData();
        w.setStep(steps);
        return w;
    }

    private static HeartData heart(int bpm) {
        HeartData h = new HeartData();
        h.setHeart(bpm);
        return h;
    }

    @Test
    public void liveReadingsOfOneDayUpdateItsRowAndAnotherDayGetsItsOwn() throws Exception {
        DataHelper helper = db();
        Date today = new Date();
        WalkData first = walk(1200);
        first.setDate(com.fenmelor.health.common.DateUtils.format(today.getTime(), 2));
        new WalkDataSaver(today, helper.getWalkDao(), first, helper.getHeartDao(), heart(80)).run();
        WalkData later = walk(1900);
        later.setDate(first.getDate());
        new WalkDataSaver(today, helper.getWalkDao(), later, helper.getHeartDao(), heart(95)).run();

        // After two savers for today there is one walk row with 1900 steps, not 1200, while each
        // of the two heart readings is kept.
        assertEquals(1, walkRows().size());
        assertEquals(1900, walkRows().get(0).getStep());
        assertEquals(2, count(HeartData.class));

        Date yesterday = new Date(today.getTime() - 24L * 3600 * 1000);
        WalkData old = walk(700);
        old.setDate(com.fenmelor.health.common.DateUtils.format(yesterday.getTime(), 2));
        new WalkDataSaver(yesterday, helper.getWalkDao(), old, helper.getHeartDao(), heart(70)).run();
        assertEquals(2, walkRows().size());
        assertEquals(3, count(HeartData.class));
        // Releases the ORMLite helper behind db(); this is only reached if every assertion above
        // passed.
        com.j256.ormlite.android.apptools.OpenHelperManager.releaseHelper();
    }
}
