/*
 * Binds the non-circular head image layout, exposing its FrameLayout root, an ImageView ivHeadMvp,
 * a RecycleImageView, a MyPagImageView and a HeadSvgaImageView. Both inflate overloads end in
 * bind. bind looks up iv_head_mvp, iv_head_pic, pag_view and svag_head_pic in that order. It
 * builds the instance only when all four are found, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.widget.HeadSvgaImageView;
import com.lee.module_base.R;
import com.lee.module_base.view.RecycleImageView;
import com.lee.module_base.widget.MyPagImageView;

public final class ViewHeadImageNotCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHeadMvp;

  /**
   * Shares the iv_head_pic id with ViewHeadImageBinding, but here the child must be a
   * RecycleImageView rather than a NiceImageView.
   */
  @NonNull
  public final RecycleImageView ivHeadPic;

  @NonNull
  public final MyPagImageView pagView;

  @NonNull
  public final HeadSvgaImageView svagHeadPic;

  private ViewHeadImageNotCircleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHeadMvp, @NonNull RecycleImageView ivHeadPic,
      @NonNull MyPagImageView pagView, @NonNull HeadSvgaImageView svagHeadPic) {
    this.rootView = rootView;
    this.ivHeadMvp = ivHeadMvp;
    this.ivHeadPic = ivHeadPic;
    this.pagView = pagView;
    this.svagHeadPic = svagHeadPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadImageNotCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadImageNotCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; a true attachToParent needs a non-null parent for the
    // later add.
    View root = inflater.inflate(R.layout.view_head_image_not_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadImageNotCircleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if this view and any later view are both absent, iv_head_mvp is the one
      // reported.
      id = R.id.iv_head_mvp;
      ImageView ivHeadMvp = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadMvp == null) {
        break missingId;
      }

      id = R.id.iv_head_pic;
      // A view of another class under iv_head_pic throws ClassCastException here instead of the
      // missing-view exception.
      RecycleImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.pag_view;
      // Must be a MyPagImageView, although the PAG view layout uses the same id for a PAGView.
      MyPagImageView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.svag_head_pic;
      HeadSvgaImageView svagHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (svagHeadPic == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewHeadImageNotCircleBinding((FrameLayout) rootView, ivHeadMvp, ivHeadPic,
          pagView, svagHeadPic);
    }
    // Only reached through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
