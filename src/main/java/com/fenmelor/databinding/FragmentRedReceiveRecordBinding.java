/*
 * Exposes the views of fragment_red_receive_record, a layout holding a SmartRefreshLayout and a
 * RecyclerView alongside text and image views, as final typed fields. Callers either inflate the
 * layout through an inflate overload or wrap an already inflated root with bind. The overloads
 * without a component fill in the default one and forward, and every path ends in ViewDataBinding
 * with this layout's resource id.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding base for layout fragment_red_receive_record: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentRedReceiveRecordBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentRedReceiveRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass supplies the views in slot order; this constructor only stores them.
   */
  protected FragmentRedReceiveRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountText, ImageView avatarImage, TextView nameText,
      RecyclerView recordList, SmartRefreshLayout refreshLayout, TextView timeText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentRedReceiveRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only to build layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedReceiveRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Accepts an explicit component object; both inflate overloads that take a parent end here.
    return ViewDataBinding.<FragmentRedReceiveRecordBinding>inflateInternal(inflater, R.layout.fragment_red_receive_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedReceiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedReceiveRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedReceiveRecordBinding>inflateInternal(inflater, R.layout.fragment_red_receive_record, null, false, component);
  }

  public static FragmentRedReceiveRecordBinding bind(@NonNull View view) {
    // Wraps a root inflated from this layout without a binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedReceiveRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentRedReceiveRecordBinding)bind(component, view, R.layout.fragment_red_receive_record);
  }
}
