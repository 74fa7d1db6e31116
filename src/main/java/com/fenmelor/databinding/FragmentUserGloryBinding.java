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
 * Binding base for layout fragment_user_glory: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentUserGloryBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentUserGloryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gloryList;

  protected FragmentUserGloryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gloryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gloryList = gloryList;
  }

  @NonNull
  public static FragmentUserGloryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserGloryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserGloryBinding>inflateInternal(inflater, R.layout.fragment_user_glory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserGloryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserGloryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserGloryBinding>inflateInternal(inflater, R.layout.fragment_user_glory, null, false, component);
  }

  public static FragmentUserGloryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserGloryBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentUserGloryBinding)bind(component, view, R.layout.fragment_user_glory);
  }
}
