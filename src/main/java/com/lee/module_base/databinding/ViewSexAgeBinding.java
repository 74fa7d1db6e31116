/*
 * Binds the view_sex_age layout, a LinearLayout root showing a sex icon and an age text. bind
 * finds the AppCompatImageView and the TextView among the root's children and exposes the root
 * itself twice: as rootView and as sexAgeLl. A missing child fails with a NullPointerException
 * naming its id.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;

public final class ViewSexAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final LinearLayout sexAgeLl;

  @NonNull
  public final TextView tvAge;

  private ViewSexAgeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivSex,
      @NonNull LinearLayout sexAgeLl, @NonNull TextView tvAge) {
    this.rootView = rootView;
    this.ivSex = ivSex;
    this.sexAgeLl = sexAgeLl;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSexAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSexAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Adding to parent is done explicitly and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_sex_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSexAgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sex;
      AppCompatImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      // The root itself carries the sexAgeLl role, so it is taken by a direct cast rather than
      // looked up. findChildViewById searches only the root's children and would not match the
      // root.
      LinearLayout sexAgeLl = (LinearLayout) rootView;

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      // rootView and sexAgeLl refer to the same LinearLayout, so changes made through either field
      // affect the same view.
      return new ViewSexAgeBinding((LinearLayout) rootView, ivSex, sexAgeLl, tvAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
