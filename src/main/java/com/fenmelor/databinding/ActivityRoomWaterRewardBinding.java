/*
 * Gives the room water reward screen typed access to its toolbar, list and six text views, with no
 * id lookups in screen code. Every inflate overload ends in inflateInternal with
 * activity_room_water_reward, and every bind overload goes through the mapper, so both return a
 * subclass instance whose eight final fields were set once in its constructor. Overloads that take
 * no component pass DataBindingUtil's default one.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.lee.module_base.base.custom.BaseToolBar;

/**
 * Binding base for layout activity_room_water_reward: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityRoomWaterRewardBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityRoomWaterRewardBinding extends ViewDataBinding {
  /**
   * Like the other view fields, final and set only in the constructor, so it refers to the same
   * inflated view for the binding's life.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView valueText;

  /**
   * Six parameters share the type TextView, so arguments passed in the wrong order would still
   * compile and leave fields pointing at the wrong views; the subclass passes slots 1 through 8 in
   * this order.
   */
  protected ActivityRoomWaterRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countText, TextView emptyText, TextView nameText,
      RecyclerView recyclerView, TextView timeText, TextView titleText, BaseToolBar toolbar,
      TextView valueText) {
    // The field count passed up is the number of observable fields tracked; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.emptyText = emptyText;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
    this.timeText = timeText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.valueText = valueText;
  }

  @NonNull
  public static ActivityRoomWaterRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to the parent; false uses the parent only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomWaterRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoomWaterRewardBinding>inflateInternal(inflater, R.layout.activity_room_water_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoomWaterRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomWaterRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the root comes back unattached.
    return ViewDataBinding.<ActivityRoomWaterRewardBinding>inflateInternal(inflater, R.layout.activity_room_water_reward, null, false, component);
  }

  public static ActivityRoomWaterRewardBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_room_water_reward; the mapper builds the binding and
    // this method casts it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoomWaterRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityRoomWaterRewardBinding)bind(component, view, R.layout.activity_room_water_reward);
  }
}
