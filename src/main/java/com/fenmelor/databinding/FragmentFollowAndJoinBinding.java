/*
 * Wraps a follow-and-join layout through the usual bind and inflate factories, each passing the
 * same layout resource id to the ViewDataBinding helpers. It declares no view fields, so callers
 * reach its views through the root view from getRoot(). Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentFollowAndJoinBinding extends ViewDataBinding {
  protected FragmentFollowAndJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView followedRoomRecyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentFollowAndJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowAndJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is a FragmentFollowAndJoinBinding.
    return (FragmentFollowAndJoinBinding)bind(component, view, 2131558792);
  }

  @NonNull
  public static FragmentFollowAndJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, which adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowAndJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return (FragmentFollowAndJoinBinding)inflateInternal(inflater, 2131558792, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowAndJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowAndJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return (FragmentFollowAndJoinBinding)inflateInternal(inflater, 2131558792, null, false, component);
  }
}
