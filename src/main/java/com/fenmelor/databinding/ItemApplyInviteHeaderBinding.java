/*
 * Holds the head image and name text of the apply-invite header layout, and offers inflate and
 * bind factories that all resolve to one layout id. ItemApplyInviteHeaderBindingImpl supplies the
 * views in slot order. Both public fields are final and set once in the constructor. Overloads
 * without a component argument defer to DataBindingUtil's default component.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.widget.UserHeadImageProfile;

public abstract class ItemApplyInviteHeaderBinding extends ViewDataBinding {
  @NonNull
  public final UserHeadImageProfile headImage;

  @NonNull
  public final TextView nameText;

  /**
   * The parameter order matches ItemApplyInviteHeaderBindingImpl's casts of slots 1, 2 and 3 in
   * turn.
   */
  protected ItemApplyInviteHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserHeadImageProfile headImage, AppCompatImageView headLevelTag, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemApplyInviteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemApplyInviteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root view gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemApplyInviteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemApplyInviteHeaderBinding>inflateInternal(inflater, 2131558899, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemApplyInviteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemApplyInviteHeaderBinding>inflateInternal(inflater, 2131558899, root, attachToRoot, component);
  }

  public static ItemApplyInviteHeaderBinding bind(@NonNull View view) {
    // Works only on the root of this layout as inflated through data binding, because the layout
    // id is checked against the view's tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApplyInviteHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemApplyInviteHeaderBinding)bind(component, view, 2131558899);
  }
}
