/*
 * Binds the activity_slice layout, a ConstraintLayout root with two Space children, to typed
 * fields. Both inflate methods end in bind, which resolves every child id before the private
 * constructor runs, so a returned instance never holds a null view.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;

public final class ActivitySliceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space gameChatSpace;

  @NonNull
  public final ConstraintLayout idRoot;

  @NonNull
  public final Space roomSpace;

  private ActivitySliceBinding(@NonNull ConstraintLayout rootView, @NonNull Space gameChatSpace,
      @NonNull ConstraintLayout idRoot, @NonNull Space roomSpace) {
    this.rootView = rootView;
    this.gameChatSpace = gameChatSpace;
    this.idRoot = idRoot;
    this.roomSpace = roomSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_slice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySliceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break skips the return and reaches the throw, naming the id assigned last, e.g. room_space
    // when game_chat_space was found but room_space was not.
    missingId: {
      id = R.id.game_chat_space;
      Space gameChatSpace = ViewBindings.findChildViewById(rootView, id);
      if (gameChatSpace == null) {
        break missingId;
      }

      ConstraintLayout idRoot = (ConstraintLayout) rootView;

      id = R.id.room_space;
      Space roomSpace = ViewBindings.findChildViewById(rootView, id);
      if (roomSpace == null) {
        break missingId;
      }

      return new ActivitySliceBinding((ConstraintLayout) rootView, gameChatSpace, idRoot,
          roomSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
