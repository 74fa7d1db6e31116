/*
 * Abstract binding type for a game-mode layout, offering static bind and inflate entry points that
 * reach the library's bind and inflateInternal with one fixed layout id. The overloads without a
 * component parameter fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one, so every path ends in one of those two library calls.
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

public abstract class FragmentGameModeBinding extends ViewDataBinding {
  protected FragmentGameModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gameModeLabelText, RecyclerView gameModeList) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentGameModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGameModeBinding)bind(component, view, 2131558793);
  }

  @Deprecated
  @NonNull
  public static FragmentGameModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return (FragmentGameModeBinding)inflateInternal(inflater, 2131558793, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view comes back detached, and the layout parameters of the layout's root
    // element are not applied.
    return (FragmentGameModeBinding)inflateInternal(inflater, 2131558793, null, false, component);
  }
}
