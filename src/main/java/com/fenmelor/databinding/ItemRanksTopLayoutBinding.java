/*
 * Declares typed view handles for the item_ranks_top_layout layout and the static ways to obtain
 * the binding. The inflate overloads without a component fetch DataBindingUtil's default component
 * and delegate to the deprecated overloads, which call inflateInternal with this layout id. The
 * bind overloads work the same way on a view that is already inflated. A concrete subclass locates
 * the views and supplies them through the protected constructor.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;
import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.OnlineView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

public abstract class ItemRanksTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final View viewDivider;

  protected ItemRanksTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView fllRoomTop, ImageView ivMissTop, ImageView ivMissTopLevel, ImageView ivPlay,
      OnlineView ivPlayIcon, UserHeadImage ivRanksHead, ImageView ivTopIcon, LinearLayout llTopInfo,
      TextView tvMissName, NikeNameTextView tvName,
      TextView tvTopNumber, TextView tvValue, View viewDivider) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopInfo = llTopInfo;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemRanksTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRanksTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRanksTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding made for it; with
    // attachToRoot true the view is added to root.
    return ViewDataBinding.<ItemRanksTopLayoutBinding>inflateInternal(inflater, R.layout.item_ranks_top_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRanksTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the view comes back detached, and its root layout_
    // attributes are not applied, since no parent exists to build layout params.
    return ViewDataBinding.<ItemRanksTopLayoutBinding>inflateInternal(inflater, R.layout.item_ranks_top_layout, null, false, component);
  }

  public static ItemRanksTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRanksTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call looks up the binding for item_ranks_top_layout on this view, and the result is
    // cast to this type.
    return (ItemRanksTopLayoutBinding)bind(component, view, R.layout.item_ranks_top_layout);
  }
}
