/*
 * Binds the head image layout, exposing its FrameLayout root, a NiceImageView, a MyPagImageView
 * and a HeadSvgaImageView. Both inflate overloads end in bind. bind looks up iv_head_pic, pag_view
 * and svag_head_pic in that order. It builds the instance only when all three are found, and
 * otherwise throws naming the first missing id.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.widget.HeadSvgaImageView;
import com.lee.module_base.R;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.widget.MyPagImageView;

public final class ViewHeadImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NiceImageView ivHeadPic;

  @NonNull
  public final MyPagImageView pagView;

  @NonNull
  public final HeadSvgaImageView svagHeadPic;

  private ViewHeadImageBinding(@NonNull FrameLayout rootView, @NonNull NiceImageView ivHeadPic,
      @NonNull MyPagImageView pagView, @NonNull HeadSvgaImageView svagHeadPic) {
    this.rootView = rootView;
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
  public static ViewHeadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves the root's layout params; when requested, adding it to the parent is
    // done separately.
    View root = inflater.inflate(R.layout.view_head_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head_pic;
      // Each lookup searches only the root's children, so the head views must sit beneath the
      // FrameLayout.
      NiceImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.pag_view;
      // The pag_view id is shared with the PAG view layout, where it is a PAGView; here the child
      // must be a MyPagImageView, or the cast throws ClassCastException.
      MyPagImageView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.svag_head_pic;
      // Checked last, so it is reported only when the two earlier views were found.
      HeadSvgaImageView svagHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (svagHeadPic == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewHeadImageBinding((FrameLayout) rootView, ivHeadPic, pagView, svagHeadPic);
    }
    // Turns the failing numeric id into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
