/*
 * Declares the typed view holder for the rank head layout: three FerrisTopView fields fixed at
 * construction, plus static factories that either inflate R.layout.view_ferris_rank_head or wrap a
 * view already inflated from it. The shorter factories fill in DataBindingUtil's default component
 * and forward to the component-taking overloads, which hand the work to ViewDataBinding; the
 * concrete subclass built there supplies the three views.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.ferris.view.FerrisTopView;
import com.fenmelor.room.R;

public abstract class ViewFerrisRankHeadBinding extends ViewDataBinding {
  @NonNull
  public final FerrisTopView firstTopView;

  @NonNull
  public final FerrisTopView secondTopView;

  @NonNull
  public final FerrisTopView thirdTopView;

  /**
   * Receives the three views already looked up by the subclass and keeps them as final fields; the
   * local field count goes to ViewDataBinding unchanged.
   */
  protected ViewFerrisRankHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FerrisTopView firstTopView, FerrisTopView secondTopView, FerrisTopView thirdTopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTopView = firstTopView;
    this.secondTopView = secondTopView;
    this.thirdTopView = thirdTopView;
  }

  @NonNull
  public static ViewFerrisRankHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ViewFerrisRankHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and attaches it only when attachToRoot is
    // true; root may be null.
    return ViewDataBinding.<ViewFerrisRankHeadBinding>inflateInternal(inflater, R.layout.view_ferris_rank_head, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFerrisRankHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ViewFerrisRankHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned binding's root
    // view itself.
    return ViewDataBinding.<ViewFerrisRankHeadBinding>inflateInternal(inflater, R.layout.view_ferris_rank_head, null, false, component);
  }

  @NonNull
  public static ViewFerrisRankHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unused")
  public static ViewFerrisRankHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for a view inflated from this layout; the cast
    // relies on that layout id producing this binding type.
    return (ViewFerrisRankHeadBinding)bind(component, view, R.layout.view_ferris_rank_head);
  }
}
