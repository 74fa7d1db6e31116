/*
 * Binds the country view layout, exposing its LinearLayout root, a NiceImageView and a TextView.
 * The root is also exposed a second time as llCountry. bind finds iv_country_image by id, takes
 * the root itself as llCountry without any lookup, and then finds tv_country_name. If an id lookup
 * fails, a NullPointerException names that id.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;
import com.lee.module_base.view.NiceImageView;

public final class ViewCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView ivCountryImage;

  /**
   * Same object as rootView, so changes through either field affect the one view.
   */
  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView tvCountryName;

  private ViewCountryBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView ivCountryImage, @NonNull LinearLayout llCountry,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.ivCountryImage = ivCountryImage;
    this.llCountry = llCountry;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_country_image;
      // A child under this id that is not a NiceImageView throws ClassCastException instead of the
      // missing-view exception.
      NiceImageView ivCountryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryImage == null) {
        break missingId;
      }

      // No id lookup here, so id is left unchanged. A root that is not a LinearLayout throws
      // ClassCastException at this step, before tv_country_name is checked.
      LinearLayout llCountry = (LinearLayout) rootView;

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The same cast object is passed as both rootView and llCountry.
      return new ViewCountryBinding((LinearLayout) rootView, ivCountryImage, llCountry,
          tvCountryName);
    }
    // Only reached after a break, when id holds either iv_country_image or tv_country_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
