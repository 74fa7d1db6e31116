/*
 * Exposes one RecyclerView from a gift layout and offers bind and inflate factories. Each factory
 * routes to the ViewDataBinding helpers with one shared layout resource id. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentFeedDetailsGiftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView giftRecyclerView;

  /**
   * The subclass passes the RecyclerView it resolved. The other arguments are forwarded unchanged.
   */
  protected FragmentFeedDetailsGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView giftRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftRecyclerView = giftRecyclerView;
  }

  public static FragmentFeedDetailsGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedDetailsGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is a FragmentFeedDetailsGiftBinding.
    return (FragmentFeedDetailsGiftBinding)bind(component, view, 2131558787);
  }

  @NonNull
  public static FragmentFeedDetailsGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedDetailsGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated root.
    return (FragmentFeedDetailsGiftBinding)inflateInternal(inflater, 2131558787, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedDetailsGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedDetailsGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return (FragmentFeedDetailsGiftBinding)inflateInternal(inflater, 2131558787, null, false, component);
  }
}
