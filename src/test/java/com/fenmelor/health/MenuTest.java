/*
 * Checks MenuActivity as opened from the home screen's title bar: the goal line, the sync button,
 * the profile under a login session, and the entries to login and the three settings screens.
 * openMenu, visit and leave chain these steps. visit taps an icon, builds the started screen and
 * checks its title, and leave presses back and destroys that screen so the menu is in front for
 * the next visit. The goal line shows person_plan_steps (5000 when unset) minus today's steps.
 */
package com.fenmelor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.activity.LoginActivity;
import com.fenmelor.health.activity.MenuActivity;
import com.fenmelor.health.activity.OtherSetActivity;
import com.fenmelor.health.activity.PersonSetActivity;
import com.fenmelor.health.activity.RemindSetAcvitiy;
import com.fenmelor.health.common.PrefsHelper;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The side menu: profile, today's goal, sync, and the ways to the other screens. */
public class MenuTest extends HealthTestBase {

    private ActivityController<MenuActivity> openMenu(IndexActivity home) {
        tap(home.findViewById(R.id.title_left));
        return openStarted(home, MenuActivity.class);
    }

    @Test
    public void menuShowsTheGoalAndSyncReportsSuccess() throws Exception {
        // 3200 steps today against the 5000 default goal leaves 1800, the figure checked below.
        band.walk(3200, 35);
        int[] d1 = daysAgo(1);
        band.recordDay(d1[0], d1[1], d1[2], 6000, 45, 140, 58);
        IndexActivity home = startProgram();
        connectBand();
        runSync();
        MenuActivity menu = openMenu(home).get();

        assertEquals("距离今天目标：1800 步", ((TextView) menu.findViewById(R.id.tv_person_plan_step)).getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_login_out).getVisibility());
        // Without a login session the profile block stays gone; the next test sets a session and
        // sees it.
        assertEquals(View.GONE, menu.findViewById(R.id.person_set).getVisibility());

        // The count before the tap is the baseline. runSync steps the looper 12 times by half a
        // second, and the sync must add exactly nine commands to what the band received.
        int before = band.getReceivedCommands().size();
        // Clearing the toasts first means the checked text can only come from this sync.
        ShadowToast.reset();
        tap(menu.findViewById(R.id.syncImageView));
        runSync();
        assertEquals(before + 9, band.getReceivedCommands().size());
        assertEquals("同步成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAQqSessionTheMenuShowsTheProfile() throws Exception {
        // Setting a token and open id on the session before start makes the menu treat the user as
        // logged in.
        app.getmTencent().setAccessToken("qq-token", "7776000");
        app.getmTencent().setOpenId("qq-open-id");
        IndexActivity home = startProgram();
        connectLater();
        MenuActivity menu = openMenu(home).get();

        assertEquals(View.VISIBLE, menu.findViewById(R.id.person_set).getVisibility());
        // The name line is built from the session's open id, qq-open-id here.
        assertEquals("QQ qq-open-id", ((TextView) menu.findViewById(R.id.tv_person_name)).getText().toString());
        // the profile is kept: the personal settings show the QQ gender
        tap(menu.findViewById(R.id.personImageView));
        PersonSetActivity person = openStarted(menu, PersonSetActivity.class).get();
        // The sex shown here differs from the value the settings test checks without a session, so
        // it comes from the kept profile.
        assertEquals("\u5973", ((TextView) person.findViewById(R.id.person_sex)).getText().toString());
    }

    /** Opens the screen from the menu by its icon and answers it, showing its title. */
    private <T extends Activity> ActivityController<T> visit(MenuActivity menu, int view, Class<T> type, int title) {
        tap(menu.findViewById(view));
        ActivityController<T> screen = openStarted(menu, type);
        // text() also asserts the title view is shown, not only that its text matches.
        assertEquals(menu.getString(title), text(screen.get(), R.id.title_name));
        return screen;
    }

    /** The back key closes the screen and the menu shows again. */
    private static void leave(ActivityController<?> screen) {
        back(screen.get());
        // back alone only finishes the screen; closeFinished then destroys it so the menu resumes
        // before the next visit.
        closeFinished(screen);
    }

    @Test
    public void menuOpensLoginAndTheSettingsScreens() {
        // The stored plan replaces the 5000 default. With no band connected today's steps are 0,
        // so the full 8000 shows in the menu's goal line and in the personal settings.
        PrefsHelper.putInt("person_plan_steps", 8000);
        IndexActivity home = startProgram();
        connectLater();
        MenuActivity menu = openMenu(home).get();
        assertEquals("距离今天目标：8000 步", text(menu, R.id.tv_person_plan_step));

        tap(menu.findViewById(R.id.ll_login_out));
        ActivityController<LoginActivity> login = openStarted(menu, LoginActivity.class);
        assertTrue(login.get().findViewById(R.id.btn_login_qq).isShown());
        leave(login);

        ActivityController<PersonSetActivity> person = visit(menu, R.id.personImageView, PersonSetActivity.class,
                R.string.title_person_set);
        assertEquals("8000步/天", text(person.get(), R.id.person_plan_steps));
        // trim drops spaces around the weight text before comparing.
        assertEquals("60公斤", text(person.get(), R.id.person_weight).trim());
        assertEquals("\u7537", text(person.get(), R.id.person_sex));
        leave(person);

        ActivityController<RemindSetAcvitiy> remind = visit(menu, R.id.remindImageView, RemindSetAcvitiy.class,
                R.string.title_remind_set);
        // no reminder set: the sit reminder's interval is not shown
        assertEquals(View.INVISIBLE, remind.get().findViewById(R.id.show_sit).getVisibility());
        leave(remind);

        ActivityController<OtherSetActivity> other = visit(menu, R.id.settingImageView, OtherSetActivity.class,
                R.string.title_other_set);
        // Nothing is stored for these settings, so their shown values are the screen's defaults.
        assertEquals("10s", text(other.get(), R.id.show_delayed_close));
        assertEquals("典雅红", text(other.get(), R.id.show_them_color));
        leave(other);

        tap(menu.findViewById(R.id.btn_close));
        assertTrue(menu.isFinishing());
    }
}
