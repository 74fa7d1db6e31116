// Stand-in for the old MPAndroidChart 1.x API (com.github.PhilJay:MPAndroidChart, not served):
// PieData, slice labels with the slices.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class PieData extends ChartData<PieDataSet> {
    public PieData(ArrayList<String> xVals, PieDataSet set) {
        super(xVals, toList(set));
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }
}
