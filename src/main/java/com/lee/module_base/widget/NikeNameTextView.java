/*
 * Draws a nickname with a colour effect chosen by a dress-up id. setID asks DressUpManager for the
 * effect type and its colour string. setType resets the paint from a snapshot taken at
 * construction, then sets it up for that type. onDraw performs the effects that need more than one
 * pass or a moving gradient, and onSizeChanged rebuilds gradients that depend on the view's width.
 * The handler and runnable drive the TYPE4 animation and are cleared on every new type or text.
 */
package com.lee.module_base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.lee.module_base.api.bean.staticbean.ColorNickItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@SuppressLint("AppCompatCustomView")
public class NikeNameTextView extends TextView {
  public final static int TYPE1 = 1;
  public final static int TYPE2 = 2;//双色描边
  public final static int TYPE3 = 3;
  public final static int TYPE4 = 4;
  public final static int TYPE5 = 5;
  public final static int TYPE6 = 6;
  public final static int TYPE7 = 7;
  /**
   * Set only by the TYPE2 branch of setType, so it stays null, and the reflective colour change
   * skips the paint, until a two-colour outline type is set.
   */
  private TextPaint mPaint;
  private int type;
  /**
   * TYPE2 colours: the first entry of the colour string fills the text and the second draws its
   * outline.
   */
  int mInnerColor = 0xFFffffff;
  int mOuterColor = 0xFFff0000;
  private int mViewWidth = 0;
  /**
   * Horizontal offset of the TYPE4 gradient, moved one fifth of the width on each draw.
   */
  private int mTranslate = 0;
  private String mType6Color;
  /**
   * TYPE4 gradient built over the view's width, and the matrix that shifts it along the text.
   */
  private LinearGradient mLinearGradient;
  private Matrix mGradientMatrix;
  private int[] type4Color = new int[]{
      Color.RED,
      Color.GREEN,
      Color.CYAN,
      Color.BLUE,
  };
  private Runnable runnable = new Runnable() {
    @Override
    public void run() {
      NikeNameTextView.this.invalidate();
    }
  };
  private Method method = null;
  /**
   * Created on the thread that builds the view and bound to its looper; it schedules the repeated
   * TYPE4 redraws.
   */
  private Handler handler = new Handler();
  /**
   * Copy of the paint taken right after the TextView constructor applied its attributes; setID and
   * setType restore from it before applying a new effect.
   */
  private TextPaint paintBak;
  /**
   * Text colour restored by setID when an id has no colour entry; setColor updates it.
   */
  private int oldColor = Color.parseColor("#333333");

