/*
 * Wraps the view_head_image_room layout, whose FrameLayout root holds four required children: an
 * ImageView for the mvp mark, a CircleImageView head picture, a MyPagImageView and a
 * HeadSvgaImageView. Callers either inflate the layout here or pass an existing root to bind. Both
 * paths validate all four children before the private constructor stores them, so a returned
 * binding never has a null field.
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
import com.lee.module_base.view.CircleImageView;
import com.lee.module_base.widget.MyPagImageView;

public final class ViewHeadImageRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHeadMvp;

  @NonNull
  public final CircleImageView ivHeadPic;

  @NonNull
  public final MyPagImageView pagView;

  @NonNull
  public final HeadSvgaImageView svagHeadPic;

  private ViewHeadImageRoomBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHeadMvp,
      @NonNull CircleImageView ivHeadPic, @NonNull MyPagImageView pagView,
      @NonNull HeadSvgaImageView svagHeadPic) {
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
  public static ViewHeadImageRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadImageRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params fit it. Attaching
    // happens on the next lines, so attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_head_image_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadImageRoomBinding bind(@NonNull View rootView) {
    // The ids are checked in a fixed order: iv_head_mvp, iv_head_pic, pag_view, then
    // svag_head_pic. For example, a layout that lacks both iv_head_pic and svag_head_pic reports
    // iv_head_pic, because the block is left at the first null and id still holds that value.
    int id;
    missingId: {
      id = R.id.iv_head_mvp;
      ImageView ivHeadMvp = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadMvp == null) {
        break missingId;
      }

      id = R.id.iv_head_pic;
      CircleImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.pag_view;
      MyPagImageView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.svag_head_pic;
      HeadSvgaImageView svagHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (svagHeadPic == null) {
        break missingId;
      }

      return new ViewHeadImageRoomBinding((FrameLayout) rootView, ivHeadMvp, ivHeadPic, pagView,
          svagHeadPic);
    }
    // getResourceName turns the int id into its full resource name, so the exception text shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
