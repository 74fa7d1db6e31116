// Stand-in for the old MPAndroidChart 1.x API (com.github.PhilJay:MPAndroidChart, not served):
// BarDataSet, a bar series (space between bars, highlight alpha).
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class BarDataSet extends DataSet<BarEntry> {
    private float barSpace = 0.15f;
    private int highLightAlpha = 120;

    public BarDataSet(ArrayList<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Space between bars, in percent of a bar slot. */
    public void setBarSpacePercent(float percent) {
        barSpace = percent / 100f;
    }

    public float getBarSpace() {
        return barSpace;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    public int getHighLightAlpha() {
        return highLightAlpha;
    }
}