  @SuppressLint("SoonBlockedPrivateApi")
  private void setTextColorUseReflection(int color) {
    try {
      Field field = TextView.class.getDeclaredField("mCurTextColor");
      field.setAccessible(true);
      field.set(this, color);
      field.setAccessible(false);
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    if (mPaint != null) {
      mPaint.setColor(color);
    }
  }

  @Override
  @SuppressLint("DrawAllocation")
  protected void onDraw(Canvas canvas) {
    switch (type) {
      // Draws the text twice: first bold, stroked 5 px wide in the outer colour, then an unstroked
      // pass in the inner colour on top, which leaves an outline of the outer colour.
      case TYPE2:
        if (mPaint != null) {
          setTextColorUseReflection(mOuterColor);
          mPaint.setStrokeWidth(5);
          mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
          mPaint.setFakeBoldText(true);
          mPaint.setShadowLayer(1, 0, 0, 0);
          super.onDraw(canvas);

          setTextColorUseReflection(mInnerColor);
          mPaint.setStrokeWidth(0);
          mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
          mPaint.setFakeBoldText(false);
          mPaint.setShadowLayer(0, 0, 0, 0);
          super.onDraw(canvas);
        }
        break;
      case TYPE4:
        super.onDraw(canvas);
        // The matrix exists only once a width above zero is known. Each draw shifts the gradient
        // and posts another redraw 100 ms later, which makes a loop. For a 200 px width the offset
        // grows 40, 80, and so on up to 280; the next value, 320, passes 300 and wraps to -200.
        if (mGradientMatrix != null) {
          mTranslate += (mViewWidth / 5);
          if (mTranslate > (1.5 * mViewWidth)) {
            mTranslate = -mViewWidth;
          }
          mGradientMatrix.setTranslate(mTranslate, 0);
          mLinearGradient.setLocalMatrix(mGradientMatrix);
          if (handler != null) {
            handler.postDelayed(runnable, 100);
          }
        }
        break;
      default:
        super.onDraw(canvas);
        break;
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // setType TYPE4 sets mViewWidth to the measured width, which is 0 before layout; in that case
    // the gradient and matrix are built here once a real width arrives.
    if (type == TYPE4) {
      if (mViewWidth == 0) {
        mViewWidth = this.getMeasuredWidth();
        if (mViewWidth > 0) {
          mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, type4Color, null,
              Shader.TileMode.CLAMP);
          getPaint().setShader(mLinearGradient);
          mGradientMatrix = new Matrix();
        }
      }
    } else if (type == TYPE6 && w != oldw && mType6Color != null) {
      setType(TYPE6, mType6Color);
    }
  }

  public void resetState() {
    // A null token removes every callback and message on this handler, which stops the TYPE4
    // redraw loop.
    handler.removeCallbacksAndMessages(null);
  }

  public void setColor(int color) {
    this.oldColor = color;
    setTextColor(color);
  }

  private DressUpBean dressBean;

  /** The dress-up last given to setDressBean (Kotlin callers use it as the dressBean property). */
  public DressUpBean getDressBean() {
    return dressBean;
  }

  public void setDressBean(DressUpBean dressBean) {
    this.dressBean = dressBean;
    if (dressBean != null) {
      int ColourNickId = dressBean.getColourNickId();
      // Only a non-null dress-up applies a new effect; a null one is stored but leaves the current
      // effect in place.
      setID(ColourNickId);
    }
  }

  public NikeNameTextView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    paintBak = new TextPaint(this.getPaint());
  }

  public NikeNameTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public NikeNameTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  public void setID(int id) {
    // With no colour entry for the id, the view goes back to type 0: the saved colour and the
    // paint snapshot. setTextColor errors are ignored so the paint still gets restored.
    ColorNickItemBean colorNameById = DressUpManager.getColorNameById(id);
    if (colorNameById != null) {
      setType(colorNameById.getType(), colorNameById.getColor());
    } else {
      this.type = 0;
      try {
        setTextColor(oldColor);
      } catch (Exception ignored) {

      }
      getPaint().reset();
      getPaint().set(paintBak);
      postInvalidate();
    }
  }

  @Override
  public void setText(CharSequence text, BufferType type) {
    // Drops queued redraws so TYPE4 callbacks do not pile up; the next TYPE4 onDraw posts a fresh
    // one.
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    super.setText(text, type);
  }

