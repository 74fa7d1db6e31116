// Stand-in for the old MPAndroidChart 1.x API (com.github.PhilJay:MPAndroidChart, not served):
// LineData, x labels with one or more line series.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class LineData extends ChartData<LineDataSet> {
    public LineData(ArrayList<String> xVals, ArrayList<LineDataSet> sets) {
        super(xVals, sets);
    }
}
