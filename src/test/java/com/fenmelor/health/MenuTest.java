package com.fenmelor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.activity.LoginActivity;
import com.fenmelor.health.activity.MenuActivity;
import com.fenmelor.health.activity.OtherSetActivity;
import com.fenmelor.health.activity.PersonSetActivity;
import com.fenmelor.health.activity.RemindSetAcvitiy;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** W8: the side menu: profile, today's goal, sync, and the ways to the other screens. */
public class MenuTest extends HealthTestBase {

    private ActivityController<MenuActivity> openMenu(IndexActivity home) {
        home.findViewById(R.id.title_left).performClick();
        return openStarted(home, MenuActivity.class);
    }

    @Test
    public void menuShowsTheGoalAndSyncReportsSuccess() throws Exception {
        band.walk(3200, 35);
        int[] d1 = daysAgo(1);
        band.recordDay(d1[0], d1[1], d1[2], 6000, 45, 140, 58);
        IndexActivity home = startProgram();
        connectBand();
        runSync();
        MenuActivity menu = openMenu(home).get();

        assertEquals("距离今天目标：1800 步", ((TextView) menu.findViewById(R.id.tv_person_plan_step)).getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_login_out).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.person_set).getVisibility());

        int before = band.getReceivedCommands().size();
        ShadowToast.reset();
        menu.findViewById(R.id.syncImageView).performClick();
        runSync();
        assertEquals(before + 9, band.getReceivedCommands().size());
        assertEquals("同步成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAQqSessionTheMenuShowsTheProfile() throws Exception {
        app.getmTencent().setAccessToken("qq-token", "7776000");
        app.getmTencent().setOpenId("qq-open-id");
        IndexActivity home = startProgram();
        MenuActivity menu = openMenu(home).get();
        idle();

        assertEquals(View.VISIBLE, menu.findViewById(R.id.person_set).getVisibility());
        assertEquals("QQ qq-open-id", ((TextView) menu.findViewById(R.id.tv_person_name)).getText().toString());
        // the profile is kept: the personal settings show the QQ gender
        menu.findViewById(R.id.personImageView).performClick();
        PersonSetActivity person = openStarted(menu, PersonSetActivity.class).get();
        assertEquals("\u5973", ((TextView) person.findViewById(R.id.person_sex)).getText().toString());
    }

    @Test
    public void menuOpensLoginAndTheSettingsScreens() {
        IndexActivity home = startProgram();
        MenuActivity menu = openMenu(home).get();

        int[] views = {R.id.ll_login_out, R.id.personImageView, R.id.remindImageView, R.id.settingImageView};
        Class<?>[] screens = {LoginActivity.class, PersonSetActivity.class, RemindSetAcvitiy.class, OtherSetActivity.class};
        for (int i = 0; i < views.length; i++) {
            menu.findViewById(views[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        menu.findViewById(R.id.btn_close).performClick();
        assertTrue(menu.isFinishing());
    }
}
