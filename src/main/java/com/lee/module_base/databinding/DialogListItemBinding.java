/*
 * Binds the dialog_list_item layout, a ConstraintLayout root with an ImageView and three
 * TextViews, to typed fields. Both inflate overloads funnel into bind, which resolves iv_free,
 * tv_content_2, tv_content_dialog_item and tv_free_count in that order and builds the binding only
 * when all four are found. Fields are final and set once in the private constructor, so the
 * binding keeps the same views for its lifetime.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;

public final class DialogListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContentDialogItem;

  @NonNull
  public final TextView tvFreeCount;

  private DialogListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFree,
      @NonNull TextView tvContent2, @NonNull TextView tvContentDialogItem,
      @NonNull TextView tvFreeCount) {
    this.rootView = rootView;
    this.ivFree = ivFree;
    this.tvContent2 = tvContent2;
    this.tvContentDialogItem = tvContentDialogItem;
    this.tvFreeCount = tvFreeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attachToRoot false keeps
    // the view detached until the addView below.
    View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still set to that view, so the check order decides the
    // report: if iv_free and tv_free_count are both absent, the message names iv_free.
    missingId: {
      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_dialog_item;
      TextView tvContentDialogItem = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDialogItem == null) {
        break missingId;
      }

      id = R.id.tv_free_count;
      TextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount == null) {
        break missingId;
      }

      return new DialogListItemBinding((ConstraintLayout) rootView, ivFree, tvContent2,
          tvContentDialogItem, tvFreeCount);
    }
    // getResourceName turns the numeric id back into its entry name, so the message shows a name
    // such as tv_free_count instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
