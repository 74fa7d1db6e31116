/*
 * Shows a country's flag image and, optionally, its name for a country id string. The constructor
 * reads the colour, name-visibility and oval-size attributes, then init inflates the layout and
 * applies them. setData looks the id up in the country list held by StaticResourceManager. When it
 * finds a match, it shows the name and loads the image from the resolved URL; otherwise it hides
 * the view.
 */
package com.lee.module_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lee.module_base.R;
import com.lee.module_base.api.bean.staticbean.CountryItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.ext.SizeExtensionKt;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.view.NiceImageView;

public class CountryView extends LinearLayout {

  /**
   * Name text colour from the country_color attribute, applied once in init; when the attribute is
   * missing it defaults to -1, which as an ARGB int is opaque white.
   */
  private int color;

  private boolean isShowName;

  /**
   * When true, setSize gives the flag a fixed 19x16 dp size instead of its size from the layout.
   */
  private boolean isOval;

  private TextView tvCountry;

  private NiceImageView ivCountry;

  public CountryView(Context context) {
    this(context, null);
  }

  /**
   * Casts the image's layout params to FrameLayout.LayoutParams, so the image in view_country must
   * sit inside a FrameLayout or this throws ClassCastException.
   */
  private void setSize() {
    if (isOval) {
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivCountry.getLayoutParams();
      params.width = SizeExtensionKt.dp2px(19);
      params.height = SizeExtensionKt.dp2px(16);
      ivCountry.setLayoutParams(params);
    }
  }

  /**
   * Compares each item's id, turned into a string, with the given value and returns the first
   * match, so id 86 matches "86" but not " 86"; returns null when nothing matches, including for a
   * null argument.
   */
  public CountryItemBean getItem(String country) {
    for (CountryItemBean countryItemBean : StaticResourceManager.getInstance().getCountryData()) {
      if ((countryItemBean.getId() + "").equals(country)) {
        return countryItemBean;
      }
    }
    return null;
  }

  public void init(Context context) {
    View viewRoot = LayoutInflater.from(context).inflate(R.layout.view_country, this);
    ivCountry = viewRoot.findViewById(R.id.iv_country_image);
    tvCountry = viewRoot.findViewById(R.id.tv_country_name);
    tvCountry.setTextColor(color);
    tvCountry.setVisibility(isShowName ? View.VISIBLE : View.GONE);

    setSize();
  }

  public void setColor(int color) {
    tvCountry.setTextColor(color);
  }

  /**
   * An empty or null id hides the view and frees its space (GONE). An id with no match uses
   * INVISIBLE instead, so the row keeps its space in the layout.
   */
  public void setData(String country) {
    if (TextUtils.isEmpty(country)) {
      setVisibility(GONE);
      return;
    }
    CountryItemBean countryItemBean = getItem(country);
    if (countryItemBean == null) {
      setVisibility(View.INVISIBLE);
    } else {
      setVisibility(View.VISIBLE);
      tvCountry.setText(countryItemBean.getCountry());
      String url = UrlManager.getRealHeadPath(countryItemBean.getImage());
      ImageUtil.displayStaticImage(ivCountry, url);
    }
  }

  public CountryView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Style attributes are read before init() runs because init() applies color and isShowName to
   * the name view. Reversing the order would apply the field defaults instead.
   */
  public CountryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.CountryView);
    color = typedArray.getColor(R.styleable.CountryView_country_color, -1);
    isShowName = typedArray.getBoolean(R.styleable.CountryView_isShowName,false);
    isOval = typedArray.getBoolean(R.styleable.CountryView_is_oval,false);
    typedArray.recycle();
    init(context);
  }

  /**
   * The type argument is not read. Unlike setData(String), there is no empty-string check, and any
   * id with no match hides the view with GONE.
   */
  public void setData(String country, int type) {
    CountryItemBean countryItemBean = getItem(country);
    if (countryItemBean == null) {
      setVisibility(View.GONE);
    } else {
      setVisibility(View.VISIBLE);
      tvCountry.setText(countryItemBean.getCountry());
      String url = UrlManager.getRealHeadPath(countryItemBean.getImage());
      ImageUtil.displayStaticImage(ivCountry, url);
    }
  }
}
