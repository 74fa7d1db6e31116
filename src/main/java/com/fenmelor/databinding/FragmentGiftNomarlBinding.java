/*
 * Abstract binding type for a layout with a single RecyclerView, published as giftList, with
 * static bind and inflate factories fixed to one layout id. Overloads without a component use
 * DataBindingUtil's default and route to the deprecated forms. Those call the library's bind or
 * inflateInternal and cast the result to this type.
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

public abstract class FragmentGiftNomarlBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView giftList;

  protected FragmentGiftNomarlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView giftList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the root view itself here, so giftList and getRoot() are the same view.
    this.giftList = giftList;
  }

  public static FragmentGiftNomarlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGiftNomarlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftNomarlBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGiftNomarlBinding)bind(component, view, 2131558796);
  }

  @Deprecated
  @NonNull
  public static FragmentGiftNomarlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGiftNomarlBinding)inflateInternal(inflater, 2131558796, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftNomarlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftNomarlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the view comes back detached, without layout parameters from a
    // parent.
    return (FragmentGiftNomarlBinding)inflateInternal(inflater, 2131558796, null, false, component);
  }
}
