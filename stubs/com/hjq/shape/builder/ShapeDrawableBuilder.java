// Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): ShapeDrawableBuilder,
// builds the rounded, filled and stroked background of a shape view.
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws only a fill, one corner radius for all corners and a stroke; the library's builder also
 * draws gradients, shadows, per-corner radii and pressed or disabled colours.
 */
public final class ShapeDrawableBuilder {

    private final View view;
    private int solidColor;
    private float radius;
    private int strokeColor;
    private int strokeWidth;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Reads the layout's shape attributes (app:shape_solidColor, shape_radius, shape_strokeColor,
     * shape_strokeWidth, where the app's resources declare them) and applies them when present.
     */
    public void readAttributes(AttributeSet attrs) {
        if (attrs == null) return;
        Context context = view.getContext();
        String[] names = {"shape_solidColor", "shape_radius", "shape_strokeColor", "shape_strokeWidth"};
        List<int[]> found = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            int id = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
            if (id != 0) found.add(new int[]{id, i});
        }
        if (found.isEmpty()) return;
        Collections.sort(found, (a, b) -> Integer.compare(a[0], b[0]));
        int[] ids = new int[found.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = found.get(i)[0];
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        boolean any = false;
        for (int i = 0; i < ids.length; i++) {
            if (!a.hasValue(i)) continue;
            any = true;
            switch (found.get(i)[1]) {
                case 0: solidColor = a.getColor(i, solidColor); break;
                case 1: radius = a.getDimension(i, radius); break;
                case 2: strokeColor = a.getColor(i, strokeColor); break;
                default: strokeWidth = a.getDimensionPixelSize(i, strokeWidth); break;
            }
        }
        a.recycle();
        if (any) intoBackground();
    }

    private GradientDrawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    public void intoBackground() {
        view.setBackground(buildBackgroundDrawable());
    }
}
