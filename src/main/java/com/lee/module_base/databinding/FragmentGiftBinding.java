/*
 * Binds the fragment_gift layout: a LinearLayout root holding an EmojiIndicatorView under
 * face_indicator and an RtlViewPager under face_viewPager. inflate builds the tree and hands it to
 * bind, which checks both ids and throws if either is missing. A returned binding therefore always
 * holds both views.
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

public final class FragmentGiftBinding implements ViewBinding {
  /**
   * Stored after bind casts the given view to LinearLayout; any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiIndicatorView faceIndicator;

  @NonNull
  public final RtlViewPager faceViewPager;

  private FragmentGiftBinding(@NonNull LinearLayout rootView,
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
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the branch below, so the root is added only on request.
    View root = inflater.inflate(R.layout.fragment_gift, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The lookups run indicator first, then pager. If both are absent, face_indicator is the id
    // reported, because the first null lookup exits the block.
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

      return new FragmentGiftBinding((LinearLayout) rootView, faceIndicator, faceViewPager);
    }
    // The int id becomes its package:type/name string in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
