/*
 * Binds the layout_gift_grid layout, whose top-level view is a GridView exposed both through
 * getRoot and as chartFaceGv. inflate creates it unattached, optionally adds it to parent, and
 * passes it to bind, which rejects null and casts without any id lookup.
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

public final class LayoutGiftGridBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView chartFaceGv;

  private LayoutGiftGridBinding(@NonNull GridView rootView, @NonNull GridView chartFaceGv) {
    this.rootView = rootView;
    this.chartFaceGv = chartFaceGv;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftGridBinding bind(@NonNull View rootView) {
    // Null is checked explicitly despite the annotation, so a null view fails here with message
    // "rootView" instead of inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The grid field and the root are the same object; a root that is not a GridView throws
    // ClassCastException.
    GridView chartFaceGv = (GridView) rootView;

    return new LayoutGiftGridBinding((GridView) rootView, chartFaceGv);
  }
}
