/*
 * Checks the home screen with no band connected. It covers the connect question on first start,
 * the four tabs with their titles and empty values, the title bar's way to MenuActivity and the
 * back key's exit dialog. Each test dismisses the connect question with connectLater before it
 * touches the screen.
 */
package com.fenmelor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TabHost;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.activity.MenuActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home screen with its four tabs. */
public class HomeTest extends HealthTestBase {

    @Test
    public void homeShowsFourTabsAndAsksToConnectTheBand() {
        IndexActivity home = startProgram();

        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals("您还未连接手环，现在去连接？", shadowOf(ask).getMessage().toString());
        connectLater();

        TabHost tabs = home.findViewById(android.R.id.tabhost);
        // The titles are checked in tab order: walk, heart, sleep, then analyze.
        assertEquals(4, tabs.getTabWidget().getTabCount());
        String[] titles = {home.getString(R.string.show_tab_walk), home.getString(R.string.show_tab_heart),
                home.getString(R.string.show_tab_sleep), home.getString(R.string.show_tab_analyze)};
        for (int i = 0; i < 4; i++) {
            TextView name = tabs.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tab_item_name);
            assertEquals(titles[i], name.getText().toString());
        }
        // nothing recorded yet: each page shows its empty values
        assertEquals("0", text(home, R.id.today_steps));
        // With no plan stored the goal is 5000 steps and today's count is 0, so the remaining
        // distance shown equals the full goal.
        assertEquals("距离今天目标：5000 步", text(home, R.id.plan_steps));
        // tapTab taps the title view itself, so the switch goes through the tab widget's own click
        // handling. text() also asserts the view is shown, which proves the chosen tab's page is
        // visible.
        tapTab(tabs, 1);
        assertEquals(1, tabs.getCurrentTab());
        assertEquals("最大心率：0次/分", text(home, R.id.heart_max_rate));
        tapTab(tabs, 2);
        assertEquals("0次", text(home, R.id.sleep_wake_up_counts));
        tapTab(tabs, 3);
        assertEquals(home.getString(R.string.tab_analyze_walk), text(home, R.id.tab_walk));
        // Coming back to the first tab must still show 0, so switching tabs leaves the walk page's
        // value in place.
        tapTab(tabs, 0);
        assertEquals("0", text(home, R.id.today_steps));
    }

    @Test
    public void titleBarOpensTheMenuAndBackAsksBeforeLeaving() {
        IndexActivity home = startProgram();
        connectLater();

        tap(home.findViewById(R.id.title_left));
        ActivityController<MenuActivity> shown = openStarted(home, MenuActivity.class);
        MenuActivity menu = shown.get();
        assertEquals("距离今天目标：5000 步", text(menu, R.id.tv_person_plan_step));
        // Without a login session the profile name line shows the failure text.
        assertEquals("获取失败", text(menu, R.id.tv_person_name));
        tap(menu.findViewById(R.id.btn_close));
        assertTrue(menu.isFinishing());
        // closeFinished pauses, stops and destroys the finished menu, so the home screen is in
        // front again before the back key.
        closeFinished(shown);

        // back sends a key down and a key up. The home screen answers with an exit dialog instead
        // of closing, and it finishes only through that dialog's positive button.
        back(home);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(exit).getTitle().toString());
        tap(positive(exit));
        assertTrue(home.isFinishing());
    }
}
