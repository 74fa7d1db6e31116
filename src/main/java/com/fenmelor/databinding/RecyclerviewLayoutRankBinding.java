/*
 * Declares the binding type for a layout with a list inside a SmartRefreshLayout, plus avatar,
 * level, medal, name and image views and an SVGAImageView. It exposes recyclerView and
 * smartRefreshLayout as fields and provides static inflate and bind helpers tied to one layout id
 * literal.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.widget.LevelView;
import com.fenmelor.widget.ThreeMedalView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RecyclerviewLayoutRankBinding extends ViewDataBinding {
  /**
   * Stores recyclerView and smartRefreshLayout as fields; the subclass supplies slot 13 (the
   * R.id.rcl_view entry) and slot 1 for them.
   */
  protected RecyclerviewLayoutRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView svgaImageView, ImageView imageViewFirst, ImageView imageViewSecond,
      ImageView imageViewThird, UserHeadImage imageView, ConstraintLayout constraintLayout,
      LevelView levelView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      ThreeMedalView relativeChenghao, TextView textViewFirst, TextView textViewSecond,
      NikeNameTextView textView, TextView textViewThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Uses the default component; attachToRoot controls whether the inflated view is added to root.
   */
  @NonNull
  public static RecyclerviewLayoutRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerviewLayoutRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewLayoutRankBinding>inflateInternal(inflater, 2131559334, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller must place the returned root.
   */
  @NonNull
  public static RecyclerviewLayoutRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerviewLayoutRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewLayoutRankBinding>inflateInternal(inflater, 2131559334, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static RecyclerviewLayoutRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the same layout id as the inflate overloads; all of them must stay equal.
   */
  @Deprecated
  public static RecyclerviewLayoutRankBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecyclerviewLayoutRankBinding)bind(component, view, 2131559334);
  }
}
