/*
 * Gives typed access to the item_online_friend layout, exposing its head image view as the one
 * field, and supplies static factories that inflate the layout or attach to an existing view. The
 * short overloads fill in DataBindingUtil's default component and forward to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or bind with R.layout.item_online_friend. The
 * protected constructor receives views that the concrete subclass has already located.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.lee.module_base.widget.UserHeadImageProfile;

public abstract class ItemOnlineFriendBinding extends ViewDataBinding {
  @NonNull
  public final UserHeadImageProfile headImage;

  /**
   * Views arrive in a fixed order that the subclass's casts must follow. A view of the right type
   * in the wrong position still compiles but lands in the wrong parameter.
   */
  protected ItemOnlineFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserHeadImageProfile headImage, AppCompatImageView badgeImage, TextView levelText,
      LinearLayoutCompat infoLayout, TextView nameText, AppCompatImageView iconImage,
      TextView statusText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
  }

  @NonNull
  public static ItemOnlineFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlineFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOnlineFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnlineFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineFriendBinding>inflateInternal(inflater, R.layout.item_online_friend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOnlineFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ItemOnlineFriendBinding>inflateInternal(inflater, R.layout.item_online_friend, null, false, component);
  }

  @Deprecated
  public static ItemOnlineFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOnlineFriendBinding)bind(component, view, R.layout.item_online_friend);
  }
}
