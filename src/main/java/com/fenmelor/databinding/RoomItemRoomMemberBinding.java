/*
 * Declares the views of room_item_room_member that screen code uses, and the static ways to get a
 * binding for that layout. The inflate methods inflate the layout through inflateInternal, and the
 * bind methods wrap a view already inflated from it. Both reach the generated mapper, which builds
 * RoomItemRoomMemberBindingImpl, and that class passes the views it found to the protected
 * constructor to fill these final fields.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.fenmelor.widget.LevelView;
import com.lee.module_base.widget.UserHeadImageRv;

/**
 * Binding base for layout room_item_room_member: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * RoomItemRoomMemberBindingImpl fills the fields from the views it finds by id.
 */
public abstract class RoomItemRoomMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView frameIcon;

  @NonNull
  public final ImageView giftIcon;

  /**
   * A view class from the base module; the Impl casts its slot to this type, so another class at
   * that id in the layout fails as soon as the binding is built.
   */
  @NonNull
  public final UserHeadImageRv headImage;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final FrameLayout seatLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The view arguments arrive in the Impl's slot order 1 to 13, so adding or moving a field means
   * changing both lists together; _localFieldCount is the number of observed objects, which the
   * Impl passes as 0.
   */
  protected RoomItemRoomMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarFrame, ImageView badgeIcon, ImageView frameIcon, ImageView giftIcon,
      UserHeadImageRv headImage, LevelView levelView, ImageView micIcon, ImageView muteIcon,
      TextView nameText, TextView nicknameText, FrameLayout seatLayout, TextView statusText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarFrame = avatarFrame;
    this.badgeIcon = badgeIcon;
    this.frameIcon = frameIcon;
    this.giftIcon = giftIcon;
    this.headImage = headImage;
    this.levelView = levelView;
    this.micIcon = micIcon;
    this.muteIcon = muteIcon;
    this.nameText = nameText;
    this.nicknameText = nicknameText;
    this.seatLayout = seatLayout;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static RoomItemRoomMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomItemRoomMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies LayoutParams for the layout's outer view.
    return ViewDataBinding.<RoomItemRoomMemberBinding>inflateInternal(inflater, R.layout.room_item_room_member, root, attachToRoot, component);
  }

  @NonNull
  public static RoomItemRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomItemRoomMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the outer view's layout_ attributes get no LayoutParams; inside a
    // list, use the form that takes the parent with attachToRoot false.
    return ViewDataBinding.<RoomItemRoomMemberBinding>inflateInternal(inflater, R.layout.room_item_room_member, null, false, component);
  }

  public static RoomItemRoomMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomItemRoomMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (RoomItemRoomMemberBinding)bind(component, view, R.layout.room_item_room_member);
  }
}