  public void setType(int type, String cache_color) {
    // An empty colour string returns early, leaving the type, paint and any animation as they
    // were.
    if (TextUtils.isEmpty(cache_color)) {
      return;
    }
    this.type = type;
    getPaint().reset();
    getPaint().setShader(null);
    getPaint().set(paintBak);
    resetState();
    try {
      // Vertical gradient one line high, repeated down each line. Positions are evenly spaced and
      // end at 1, so three colours sit at about 0.33, 0.67 and 1.0. A colour that fails to parse
      // is printed and leaves the paint reset.
      if (type == TYPE3) {
        try {
          String[] colors = cache_color.split(",");
          int[] list_Color = new int[colors.length];
          float[] list_position = new float[colors.length];
          float tem = 1.0f / colors.length;
          for (int i = 0; i < colors.length; i++) {
            list_position[i] = (i + 1) * tem;
            list_Color[i] = Color.parseColor(colors[i]);
          }
          //线性渐变
          LinearGradient linearGradient3 =
              new LinearGradient(0, 0, 0, getLineHeight(), list_Color, list_position,
                  Shader.TileMode.REPEAT);

          getPaint().setShader(linearGradient3);
          LogUtils.iTag("mydata", "改颜色：" + colors);
        } catch (Exception e) {
          e.printStackTrace();
        }
        postInvalidate();
      } else if (type == TYPE6) {
        mType6Color = cache_color;
        try {
          String[] colors = cache_color.split(",");
          int[] list_Color = new int[colors.length];
          float[] list_position = new float[colors.length];
          float tem = 1.0f / colors.length;
          for (int i = 0; i < colors.length; i++) {
            list_position[i] = (i + 1) * tem;
            list_Color[i] = Color.parseColor(colors[i]);
          }
          //线性渐变
          LinearGradient linearGradient2 =
              new LinearGradient(this.getMeasuredWidth(), 0, 0, 0, list_Color, list_position,
                  Shader.TileMode.REPEAT);
          getPaint().setShader(linearGradient2);
        } catch (Exception e) {
          e.printStackTrace();
        }
        postInvalidate();
      } else if (type == TYPE2) {
        String[] colors = cache_color.split(",");
        // Fewer than two colours leave mPaint unset, so onDraw draws nothing in TYPE2; with more
        // than two, only the first two are used.
        if (colors.length >= 2) {
          int[] list_Color = new int[colors.length];
          for (int i = 0; i < colors.length; i++) {
            list_Color[i] = Color.parseColor(colors[i]);
          }
          mInnerColor = list_Color[0];
          mOuterColor = list_Color[1];
          mPaint = getPaint();
          postInvalidate();
        }
      } else if (type == TYPE4) {
        mViewWidth = this.getMeasuredWidth();

        String[] split = cache_color.split(",");
        type4Color = new int[split.length];
        for (int i = 0; i < split.length; i++) {
          type4Color[i] = Color.parseColor(split[i]);
        }

        // With a width already known, the gradient is rebuilt from the new colours and the matrix
        // is reset. The loop then starts on the next draw, since resetState above cancelled any
        // pending callback.
        if (mViewWidth > 0) {
          mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, type4Color, null,
              Shader.TileMode.CLAMP);
          getPaint().setShader(mLinearGradient);
          if (mGradientMatrix == null) {
            mGradientMatrix = new Matrix();
          }
          mGradientMatrix.reset();
        }
      } else if (type == TYPE5) {
        if (!TextUtils.isEmpty(cache_color)) {
          String[] colors = cache_color.split(",");
          // Only a single colour sets the text colour; a list of several just changes the
          // typeface.
          if (colors.length == 1) {
            int c = Color.parseColor(colors[0]);
            this.setTextColor(c);
          }
        }
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Impact.ttf"));
      } else if (type == TYPE1) {
        // The whole string is parsed as one colour, so a comma-separated list throws and is caught
        // below.
        int c = Color.parseColor(cache_color);
        this.setTextColor(c);
      } else if (type == TYPE7) {
        if (!TextUtils.isEmpty(cache_color)) {
          String[] colors = cache_color.split(",");
          int[] list_Color = new int[colors.length];
          for (int i = 0; i < colors.length; i++) {
            list_Color[i] = Color.parseColor(colors[i]);
          }
          // Uses only the first two colours as a top-to-bottom gradient over the current height.
          // With one colour the index error is caught by the outer catch, leaving the reset paint.
          LinearGradient linearGradient = new LinearGradient(0, 0, 0, getHeight(), list_Color[0],
              list_Color[1], Shader.TileMode.CLAMP);
          getPaint().setTypeface(
              Typeface.createFromAsset(getContext().getAssets(), "fonts/Impact.ttf"));
          getPaint().setShader(linearGradient);
          invalidate();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      Log.i("mydata", "cache color:" + cache_color);
    }
  }
}
