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

/**
 * Binding base for layout fragment_new_head_pendant: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentNewHeadPendantBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentNewHeadPendantBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentNewHeadPendantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentNewHeadPendantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHeadPendantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewHeadPendantBinding>inflateInternal(inflater, R.layout.fragment_new_head_pendant, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewHeadPendantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHeadPendantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewHeadPendantBinding>inflateInternal(inflater, R.layout.fragment_new_head_pendant, null, false, component);
  }

  public static FragmentNewHeadPendantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewHeadPendantBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentNewHeadPendantBinding)bind(component, view, R.layout.fragment_new_head_pendant);
  }
}
