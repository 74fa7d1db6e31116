package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.R;

/**
 * Binding base for layout dialog_room_model: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogRoomModelBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogRoomModelBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  protected DialogRoomModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogRoomModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomModelBinding>inflateInternal(inflater, R.layout.dialog_room_model, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoomModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomModelBinding>inflateInternal(inflater, R.layout.dialog_room_model, null, false, component);
  }

  public static DialogRoomModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogRoomModelBinding)bind(component, view, R.layout.dialog_room_model);
  }
}
