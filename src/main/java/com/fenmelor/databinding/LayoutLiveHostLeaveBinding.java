/*
 * Declares twelve child views of one layout and the static entry points that either inflate that
 * layout or wrap a view already inflated from it. The two non-deprecated inflate overloads and the
 * one-argument bind fill in DataBindingUtil's default component. They then forward to the
 * deprecated overloads, which call ViewDataBinding with the constant 2131559214. Subclasses pass
 * the views in through the protected constructor, and the public final fields keep them for
 * callers.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.waveview.YPWaveView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class LayoutLiveHostLeaveBinding extends ViewDataBinding {
  @NonNull
  public final UserHeadImage userHeadImage;

  @NonNull
  public final SVGAImageView svgaImageView1;

  @NonNull
  public final SVGAImageView svgaImageView2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final SVGAImageView svgaImageView3;

  @NonNull
  public final NikeNameTextView nikeNameTextView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final YPWaveView waveView;

  /**
   * Each view argument is stored in the field of the same name. _localFieldCount goes to the base
   * class, which uses it as the number of observable fields to track.
   */
  protected LayoutLiveHostLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserHeadImage userHeadImage, SVGAImageView svgaImageView1, SVGAImageView svgaImageView2,
      ImageView imageView1, ImageView imageView2, RelativeLayout relativeLayout1,
      SVGAImageView svgaImageView3, NikeNameTextView nikeNameTextView, TextView textView1,
      TextView textView2, RelativeLayout relativeLayout2, YPWaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userHeadImage = userHeadImage;
    this.svgaImageView1 = svgaImageView1;
    this.svgaImageView2 = svgaImageView2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.relativeLayout1 = relativeLayout1;
    this.svgaImageView3 = svgaImageView3;
    this.nikeNameTextView = nikeNameTextView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.relativeLayout2 = relativeLayout2;
    this.waveView = waveView;
  }

  @NonNull
  public static LayoutLiveHostLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, when given, supplies layout parameters; with attachToRoot true the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLiveHostLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveHostLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutLiveHostLeaveBinding>inflateInternal(inflater, 2131559214, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutLiveHostLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutLiveHostLeaveBinding>inflateInternal(inflater, 2131559214, null, false, bindingComponent);
  }

  public static LayoutLiveHostLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveHostLeaveBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the library returning this binding type for the view and constant, and
    // both must match the inflate calls above.
    return (LayoutLiveHostLeaveBinding)bind(bindingComponent, view, 2131559214);
  }
}
