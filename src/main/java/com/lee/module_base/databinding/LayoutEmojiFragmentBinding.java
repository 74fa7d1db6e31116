/*
 * Binds the layout_emoji_fragment layout, a RelativeLayout holding an ImageView and a
 * RecyclerView, to typed fields. inflate creates the tree and passes its root to bind. bind looks
 * up iv_emoji_delete and then rcl_view under that root, and throws if either is absent, naming the
 * first one not found.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;

public final class LayoutEmojiFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmojiDelete;

  @NonNull
  public final RecyclerView rclView;

  private LayoutEmojiFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmojiDelete, @NonNull RecyclerView rclView) {
    this.rootView = rootView;
    this.ivEmojiDelete = ivEmojiDelete;
    this.rclView = rclView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmojiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmojiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_emoji_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmojiFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_emoji_delete;
      ImageView ivEmojiDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiDelete == null) {
        break missingId;
      }

      // Reached only after iv_emoji_delete was found, so a failure from here on reports rcl_view.
      id = R.id.rcl_view;
      RecyclerView rclView = ViewBindings.findChildViewById(rootView, id);
      if (rclView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the two children are passed in lookup
      // order.
      return new LayoutEmojiFragmentBinding((RelativeLayout) rootView, ivEmojiDelete, rclView);
    }
    // Resolves the stored id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
