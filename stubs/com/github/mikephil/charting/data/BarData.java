// Stand-in for the old MPAndroidChart 1.x API (com.github.PhilJay:MPAndroidChart, not served):
// BarData, x labels with a bar series.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class BarData extends ChartData<BarDataSet> {
    public BarData(ArrayList<String> xVals, BarDataSet set) {
        super(xVals, toList(set));
    }
}
