package com.fenmelor.component.chart;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;

/**
 * Bar chart of a BarData: one bar per entry at its x index, the x labels under the plot and the
 * set's label above it.
 */
public class BarChartView {
	private final ChartData<?> data;
	private final Context context;

	public BarChartView(ChartData<?> data, Context context) {
		this.data = data;
		this.context = context;
	}

	/**
	 * Returns convertView when it already shows a chart of this kind, otherwise a new chart view;
	 * either way it shows this data.
	 */
	public View createView(int position, View convertView, Context c) {
		LineChartView.ChartCanvas view = convertView instanceof LineChartView.ChartCanvas && ((LineChartView.ChartCanvas) convertView).bars
				? (LineChartView.ChartCanvas) convertView
				: new LineChartView.ChartCanvas(c != null ? c : context, true);
		view.setData(data);
		return view;
	}
}
