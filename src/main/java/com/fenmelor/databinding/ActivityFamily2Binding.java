/*
 * Holds typed references to seven views of the activity_family2 layout: a FrameLayout container,
 * three ImageViews, a TextView label, a MagicIndicator and an RtlViewPager. It also offers static
 * factories that inflate or bind that layout. Every overload without a component argument fetches
 * DataBindingUtil's default component and delegates to its deprecated twin. That twin hands the
 * layout id to ViewDataBinding, so the binding mapper creates the matching implementation.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.lee.module_base.view.RtlViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding base for layout activity_family2: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityFamily2BindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityFamily2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * The implementation's private constructor calls this with views already cast from their slots,
   * in parameter order. image, leftImage and rightImage share one type, so swapping two of them
   * would compile and quietly wire the wrong views.
   */
  protected ActivityFamily2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView image, MagicIndicator indicator, TextView label,
      ImageView leftImage, ImageView rightImage, RtlViewPager viewPager) {
    // The base constructor runs before the fields are assigned, and the fields are final, so each
    // is written exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.indicator = indicator;
    this.label = label;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFamily2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot passes straight through: with true the inflated root is added to the given
    // parent, and with false the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamily2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamily2Binding>inflateInternal(inflater, R.layout.activity_family2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFamily2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamily2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the inflater builds no layout parameters for the root, so the caller must
    // attach the view itself.
    return ViewDataBinding.<ActivityFamily2Binding>inflateInternal(inflater, R.layout.activity_family2, null, false, component);
  }

  public static ActivityFamily2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamily2Binding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityFamily2Binding)bind(component, view, R.layout.activity_family2);
  }
}
