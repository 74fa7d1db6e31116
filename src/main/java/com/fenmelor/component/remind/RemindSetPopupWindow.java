/*
 * Builds the reminder popup in code: a bar holding switch-off, title and confirm sits above a row
 * of NumberPickers. Types 1 and 2 add an interval wheel before the start time and an end time
 * after "至". Any other type shows only the start hour and minute. Each button dismisses the popup
 * first and then casts the stored activity to the listener it calls, at click time.
 */
package com.fenmelor.component.remind;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom popup for one reminder. Type 1 (sitting) and 2 (medicine) choose an interval and a
 * start-end time range; type 3 (alarm clock) chooses one time. "确定" reports the choice to the
 * activity as a RemindTimeListener, "关闭提醒" reports the reminder as switched off to it as a
 * RemindTurnOffListener; both close the popup.
 */
public class RemindSetPopupWindow extends PopupWindow {
	/**
	 * Sitting intervals: index 0 is in minutes, the others in hours.
	 */
	public static int[] sitIntervals = {30, 1, 2, 3};
	/**
	 * Medicine intervals, in hours.
	 */
	public static int[] medicineIntervals = {4, 6, 8, 12};

	private final Activity activity;
	private final int viewId;
	/**
	 * intervalPicker, endHourPicker and endMinutePicker stay null unless type is 1 or 2.
	 */
	private NumberPicker intervalPicker;
	private final NumberPicker startHourPicker;
	private final NumberPicker startMinutePicker;
	private NumberPicker endHourPicker;
	private NumberPicker endMinutePicker;

	public RemindSetPopupWindow(Activity activity, int viewId, int type, String title, int intervalIndex,
			int startHour, int startMinute, int endHour, int endMinute) {
		super(activity);
		this.activity = activity;
		this.viewId = viewId;

		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);

		LinearLayout bar = new LinearLayout(activity);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		TextView off = textButton(activity, "关闭提醒");
		TextView titleView = new TextView(activity);
		titleView.setText(title);
		titleView.setGravity(Gravity.CENTER);
		TextView confirm = textButton(activity, "确定");
		bar.addView(off);
		bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(confirm);
		content.addView(bar);

		LinearLayout wheels = new LinearLayout(activity);
		wheels.setGravity(Gravity.CENTER);
		if (type == 1 || type == 2) {
			int[] intervals = type == 1 ? sitIntervals : medicineIntervals;
			String[] labels = new String[intervals.length];
			for (int i = 0; i < intervals.length; i++) {
				// Example: type 1 shows "30分钟", "1小时", "2小时" and "3小时"; type 2 shows every entry
				// in hours.
				labels[i] = intervals[i] + (type == 1 && i == 0 ? "分钟" : "小时");
			}
			// The wheel's value is an index into the interval array. That index, not the minutes
			// or hours, is what confirm reports.
			intervalPicker = picker(activity, labels.length - 1, intervalIndex);
			intervalPicker.setDisplayedValues(labels);
			wheels.addView(intervalPicker);
		}
		// Hours run 0-23 and minutes 0-59. picker clamps each initial value, so startHour 25 opens
		// at 23.
		startHourPicker = picker(activity, 23, startHour);
		startMinutePicker = picker(activity, 59, startMinute);
		wheels.addView(startHourPicker);
		wheels.addView(startMinutePicker);
		if (type == 1 || type == 2) {
			TextView to = new TextView(activity);
			to.setText("至");
			wheels.addView(to);
			endHourPicker = picker(activity, 23, endHour);
			endMinutePicker = picker(activity, 59, endMinute);
			wheels.addView(endHourPicker);
			wheels.addView(endMinutePicker);
		}
		content.addView(wheels);

		off.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup closes before the activity is told, for both buttons.
				dismiss();
				((RemindTurnOffListener) RemindSetPopupWindow.this.activity).onRemindTurnedOff(RemindSetPopupWindow.this.viewId);
			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pickers the type does not show report 0, so a type 3 alarm arrives with interval
				// index 0 and end time 0:00.
				dismiss();
				((RemindTimeListener) RemindSetPopupWindow.this.activity).onRemindTimeSet(RemindSetPopupWindow.this.viewId,
						value(intervalPicker), value(startHourPicker), value(startMinutePicker),
						value(endHourPicker), value(endMinutePicker));
			}
		});

		setContentView(content);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	private static NumberPicker picker(Activity activity, int max, int value) {
		NumberPicker picker = new NumberPicker(activity);
		picker.setMinValue(0);
		picker.setMaxValue(max);
		picker.setValue(Math.max(0, Math.min(value, max)));
		return picker;
	}

	private static int value(NumberPicker picker) {
		return picker == null ? 0 : picker.getValue();
	}

	private static TextView textButton(Activity activity, String text) {
		TextView button = new TextView(activity);
		button.setText(text);
		button.setPadding(30, 20, 30, 20);
		button.setClickable(true);
		return button;
	}
}
