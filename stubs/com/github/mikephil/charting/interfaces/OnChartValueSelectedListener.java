// Stand-in for the old MPAndroidChart 1.x API (com.github.PhilJay:MPAndroidChart, not served):
// OnChartValueSelectedListener, told when a value is tapped, or when the tap hits no value.
package com.github.mikephil.charting.interfaces;

import com.github.mikephil.charting.data.Entry;

public interface OnChartValueSelectedListener {
    void onValuesSelected(Entry e, int dataSetIndex);

    void onNothingSelected();
}
