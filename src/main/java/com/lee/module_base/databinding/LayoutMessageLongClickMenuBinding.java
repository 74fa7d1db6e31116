/*
 * Binds the long-click message menu layout, exposing its RelativeLayout root, three TextView
 * buttons and the LinearLayout field named view. Both inflate overloads end in bind. bind looks up
 * the four children by id in a fixed order and builds the instance only when all of them are
 * found. If any is absent, it throws a NullPointerException naming the first one missing.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;

public final class LayoutMessageLongClickMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCopyMessageBt;

  @NonNull
  public final TextView tvDeleteMessageBt;

  @NonNull
  public final TextView tvResendMessageBt;

  @NonNull
  public final LinearLayout view;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private LayoutMessageLongClickMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCopyMessageBt, @NonNull TextView tvDeleteMessageBt,
      @NonNull TextView tvResendMessageBt, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.tvCopyMessageBt = tvCopyMessageBt;
    this.tvDeleteMessageBt = tvDeleteMessageBt;
    this.tvResendMessageBt = tvResendMessageBt;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageLongClickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageLongClickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent type, while still returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_message_long_click_menu, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageLongClickMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // for example, if delete and resend are both absent, the delete id is reported.
      id = R.id.tv_copy_message_bt;
      TextView tvCopyMessageBt = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyMessageBt == null) {
        break missingId;
      }

      id = R.id.tv_delete_message_bt;
      TextView tvDeleteMessageBt = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteMessageBt == null) {
        break missingId;
      }

      id = R.id.tv_resend_message_bt;
      TextView tvResendMessageBt = ViewBindings.findChildViewById(rootView, id);
      if (tvResendMessageBt == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new LayoutMessageLongClickMenuBinding((RelativeLayout) rootView, tvCopyMessageBt,
          tvDeleteMessageBt, tvResendMessageBt, view);
    }
    // getResourceName turns the numeric id left in id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
