/*
 * Opens each settings screen from the home screen's menu with the band linked and synced, turns
 * the popup pickers and checks the band, the prefs and the screen's text. Pickers are read from
 * the latest PopupWindow's view tree: the wheels are its NumberPickers in tree order and buttons
 * are found by their text. A reminder set with no band linked only raises the connect notice.
 */
package com.fenmelor.health;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.activity.MenuActivity;
import com.fenmelor.health.activity.OtherSetActivity;
import com.fenmelor.health.activity.PersonSetActivity;
import com.fenmelor.health.activity.RemindSetAcvitiy;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.db.domain.HeartData;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Personal, reminder and other settings, each reaching the connected band. */
public class SettingsTest extends HealthTestBase {

    /**
     * Starts, connects and syncs, opens the menu from the title bar's left view, taps menuView
     * there and returns the screen the menu started, typed as screen.
     */
    private <T extends Activity> T openFromMenu(int menuView, Class<T> screen) throws Exception {
        IndexActivity home = startProgram();
        connectBand();
        runSync();
        tap(home.findViewById(R.id.title_left));
        MenuActivity menu = openStarted(home, MenuActivity.class).get();
        tap(menu.findViewById(menuView));
        return openStarted(menu, screen).get();
    }

    /**
     * Fails the test when no popup was shown or the latest one is already dismissed.
     */
    private PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue("a picker is showing", popup != null && popup.isShowing());
        return popup;
    }

    /**
     * Depth-first with each group added before its children, so the list follows layout order and
     * index 0 of wheels() is the first wheel laid out.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<NumberPicker> wheels(PopupWindow popup) {
        List<View> all = new ArrayList<View>();
        collect(popup.getContentView(), all);
        List<NumberPicker> wheels = new ArrayList<NumberPicker>();
        for (View v : all) {
            if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        }
        return wheels;
    }

    /**
     * A NumberPicker holds a text field of its own; TextViews inside a picker are skipped so a
     * wheel's value is never taken for a button. The first match in tree order is tapped, and no
     * match fails the test.
     */
    private static void press(PopupWindow popup, String label) {
        List<View> all = new ArrayList<View>();
        collect(popup.getContentView(), all);
        for (View v : all) {
            if (v instanceof TextView && !(v.getParent() instanceof NumberPicker)
                    && label.equals(((TextView) v).getText().toString())) {
                tap(v);
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    @Test
    public void personalSettingsGoToTheBand() throws Exception {
        PersonSetActivity person = openFromMenu(R.id.personImageView, PersonSetActivity.class);
        assertEquals(person.getString(R.string.title_person_set),
                ((TextView) person.findViewById(R.id.title_name)).getText().toString());

        tap(person.findViewById(R.id.person_set_weight));
        PopupWindow picker = popup();
        NumberPicker wheel = wheels(picker).get(0);
        // The weight wheel holds the weight minus 20: the default 60 kg shows as 40, and 50 picks
        // 70 kg.
        assertEquals(60 - 20, wheel.getValue());
        wheel.setValue(70 - 20);
        press(picker, "确定");
        idle();

        assertEquals(70, band.getWeightKg());
        assertEquals(70, PrefsHelper.getInt("person_weight", 0));
        assertEquals("70公斤", ((TextView) person.findViewById(R.id.person_weight)).getText().toString());
        // Confirming closes the picker.
        assertTrue(!picker.isShowing());

        tap(person.findViewById(R.id.person_set_plan_steps));
        picker = popup();
        wheels(picker).get(0).setValue(6);
        press(picker, "确定");
        // Plan-steps wheel position 6 is stored as 8000 steps.
        assertEquals(8000, PrefsHelper.getInt("person_plan_steps", 0));
    }

    @Test
    public void reminderSettingsGoToTheBand() throws Exception {
        RemindSetAcvitiy remind = openFromMenu(R.id.remindImageView, RemindSetAcvitiy.class);

        tap(remind.findViewById(R.id.remind_set_sit));
        PopupWindow popup = popup();
        List<NumberPicker> wheels = wheels(popup);
        // Five wheels: interval, start hour, start minute, end hour, end minute.
        assertEquals(5, wheels.size());
        wheels.get(0).setValue(1);
        wheels.get(1).setValue(9);
        wheels.get(2).setValue(0);
        wheels.get(3).setValue(18);
        wheels.get(4).setValue(30);
        press(popup, "确定");
        idle();
        // Times reach the band as hour*256+minute: 9:00 is 2304 and 18:30 is 18*256+30 = 4638.
        assertArrayEquals(new int[]{1, 9 * 256, 18 * 256 + 30}, band.getSitReminder());
        assertEquals("1小时提醒一次", ((TextView) remind.findViewById(R.id.show_sit)).getText().toString());
        assertTrue(PrefsHelper.getBoolean("remind_sit", false));

        // A second tap on the on reminder turns it off with no picker: the band gets zeros and the
        // text is hidden.
        tap(remind.findViewById(R.id.remind_set_sit));
        idle();
        assertArrayEquals(new int[]{0, 0, 0}, band.getSitReminder());
        assertEquals(View.INVISIBLE, remind.findViewById(R.id.show_sit).getVisibility());

        tap(remind.findViewById(R.id.remind_set_clock));
        popup = popup();
        wheels = wheels(popup);
        // Two wheels, hour then minute, so the alarm is set to 7:15.
        assertEquals(2, wheels.size());
        wheels.get(0).setValue(7);
        wheels.get(1).setValue(15);
        press(popup, "确定");
        idle();
        assertEquals(7, band.getAlarmHour());
        assertEquals(15, band.getAlarmMinute());
    }

    @Test
    public void aReminderSetWithoutTheBandOnlyAsksToConnectIt() throws Exception {
        IndexActivity home = startProgram();
        // connectLater takes the place of connectBand, so no band is linked when the menu opens.
        connectLater();
        tap(home.findViewById(R.id.title_left));
        MenuActivity menu = openStarted(home, MenuActivity.class).get();
        tap(menu.findViewById(R.id.remindImageView));
        RemindSetAcvitiy remind = openStarted(menu, RemindSetAcvitiy.class).get();

        tap(remind.findViewById(R.id.remind_set_clock));
        press(popup(), "确定");
        idle();
        // The only effect checked is the connect notice shown as a toast.
        assertEquals(remind.getString(R.string.notice_connect_device), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherSettingsGoToTheBandAndClearingEmptiesBandAndRecords() throws Exception {
        int[] d1 = daysAgo(1);
        band.walk(2000, 20);
        // Band data is recorded before the screen opens so clearing has rows to remove.
        band.recordDay(d1[0], d1[1], d1[2], 6000, 45, 140, 58);
        band.recordNight(d1[0], d1[1], d1[2], 20, 150, 240, 15, 2, 6, 45);
        OtherSetActivity other = openFromMenu(R.id.settingImageView, OtherSetActivity.class);
        // Version and battery come from the band during the sync.
        assertEquals("1.22", ((TextView) other.findViewById(R.id.show_device_version)).getText().toString());
        assertEquals("90%", ((TextView) other.findViewById(R.id.show_battery)).getText().toString());

        tap(other.findViewById(R.id.all_day_heart_switch));
        idle();
        assertTrue(band.isAllDayHeart());

        tap(other.findViewById(R.id.show_delayed_close));
        PopupWindow picker = popup();
        wheels(picker).get(0).setValue(3);
        press(picker, "确定");
        idle();
        // Wheel value 3 becomes 30 seconds on the band while the prefs keep the 3.
        assertEquals(30, band.getAutoOffSeconds());
        assertEquals(3, PrefsHelper.getInt("delayed_close", 0));

        // Heart rows counted before clearing; the check below only needs them not to shrink.
        long hearts = count(HeartData.class);
        tap(other.findViewById(R.id.clear_data));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定清除手环上的数据，清除后将无法恢复？", shadowOf(ask).getMessage().toString());
        tap(positive(ask));
        idle();
        // settle() follows idle() so work the clearing starts has finished before the checks.
        settle();
        assertEquals("数据清除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, band.getRecordedDays());
        assertEquals(0, band.getRecordedNights());
        assertEquals(0, band.getSteps());
        assertEquals(0, sleepRows().size());
        // the band answers the clearing with its emptied live counters: today's walk starts again at 0
        await("today's emptied walk", () -> walkRows().size() == 1);
        assertEquals(0, walkRows().get(0).getStep());
        assertTrue("heart records are kept", count(HeartData.class) >= hearts);
    }
}
