/*
 * Binds the layout_gif_grid layout, whose root is itself a GridView. No child lookups happen, so
 * bind only checks for null and casts. getRoot and chartFaceGv both yield that same GridView.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lee.module_base.R;

public final class LayoutGifGridBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView chartFaceGv;

  private LayoutGifGridBinding(@NonNull GridView rootView, @NonNull GridView chartFaceGv) {
    this.rootView = rootView;
    this.chartFaceGv = chartFaceGv;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGifGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGifGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gif_grid, parent, false);
    // With attachToParent true, the grid is added to parent by hand after being inflated
    // unattached, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGifGridBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is "rootView", before the
    // cast below is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chartFaceGv is the root cast to GridView, not a child; a root of any other type throws
    // ClassCastException.
    GridView chartFaceGv = (GridView) rootView;

    return new LayoutGifGridBinding((GridView) rootView, chartFaceGv);
  }
}
