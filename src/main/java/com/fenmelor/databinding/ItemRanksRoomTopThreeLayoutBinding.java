/*
 * Gives typed access to a layout that contains three copies of one sub-layout, each held as an
 * ItemRanksRoomTopLayoutBinding field. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those inflate
 * item_ranks_room_top_three_layout through inflateInternal. bind does the same for a view that is
 * already inflated, and casts the result to this type.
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

import com.fenmelor.R;

/**
 * Binding base for layout item_ranks_room_top_three_layout: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ItemRanksRoomTopThreeLayoutBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ItemRanksRoomTopThreeLayoutBinding extends ViewDataBinding {
  /**
   * These three fields are bindings of included layouts, not views; each included root is reached
   * through that binding's getRoot().
   */
  @NonNull
  public final ItemRanksRoomTopLayoutBinding top1Layout;

  @NonNull
  public final ItemRanksRoomTopLayoutBinding top2Layout;

  @NonNull
  public final ItemRanksRoomTopLayoutBinding top3Layout;

  /**
   * The subclass passes the found views and include bindings in argument order, and only the three
   * include bindings are stored.
   */
  protected ItemRanksRoomTopThreeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView königskronenImage, ItemRanksRoomTopLayoutBinding top1Layout,
      ItemRanksRoomTopLayoutBinding top2Layout, ItemRanksRoomTopLayoutBinding top3Layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top1Layout = top1Layout;
    this.top2Layout = top2Layout;
    this.top3Layout = top3Layout;
  }

  @NonNull
  public static ItemRanksRoomTopThreeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Under LayoutInflater rules, with attachToRoot false the parent only supplies layout params,
    // and the caller must add the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRanksRoomTopThreeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRanksRoomTopThreeLayoutBinding>inflateInternal(inflater, R.layout.item_ranks_room_top_three_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRanksRoomTopThreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRanksRoomTopThreeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false gives a root that has no parent layout params and is not attached
    // to anything.
    return ViewDataBinding.<ItemRanksRoomTopThreeLayoutBinding>inflateInternal(inflater, R.layout.item_ranks_room_top_three_layout, null, false, component);
  }

  public static ItemRanksRoomTopThreeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRanksRoomTopThreeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ItemRanksRoomTopThreeLayoutBinding)bind(component, view, R.layout.item_ranks_room_top_three_layout);
  }
}
