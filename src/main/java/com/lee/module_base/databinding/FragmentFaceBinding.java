/*
 * Binds the fragment_face layout: a LinearLayout root holding an EmojiIndicatorView and an
 * RtlViewPager. inflate builds the tree and hands it to bind, which checks both ids and throws if
 * either is missing. A returned binding therefore always holds both views.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;
import com.lee.module_base.view.RtlViewPager;
import com.lee.module_base.view.emoji.EmojiIndicatorView;

public final class FragmentFaceBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout before storing it, so only a LinearLayout root
   * binds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiIndicatorView faceIndicator;

  @NonNull
  public final RtlViewPager faceViewPager;

  private FragmentFaceBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiIndicatorView faceIndicator, @NonNull RtlViewPager faceViewPager) {
    this.rootView = rootView;
    this.faceIndicator = faceIndicator;
    this.faceViewPager = faceViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root's layout params unset by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the branch below is the only attach step.
    View root = inflater.inflate(R.layout.fragment_face, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The indicator is checked before the pager, so if both are missing the message names
    // face_indicator. If the indicator is present and the pager is missing, it names
    // face_viewPager.
    missingId: {
      id = R.id.face_indicator;
      EmojiIndicatorView faceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (faceIndicator == null) {
        break missingId;
      }

      id = R.id.face_viewPager;
      RtlViewPager faceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (faceViewPager == null) {
        break missingId;
      }

      return new FragmentFaceBinding((LinearLayout) rootView, faceIndicator, faceViewPager);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
