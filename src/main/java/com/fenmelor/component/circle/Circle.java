/*
 * Draws a ring sized to the smaller side of the view: a translucent white full circle, with an arc
 * in processCircleColor over it that sweeps progress / maxProgress of 360 degrees from 12 o'clock.
 */
package com.fenmelor.component.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress ring: a faint full ring with an arc over it for progress / maxProgress,
 * starting at the top and going clockwise. Progress above the maximum draws a full ring.
 */
public class Circle extends View {
	private int maxProgress = 100;
	private int progress = 0;
	private int progressStrokeWidth = 4;
	private int processCircleColor = Color.WHITE;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public Circle(Context context) {
		super(context);
	}

	public Circle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		// postInvalidate lets progress be updated from a background thread. The other setters use
		// invalidate and belong on the main thread.
		postInvalidate();
	}

	public void setProcessCircleColor(int color) {
		this.processCircleColor = color;
		invalidate();
	}

	/**
	 * Width in dp.
	 */
	public void setProgressStrokeWidth(int width) {
		this.progressStrokeWidth = width;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float stroke = progressStrokeWidth * getResources().getDisplayMetrics().density;
		float size = Math.min(getWidth(), getHeight());
		// The oval is inset by half the stroke so the whole ring stays inside the view. A
		// non-square view gets the ring in its top-left square.
		oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);

		paint.setColor(Color.argb(60, 255, 255, 255));
		canvas.drawArc(oval, -90, 360, false, paint);

		// Example: progress 25 of 100 sweeps 90 degrees, ending at 3 o'clock. A maximum of 0 or
		// less draws no arc.
		float sweep = maxProgress <= 0 ? 0 : 360f * Math.min(progress, maxProgress) / maxProgress;
		paint.setColor(processCircleColor);
		canvas.drawArc(oval, -90, sweep, false, paint);
	}
}
