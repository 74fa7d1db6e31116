// Stand-in for the old MPAndroidChart 1.x API (com.github.PhilJay:MPAndroidChart, not served):
// ChartData, x labels plus data sets.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores labels and sets only; the library's ChartData also works out y bounds when built.
 */
public abstract class ChartData<T extends DataSet<? extends Entry>> {
    protected final ArrayList<String> mXVals;
    protected final ArrayList<T> mDataSets;

    public ChartData(ArrayList<String> xVals, ArrayList<T> sets) {
        this.mXVals = xVals == null ? new ArrayList<>() : xVals;
        this.mDataSets = sets == null ? new ArrayList<>() : sets;
    }

    protected static <T> ArrayList<T> toList(T set) {
        ArrayList<T> list = new ArrayList<>();
        if (set != null) list.add(set);
        return list;
    }

    public ArrayList<String> getXVals() {
        return mXVals;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }
}
