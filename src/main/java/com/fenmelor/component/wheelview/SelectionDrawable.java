/*
 * Draws the wheel's selection marker: two horizontal lines across the middle two-thirds of the
 * view, one at each value returned by obtainSelectedAreaBorder, using the view's paint.
 */
package com.fenmelor.component.wheelview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

class SelectionDrawable extends Drawable {

		final WheelView wheelView;
		SelectionDrawable(WheelView wheelView){
			this.wheelView = wheelView;
		}
		@Override
		public void draw(Canvas canvas) {
			// x runs from one sixth to five sixths of viewWidth; with viewWidth 600 that is 100 to
			// 500.
			canvas.drawLine(wheelView.viewWidth * 1 / 6, wheelView.obtainSelectedAreaBorder()[0], wheelView.viewWidth * 5 / 6, wheelView.obtainSelectedAreaBorder()[0], wheelView.paint);
			canvas.drawLine(wheelView.viewWidth * 1 / 6, wheelView.obtainSelectedAreaBorder()[1], wheelView.viewWidth * 5 / 6, wheelView.obtainSelectedAreaBorder()[1], wheelView.paint);
		}

		@Override
		public void setAlpha(int alpha) {
		}

		@Override
		public void setColorFilter(ColorFilter cf) {
		}

		@Override
		public int getOpacity() {
			return PixelFormat.UNKNOWN;
		}

	}
