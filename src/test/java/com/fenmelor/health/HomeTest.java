package com.fenmelor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TabHost;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.activity.MenuActivity;
import com.fenmelor.health.overview.WalkFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** W2: the home screen with its four tabs. */
public class HomeTest extends HealthTestBase {

    @Test
    public void homeShowsFourTabsAndAsksToConnectTheBand() {
        IndexActivity home = startProgram();

        TabHost tabs = home.findViewById(android.R.id.tabhost);
        assertEquals(4, tabs.getTabWidget().getTabCount());
        String[] titles = {home.getString(R.string.show_tab_walk), home.getString(R.string.show_tab_heart),
                home.getString(R.string.show_tab_sleep), home.getString(R.string.show_tab_analyze)};
        for (int i = 0; i < 4; i++) {
            TextView name = tabs.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tab_item_name);
            assertEquals(titles[i], name.getText().toString());
        }
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(titles[0]) instanceof WalkFragment);
        for (int i = 1; i < 4; i++) {
            tabs.setCurrentTab(i);
            idle();
            assertNotNull(titles[i] + " opens", home.getSupportFragmentManager().findFragmentByTag(titles[i]));
        }

        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals("您还未连接手环，现在去连接？", shadowOf(ask).getMessage().toString());
    }

    @Test
    public void titleBarOpensTheMenuAndBackAsksBeforeLeaving() {
        IndexActivity home = startProgram();

        home.findViewById(R.id.title_left).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(exit).getTitle().toString());
        positive(exit).performClick();
        idle();
        assertTrue(home.isFinishing());
    }
}
