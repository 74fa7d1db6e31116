/*
 * Binds a layout whose root view is itself a RecyclerView, so getRoot and rclView return the same
 * object. bind does no id lookup at all, only a null check and a cast.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lee.module_base.R;

public final class PopSelectGiftNumBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rclView;

  private PopSelectGiftNumBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rclView) {
    this.rootView = rootView;
    this.rclView = rclView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectGiftNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_select_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectGiftNumBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null argument into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rclView is the root itself; a root of any other type throws ClassCastException here.
    RecyclerView rclView = (RecyclerView) rootView;

    return new PopSelectGiftNumBinding((RecyclerView) rootView, rclView);
  }
}
