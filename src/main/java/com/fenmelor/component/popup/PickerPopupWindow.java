/*
 * Builds a bottom popup in code: a bar holding cancel, title and confirm sits above a NumberPicker
 * whose indexes map to the options. The wheel labels carry the unit, but confirm passes the bare
 * option through deliver to the activity. The activity must close the popup itself; cancel only
 * closes it.
 */
package com.fenmelor.component.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenmelor.component.picker.ValueSelectDialog;

/**
 * Bottom popup with a title, a wheel of options (each shown with the unit) and cancel / confirm
 * buttons. Confirm hands the chosen option, without the unit, to the activity.
 */
public class PickerPopupWindow extends ValueSelectDialog {
	private final String[] options;
	private final NumberPicker picker;

	public PickerPopupWindow(Activity activity, String title, String[] options, String unit, int selected, int viewId) {
		super(activity, viewId);
		this.options = options;

		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);

		LinearLayout bar = new LinearLayout(activity);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		TextView cancel = button(activity, "取消");
		TextView titleView = new TextView(activity);
		titleView.setText(title);
		titleView.setGravity(Gravity.CENTER);
		TextView confirm = button(activity, "确定");
		bar.addView(cancel);
		bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(confirm);
		content.addView(bar);

		String[] labels = new String[options.length];
		for (int i = 0; i < options.length; i++) {
			// Example: options "160" and "170" with unit "cm" show as "160cm" and "170cm". A null
			// unit shows the options unchanged.
			labels[i] = options[i] + (unit == null ? "" : unit);
		}
		picker = new NumberPicker(activity);
		picker.setMinValue(0);
		picker.setMaxValue(options.length - 1);
		picker.setDisplayedValues(labels);
		picker.setWrapSelectorWheel(false);
		// The starting index is clamped into 0..options.length - 1, so an out-of-range selected
		// value opens the wheel at the nearest end.
		picker.setValue(Math.max(0, Math.min(selected, options.length - 1)));
		content.addView(picker);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirm does not dismiss the popup; closing is left to the activity's
				// onValueSelected.
				deliver(PickerPopupWindow.this.options[picker.getValue()]);
			}
		});

		setContentView(content);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// Focusable and outside-touchable, together with a background drawable, let a touch
		// outside the popup or the back key close it.
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	static TextView button(Activity activity, String text) {
		TextView button = new TextView(activity);
		button.setText(text);
		// Padding is in pixels, not dp.
		button.setPadding(30, 20, 30, 20);
		button.setClickable(true);
		return button;
	}
}
