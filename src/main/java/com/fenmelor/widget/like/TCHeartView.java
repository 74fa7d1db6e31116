/*
 * Draws a tinted heart. tintBitmap layers an inner heart image, recolored with a solid color and
 * centered, over an outer heart image in a new bitmap, and setColor shows the result. The two
 * source bitmaps, the Paint and the Canvas are static, so all instances share them, and the
 * bitmaps are decoded once from whichever instance calls first.
 */
package com.fenmelor.widget.like;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.fenmelor.R;

@SuppressLint("AppCompatCustomView")
public class TCHeartView extends ImageView {
    
    private static String TAG = "TCHeartView";
    
    private static Bitmap innerBitmap, outerBitmap; // 内芯和外边
    
    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private static final Canvas canvas = new Canvas();

    private int innerResId = R.drawable.home_live_icon_heart00;
    private int outerResId = R.drawable.home_live_icon_heart01;
    /**
     * 创建一个指定宽度和高度的bitmap
     */
    private static Bitmap createArgbBitmap(int w, int h) {
        try {
            // ARGB_4444 uses two bytes per pixel; running out of memory returns null instead of
            // throwing.
            return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap tintBitmap(int color) {
        if(innerBitmap == null){
            innerBitmap = BitmapFactory.decodeResource(getResources(), innerResId);
        }
        if(outerBitmap == null){
            outerBitmap = BitmapFactory.decodeResource(getResources(), outerResId);
        }
        
        Bitmap inner = innerBitmap; // 内芯
        Bitmap outer = outerBitmap; // 外边
        Bitmap dst = createArgbBitmap(outer.getWidth(), outer.getHeight());
        if (dst == null) {
            return null;
        }
        canvas.setBitmap(dst);
        canvas.drawBitmap(outer, 0, 0, paint);
        // SRC_ATOP keeps the inner image's alpha but replaces its color, so only the inner heart's
        // shape is filled. The outer image was drawn before the filter was set, so it is not
        // tinted.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        // Centers the inner image; for example, an outer width of 100 px and an inner width of 80
        // px give x = 10.
        float x = (outer.getWidth() - inner.getWidth())/ (float) (2);
        float y = (outer.getHeight() - inner.getHeight())/ (float) (2);
        Log.d(TAG, "x:"+x+",y:"+y);
        canvas.drawBitmap(inner, x, y, paint);
        // Clearing the filter and detaching dst matter because paint and canvas are shared and
        // reused by later calls.
        paint.setColorFilter(null);
        canvas.setBitmap(null);
        return dst;
    }
    
    public void setColor(int color) {
          // Each call allocates a new bitmap; tintBitmap returns null when that allocation fails.
          Bitmap bitmap = tintBitmap(color);
          setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    public void setDrawable(BitmapDrawable bitmapDrawable) {
        setImageDrawable(bitmapDrawable);
    }
    

    public TCHeartView(Context context) {
        super(context);
    }

    public TCHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCHeartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
