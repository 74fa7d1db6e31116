/*
 * Wraps chart data in a ChartCanvas for adapter-style createView, reusing convertView only when it
 * is a ChartCanvas that draws lines rather than bars. ChartCanvas is shared with the bar chart:
 * setData stores the data and invalidates the view. onDraw then gives each x label one slot across
 * the width and scales every value against the largest value in all sets. It draws the x labels
 * and the set labels, followed by either lines with dots or bars.
 */
package com.fenmelor.component.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Line chart of a LineData: each data set is a polyline through its entries (x index against
 * value) with a dot on every point, the x labels under the plot and the set's label above it.
 */
public class LineChartView {
	private final ChartData<?> data;
	private final Context context;

	public LineChartView(ChartData<?> data, Context context) {
		this.data = data;
		this.context = context;
	}

	/**
	 * Returns convertView when it already shows a chart of this kind, otherwise a new chart view;
	 * either way it shows this data.
	 */
	public View createView(int position, View convertView, Context c) {
		ChartCanvas view = convertView instanceof ChartCanvas && !((ChartCanvas) convertView).bars ? (ChartCanvas) convertView
				: new ChartCanvas(c != null ? c : context, false);
		view.setData(data);
		return view;
	}

	/**
	 * The drawing view shared by the line and the bar chart.
	 */
	static class ChartCanvas extends View {
		final boolean bars;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private ChartData<?> data;

		ChartCanvas(Context context, boolean bars) {
			super(context);
			this.bars = bars;
			// Fixed height of 200 dp at full width.
			setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (200 * context.getResources().getDisplayMetrics().density)));
		}

		void setData(ChartData<?> data) {
			this.data = data;
			invalidate();
		}

		private float maxValue() {
			float max = 0;
			for (DataSet<? extends Entry> set : data.getDataSets()) {
				for (Entry e : set.getYVals()) {
					max = Math.max(max, e.getVal());
				}
			}
			// The top of the scale is the largest value of all sets, never below 0. All-zero or
			// negative data falls back to 1, so the scaling in onDraw never divides by zero.
			return max <= 0 ? 1 : max;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			if (data == null) {
				return;
			}
			float density = getResources().getDisplayMetrics().density;
			float text = 10 * density;
			float left = 8 * density, right = getWidth() - 8 * density;
			// Leaves room at the top for set labels and at the bottom for x labels. Example: at
			// density 2 in a 400 px view, text is 20, top is 40 and bottom is 370.
			float top = text * 2, bottom = getHeight() - text * 1.5f;
			int slots = Math.max(1, data.getXVals().size());
			// Example: 720 px wide at density 2 with 4 labels gives left 16, right 704 and a slot
			// of 172. An entry at x index 1 is centred at 16 + 172 + 86 = 274.
			float slot = (right - left) / slots;
			float max = maxValue();

			paint.setTextSize(text);
			paint.setColor(Color.WHITE);
			for (int i = 0; i < data.getXVals().size(); i++) {
				String label = data.getXVals().get(i);
				// Each label starts at the left edge of its slot, near the bottom of the view.
				canvas.drawText(label == null ? "" : label, left + slot * i, getHeight() - text / 3, paint);
			}
			float labelY = text;
			for (DataSet<? extends Entry> set : data.getDataSets()) {
				paint.setColor(set.getColor(0));
				if (set.getLabel() != null) {
					canvas.drawText(set.getLabel(), left, labelY, paint);
				}
				// Set labels stack downward, one text height per set.
				labelY += text;
				float lastX = 0, lastY = 0;
				boolean first = true;
				for (Entry e : set.getYVals()) {
					float x = left + slot * e.getXIndex() + slot / 2;
					// Example: a value of 25 against a max of 50, with top 40 and bottom 370,
					// lands at 370 - 330 * 0.5 = 205.
					float y = bottom - (bottom - top) * e.getVal() / max;
					paint.setColor(set.getColor(e.getXIndex()));
					if (bars) {
						float space = set instanceof BarDataSet ? ((BarDataSet) set).getBarSpace() * 100 : 20;
						// A BarDataSet space of 0.2 becomes 20, so each bar covers 80% of its slot
						// (half = 0.4 slot). Sets of other kinds use the same 20.
						float half = slot * (100 - space) / 200;
						paint.setStyle(Paint.Style.FILL);
						canvas.drawRect(x - half, y, x + half, bottom, paint);
					} else {
						LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
						paint.setStrokeWidth((line != null ? line.getLineWidth() : 1) * density);
						// lastX and lastY restart with each set, so lines join the entries of one
						// set in list order and never link two sets.
						if (!first) {
							canvas.drawLine(lastX, lastY, x, y, paint);
						}
						canvas.drawCircle(x, y, (line != null ? line.getCircleSize() : 3) * density, paint);
					}
					lastX = x;
					lastY = y;
					first = false;
				}
			}
		}
	}
}
