package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding base for layout activity_top_notice: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityTopNoticeBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityTopNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView noticeList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected ActivityTopNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView noticeList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeList = noticeList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityTopNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopNoticeBinding>inflateInternal(inflater, R.layout.activity_top_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopNoticeBinding>inflateInternal(inflater, R.layout.activity_top_notice, null, false, component);
  }

  public static ActivityTopNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityTopNoticeBinding)bind(component, view, R.layout.activity_top_notice);
  }
}
