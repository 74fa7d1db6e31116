package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding base for layout item_ferris_win_record: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ItemFerrisWinRecordBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ItemFerrisWinRecordBinding extends ViewDataBinding {
  protected ItemFerrisWinRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFerrisWinRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFerrisWinRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFerrisWinRecordBinding>inflateInternal(inflater, R.layout.item_ferris_win_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFerrisWinRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFerrisWinRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFerrisWinRecordBinding>inflateInternal(inflater, R.layout.item_ferris_win_record, null, false, component);
  }

  public static ItemFerrisWinRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFerrisWinRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ItemFerrisWinRecordBinding)bind(component, view, R.layout.item_ferris_win_record);
  }
}
