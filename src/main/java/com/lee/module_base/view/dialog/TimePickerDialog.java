/*
 * Shows a year-month-day picker, built with pickerview's TimePickerBuilder, limited to dates from
 * the Unix epoch up to today, and reports the chosen date as a Date, a formatted string and
 * milliseconds. Any exception while building or showing the picker is printed and swallowed.
 */
package com.lee.module_base.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lee.module_base.R;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ResourceHelper;

import java.util.Calendar;
import java.util.Date;

/**
 * 选择年月日弹框
 */
public class TimePickerDialog {

    public static void show(Context context, Calendar selectedCalendar, final DateListener
            listener) {
        try {
            // The range starts at millisecond 0, the Unix epoch.
            Calendar startDate = Calendar.getInstance();
            startDate.setTimeInMillis(0);
            Calendar endDate = Calendar.getInstance();
            // Only year, month and day are set, so the end keeps the current time of day and the
            // range ends today.
            endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get
                    (Calendar.DAY_OF_MONTH));
            // Without a caller date the picker opens on a fixed default day; Calendar months are
            // zero-based, so the 1 below means February.
            if (selectedCalendar == null) {
                selectedCalendar = Calendar.getInstance();
                selectedCalendar.set(2000, 1, 25);
            }
            // setType enables only the year, month and day wheels; the cancel button gets a blank
            // label in white on a white title bar, and tapping outside the picker cancels it.
            new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    if (listener != null) {
                        // The string uses DateTimeUtils' year-month-day pattern, and the timestamp
                        // is the same Date in milliseconds.
                        String tag = DateTimeUtils.date2String(date, DateTimeUtils
                                .getYYYY_MM_DD());
                        listener.selectDate(date, tag, date.getTime());
                    }

                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText(" ")
                    .setSubmitText(ResourceHelper.getString(R.string.time_picker_confirm))
                    .setTitleSize(16)
                    .setTitleText("")
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(context.getResources().getColor(R.color.c_242323))
                    .setCancelColor(context.getResources().getColor(R.color.c_ffffff))
                    .setTitleBgColor(0xFFFFFFFF)
                    .setTextColorOut(Color.GRAY)
                    .setTextColorCenter(context.getResources().getColor(R.color.c_242323))
                    .setBgColor(Color.WHITE)
                    .setDate(selectedCalendar)
                    .setRangDate(startDate, endDate)
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(true)
                    .isDialog(false)
                    .setLineSpacingMultiplier(2.0f)
                    .build()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface DateListener {
        void selectDate(Date date, String birthday, long timestamp);
    }
}
