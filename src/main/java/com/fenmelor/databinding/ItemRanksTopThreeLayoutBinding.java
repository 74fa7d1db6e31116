/*
 * Declares the three included item_ranks_top_layout bindings of item_ranks_top_three_layout and
 * the static factories that create or attach this binding. A concrete subclass passes the image
 * view and the three includes through the protected constructor. Overloads without a component use
 * DataBindingUtil's default component and end in inflateInternal or the base bind with this layout
 * id.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public abstract class ItemRanksTopThreeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ItemRanksTopLayoutBinding top1Layout;

  @NonNull
  public final ItemRanksTopLayoutBinding top2Layout;

  @NonNull
  public final ItemRanksTopLayoutBinding top3Layout;

  protected ItemRanksTopThreeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView königskronenImage, ItemRanksTopLayoutBinding top1Layout,
      ItemRanksTopLayoutBinding top2Layout, ItemRanksTopLayoutBinding top3Layout) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.top1Layout = top1Layout;
    this.top2Layout = top2Layout;
    this.top3Layout = top3Layout;
  }

  @NonNull
  public static ItemRanksTopThreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRanksTopThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRanksTopThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding; with attachToRoot true the
    // view is added to root.
    return ViewDataBinding.<ItemRanksTopThreeLayoutBinding>inflateInternal(inflater, R.layout.item_ranks_top_three_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRanksTopThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view whose root layout_ attributes
    // are not applied.
    return ViewDataBinding.<ItemRanksTopThreeLayoutBinding>inflateInternal(inflater, R.layout.item_ranks_top_three_layout, null, false, component);
  }

  public static ItemRanksTopThreeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRanksTopThreeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call looks up the binding for item_ranks_top_three_layout on this view, and the
    // result is cast to this type.
    return (ItemRanksTopThreeLayoutBinding)bind(component, view, R.layout.item_ranks_top_three_layout);
  }
}
