/*
 * Exposes one RecyclerView from a comments layout and offers bind and inflate factories. Each
 * factory passes the same layout resource id to the ViewDataBinding helpers. The overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentFeedDetailsCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentRecyclerView;

  /**
   * The subclass supplies the RecyclerView it found in the view tree. The remaining arguments go
   * straight to ViewDataBinding.
   */
  protected FragmentFeedDetailsCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commentRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRecyclerView = commentRecyclerView;
  }

  public static FragmentFeedDetailsCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedDetailsCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is a
    // FragmentFeedDetailsCommentBinding.
    return (FragmentFeedDetailsCommentBinding)bind(component, view, 2131558786);
  }

  @NonNull
  public static FragmentFeedDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return (FragmentFeedDetailsCommentBinding)inflateInternal(inflater, 2131558786, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedDetailsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return (FragmentFeedDetailsCommentBinding)inflateInternal(inflater, 2131558786, null, false, component);
  }
}
