package com.fenmelor.health;

import static org.junit.Assert.assertEquals;

import android.widget.TabHost;

import com.fenmelor.R;
import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.db.domain.WalkData;

import org.junit.Test;

import java.util.List;

/** Today's walking, heart rate, sleep and the history analysis, from what the band sent. */
public class OverviewTest extends HealthTestBase {

    @Test
    public void overviewTabsShowWhatTheBandReported() throws Exception {
        band.walk(3200, 35);
        int[] d3 = daysAgo(3), d1 = daysAgo(1);
        band.recordDay(d3[0], d3[1], d3[2], 8000, 60, 150, 60);
        band.recordDay(d1[0], d1[1], d1[2], 6000, 45, 140, 58);
        band.recordNight(d1[0], d1[1], d1[2], 20, 150, 240, 15, 2, 6, 45);
        IndexActivity home = startProgram();
        connectBand();
        runSync();

        // today's walk, live from the band
        assertEquals("3200", text(home, R.id.today_steps));
        assertEquals("距离今天目标：1800 步", text(home, R.id.plan_steps));
        assertEquals("35分", text(home, R.id.walk_time));
        assertEquals("2.32 km", text(home, R.id.walk_distance));

        // heart: the recorded days before today, highest and the mean of each day's midpoint
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        tapTab(tabs, 1);
        assertEquals("最大心率：150次/分", text(home, R.id.heart_max_rate));
        assertEquals("平均心率：" + ((150 + 60) / 2 + (140 + 58) / 2) / 2 + "次/分",
                text(home, R.id.heart_ava_rate));

        // the next start of the home screen shows the stored days before today, the night and the history
        index.pause().stop().destroy();
        IndexActivity again = startProgram();
        TabHost tabs2 = again.findViewById(android.R.id.tabhost);
        tapTab(tabs2, 1);
        assertEquals("平均心率：" + ((150 + 60) / 2 + (140 + 58) / 2) / 2 + "次/分",
                text(again, R.id.heart_ava_rate));
        tapTab(tabs2, 2);
        assertEquals(date(d1), text(again, R.id.sleep_date));
        assertEquals("07:05", text(again, R.id.sleep_time));
        assertEquals("06:45", text(again, R.id.sleep_star_time));
        assertEquals("2次", text(again, R.id.sleep_wake_up_counts));

        tapTab(tabs2, 3);
        List<WalkData> rows = walkRows();
        int total = 0;
        for (WalkData row : rows) {
            total += row.getStep();
        }
        assertEquals(String.valueOf(total),
                text(again, R.id.walk_record_day_total_steps));
        assertEquals(String.valueOf(total / rows.size()),
                text(again, R.id.walk_record_day_average_steps));
    }
}
