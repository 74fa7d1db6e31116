/*
 * Exposes the views of item_activity_active_info as final public fields and creates the binding
 * from a layout inflater or an existing root. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass the
 * layout id to ViewDataBinding.inflateInternal or to the mapper-backed bind. A subclass builds the
 * object and supplies every view through the protected constructor, so the fields are set before
 * inflate or bind returns.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.lee.module_base.view.NiceImageView;

/**
 * Binding base for layout item_activity_active_info: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ItemActivityActiveInfoBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ItemActivityActiveInfoBinding extends ViewDataBinding {
  /**
   * Typed as NiceImageView from module_base, so callers get that class's methods without a cast.
   */
  @NonNull
  public final NiceImageView headImage;

  @NonNull
  public final ImageView activeImage;

  /**
   * Held as a LinearLayout so callers can treat it as a container.
   */
  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final LinearLayout roomLayout;

  @NonNull
  public final TextView activeTitleText;

  @NonNull
  public final TextView beginTimeText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView roomTitleText;

  @NonNull
  public final TextView roomUserCountText;

  @NonNull
  public final TextView subscribeCountText;

  @NonNull
  public final TextView surfingText;

  /**
   * Only a subclass can call this, passing the views in this exact parameter order. Reordering or
   * adding parameters needs the same change in the caller's argument list.
   */
  protected ItemActivityActiveInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NiceImageView headImage, ImageView activeImage, LinearLayout rankLayout,
      LinearLayout roomLayout, LinearLayout timeLayout, TextView activeTitleText,
      TextView beginTimeText, TextView endTimeText, TextView nickNameText, TextView roomTitleText,
      TextView roomUserCountText, TextView subscribeCountText, TextView surfingText, View lineTop,
      View lineBottom) {
    // _localFieldCount is the number of observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.activeImage = activeImage;
    this.rankLayout = rankLayout;
    this.roomLayout = roomLayout;
    this.activeTitleText = activeTitleText;
    this.beginTimeText = beginTimeText;
    this.endTimeText = endTimeText;
    this.nickNameText = nickNameText;
    this.roomTitleText = roomTitleText;
    this.roomUserCountText = roomUserCountText;
    this.subscribeCountText = subscribeCountText;
    this.surfingText = surfingText;
  }

  @NonNull
  public static ItemActivityActiveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityActiveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityActiveInfoBinding>inflateInternal(inflater, R.layout.item_activity_active_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityActiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityActiveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach give a detached view with no parent layout params.
    return ViewDataBinding.<ItemActivityActiveInfoBinding>inflateInternal(inflater, R.layout.item_activity_active_info, null, false, component);
  }

  public static ItemActivityActiveInfoBinding bind(@NonNull View view) {
    // Expects a view inflated from item_activity_active_info; the overload below casts the result
    // to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityActiveInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ItemActivityActiveInfoBinding)bind(component, view, R.layout.item_activity_active_info);
  }
}
