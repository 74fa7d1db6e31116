/*
 * Holds typed references to two views of one dialog layout, a SmartRefreshLayout and a
 * RecyclerView, and provides static ways to inflate or bind that layout. The plain inflate and
 * bind overloads add DataBindingUtil's default component and forward to the deprecated overloads.
 * Those pass one fixed layout id to ViewDataBinding. A concrete subclass locates the views and
 * hands them to the protected constructor.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class DialogFerrisRecordBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected DialogFerrisRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, TextView tvTitle) {
    // The subclass shown here passes 0 as _localFieldCount, so the base has no observable fields
    // to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogFerrisRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns null until a default has been set, so this is the
    // four-argument form with a null component in that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFerrisRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFerrisRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFerrisRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end here or in the two-argument overload below, and both use the same
    // layout id. inflateInternal inflates that layout and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, 2131558638, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFerrisRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFerrisRecordBinding>inflateInternal(inflater, 2131558638, null, false, component);
  }

  @Deprecated
  public static DialogFerrisRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from this same layout, because the binding is
    // created for the fixed layout id rather than for whatever the view contains.
    return (DialogFerrisRecordBinding)bind(component, view, 2131558638);
  }
}
