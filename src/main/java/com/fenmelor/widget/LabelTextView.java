/*
 * Fields keep the colours and radius, and every setter rebuilds the whole StateListDrawable from
 * them, so setStateBackgroundColor and setCornerRadius may be called in any order. setTextColor
 * builds a ColorStateList with the same state order.
 */
package com.fenmelor.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label chip: rounded background and text with their own colours for the normal, pressed and
 * disabled states (a disabled colour of 0 keeps the normal one).
 */
public class LabelTextView extends AppCompatTextView {

    private float cornerRadius;
    private int normalBg, pressedBg, unableBg;

    public LabelTextView(Context context) {
        super(context);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStateBackgroundColor(int normal, int pressed, int unable) {
        normalBg = normal;
        pressedBg = pressed;
        // Substituting the normal colour keeps a disabled chip from turning transparent when the
        // caller passes 0.
        unableBg = unable == 0 ? normal : unable;
        applyBackground();
    }

    public void setTextColor(int normal, int pressed, int unable) {
        // A state list uses the first entry that matches, so disabled must come before pressed and
        // the empty catch-all must come last. Swapped, a pressed disabled chip would show the
        // pressed colour, and any entry after {} would never be reached.
        int[][] states = {{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}};
        int[] colors = {unable == 0 ? normal : unable, pressed, normal};
        setTextColor(new ColorStateList(states, colors));
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        applyBackground();
    }

    /**
     * Builds one drawable per state, each reading cornerRadius when built, which is why changing
     * the radius rebuilds the background.
     */
    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    private void applyBackground() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{-android.R.attr.state_enabled}, shape(unableBg));
        background.addState(new int[]{android.R.attr.state_pressed}, shape(pressedBg));
        background.addState(new int[]{}, shape(normalBg));
        setBackground(background);
    }
}
