/*
 * Clips everything the ImageView draws, background included, to a circle centred in the view whose
 * radius is half its smaller side.
 */
package com.fenmelor.component.circleimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture and background are cut to the largest circle that fits the view.
 */
public class CircleImageView extends ImageView {
	private final Path clip = new Path();

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void draw(Canvas canvas) {
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		clip.reset();
		clip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
		// save and restore keep the clip from affecting anything the canvas draws after this view.
		canvas.save();
		canvas.clipPath(clip);
		super.draw(canvas);
		canvas.restore();
	}
}
