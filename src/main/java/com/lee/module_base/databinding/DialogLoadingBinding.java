/*
 * Binds the dialog_loading layout, a FrameLayout root with a LoadingView and a LinearLayout, to
 * typed fields. bind resolves animation_audio then load_bg and builds the binding only when both
 * exist; inflate routes through it.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;
import com.lee.module_base.view.LoadingView;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LoadingView, so the view with id animation_audio must be that class or a subclass.
   */
  @NonNull
  public final LoadingView animationAudio;

  @NonNull
  public final LinearLayout loadBg;

  private DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull LoadingView animationAudio,
      @NonNull LinearLayout loadBg) {
    this.rootView = rootView;
    this.animationAudio = animationAudio;
    this.loadBg = loadBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is the layout's own top view whichever parent is
    // given.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.animation_audio;
      // If the view found under animation_audio is of another class, the typed assignment throws
      // ClassCastException before the null check is reached.
      LoadingView animationAudio = ViewBindings.findChildViewById(rootView, id);
      if (animationAudio == null) {
        break missingId;
      }

      id = R.id.load_bg;
      LinearLayout loadBg = ViewBindings.findChildViewById(rootView, id);
      if (loadBg == null) {
        break missingId;
      }

      // Both views were found; the root cast still requires a FrameLayout.
      return new DialogLoadingBinding((FrameLayout) rootView, animationAudio, loadBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
