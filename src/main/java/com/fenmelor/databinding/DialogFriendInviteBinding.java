/*
 * Holds typed references to a friend-invite dialog's close image, confirm button and input field,
 * and offers static inflate and bind entry points for its layout. The plain overloads add
 * DataBindingUtil's default component and delegate to deprecated overloads that carry the fixed
 * layout id. A concrete subclass must pass the located views to the protected constructor, which
 * keeps three of them under names that differ from its parameters.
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

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogFriendInviteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ShapeEditText inviteInput;

  /**
   * The arguments are renamed as stored: closeImage from ivClose, confirmButton from shapeTextView
   * and inviteInput from bgView, which is a ShapeEditText despite its name.
   */
  protected DialogFriendInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, ShapeTextView shapeTextView, ShapeEditText bgView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = ivClose;
    this.confirmButton = shapeTextView;
    this.inviteInput = bgView;
  }

  @NonNull
  public static DialogFriendInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which stays null until one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFriendInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFriendInviteBinding bind(@NonNull View view) {
    // Expects a view inflated from this same layout, since the binding is chosen by the fixed
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFriendInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end here or in the two-argument overload below with the same layout
    // id, and inflateInternal returns the binding registered for that layout.
    return ViewDataBinding.inflateInternal(inflater, 2131558644, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFriendInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFriendInviteBinding>inflateInternal(inflater, 2131558644, null, false, component);
  }

  @Deprecated
  public static DialogFriendInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding registered for this layout id extends
    // DialogFriendInviteBinding.
    return (DialogFriendInviteBinding)bind(component, view, 2131558644);
  }
}
