// Stand-in for the old MPAndroidChart 1.x API (com.github.PhilJay:MPAndroidChart, not served):
// DataSet, the entries of one series with its label and colours.
package com.github.mikephil.charting.data;

import android.content.Context;

import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected final ArrayList<T> mYVals;
    protected final String mLabel;
    protected List<Integer> mColors = new ArrayList<>();

    public DataSet(ArrayList<T> yVals, String label) {
        this.mYVals = yVals == null ? new ArrayList<>() : yVals;
        this.mLabel = label;
        mColors.add(0xFF8CEAFF);
    }

    public ArrayList<T> getYVals() {
        return mYVals;
    }

    public String getLabel() {
        return mLabel;
    }

    public int getEntryCount() {
        return mYVals.size();
    }

    public float getYValueSum() {
        float sum = 0;
        for (T e : mYVals) sum += Math.abs(e.getVal());
        return sum;
    }

    public void setColors(List<Integer> colors) {
        this.mColors = new ArrayList<>(colors);
    }

    /** Colours given as colour resource ids (or plain colours), resolved with the context. */
    public void setColors(int[] colors, Context c) {
        this.mColors = ColorTemplate.createColors(c, colors);
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public int getColor(int index) {
        return mColors.isEmpty() ? 0xFF000000 : mColors.get(index % mColors.size());
    }
}
