package com.fenmelor.health;

import static org.junit.Assert.assertEquals;

import android.widget.TabHost;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.db.domain.WalkData;

import org.junit.Test;

import java.util.List;

/** W7: today's walking, heart rate, sleep and the history analysis, from what the band sent. */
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
        assertEquals("3200", ((TextView) home.findViewById(R.id.today_steps)).getText().toString());
        assertEquals("距离今天目标：1800 步", ((TextView) home.findViewById(R.id.plan_steps)).getText().toString());
        assertEquals("35分", ((TextView) home.findViewById(R.id.walk_time)).getText().toString());
        assertEquals("2.32 km", ((TextView) home.findViewById(R.id.walk_distance)).getText().toString());

        // heart: the recorded days before today, highest and the mean of each day's midpoint
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(1);
        idle();
        assertEquals("最大心率：150次/分", ((TextView) home.findViewById(R.id.heart_max_rate)).getText().toString());
        assertEquals("平均心率：" + ((150 + 60) / 2 + (140 + 58) / 2) / 2 + "次/分",
                ((TextView) home.findViewById(R.id.heart_ava_rate)).getText().toString());

        // the next start of the home screen shows the stored days before today, the night and the history
        index.pause().stop().destroy();
        IndexActivity again = startProgram();
        TabHost tabs2 = again.findViewById(android.R.id.tabhost);
        tabs2.setCurrentTab(1);
        idle();
        assertEquals("平均心率：" + ((150 + 60) / 2 + (140 + 58) / 2) / 2 + "次/分",
                ((TextView) again.findViewById(R.id.heart_ava_rate)).getText().toString());
        tabs2.setCurrentTab(2);
        idle();
        assertEquals(date(d1), ((TextView) again.findViewById(R.id.sleep_date)).getText().toString());
        assertEquals("07:05", ((TextView) again.findViewById(R.id.sleep_time)).getText().toString());
        assertEquals("06:45", ((TextView) again.findViewById(R.id.sleep_star_time)).getText().toString());
        assertEquals("2次", ((TextView) again.findViewById(R.id.sleep_wake_up_counts)).getText().toString());

        tabs2.setCurrentTab(3);
        idle();
        List<WalkData> rows = walkRows();
        int total = 0;
        for (WalkData row : rows) {
            total += row.getStep();
        }
        assertEquals(String.valueOf(total),
                ((TextView) again.findViewById(R.id.walk_record_day_total_steps)).getText().toString());
        assertEquals(String.valueOf(total / rows.size()),
                ((TextView) again.findViewById(R.id.walk_record_day_average_steps)).getText().toString());
    }
}
