/*
 * Gives typed, final access to the six views of fragment_red_send_record: an image, a
 * SmartRefreshLayout, a RecyclerView and three text views. Construction goes through the static
 * inflate overloads or bind, which add the default binding component where none is given and pass
 * the layout resource to ViewDataBinding. The subclass then supplies the found views to the
 * protected constructor.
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
 * Binding base for layout fragment_red_send_record: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentRedSendRecordBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentRedSendRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvRedPacketGold;

  @NonNull
  public final TextView tvSendAmount;

  @NonNull
  public final TextView tvSendTotal;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its table of field
   * observers with it.
   */
  protected FragmentRedSendRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvRedPacketGold,
      TextView tvSendAmount, TextView tvSendTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvRedPacketGold = tvRedPacketGold;
    this.tvSendAmount = tvSendAmount;
    this.tvSendTotal = tvSendTotal;
  }

  @NonNull
  public static FragmentRedSendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null, and then attachToRoot has no parent to attach to, so the view comes back
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedSendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedSendRecordBinding>inflateInternal(inflater, R.layout.fragment_red_send_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedSendRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedSendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component object is passed on as given; the overloads without one pass the default
    // component.
    return ViewDataBinding.<FragmentRedSendRecordBinding>inflateInternal(inflater, R.layout.fragment_red_send_record, null, false, component);
  }

  public static FragmentRedSendRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedSendRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentRedSendRecordBinding)bind(component, view, R.layout.fragment_red_send_record);
  }
}
