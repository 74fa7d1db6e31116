// Stand-in for the old MPAndroidChart 1.x API (com.github.PhilJay:MPAndroidChart, not served):
// LineDataSet, a line series (line width, circle size).
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1f;
    private float circleSize = 3f;

    public LineDataSet(ArrayList<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setLineWidth(float width) {
        lineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleSize(float size) {
        circleSize = size;
    }

    public float getCircleSize() {
        return circleSize;
    }
}
