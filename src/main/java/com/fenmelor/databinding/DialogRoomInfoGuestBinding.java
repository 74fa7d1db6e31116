/*
 * Holds typed references to the 26 views of layout dialog_room_info_guest, among them the app
 * widgets IDTextView and LevelView and one field typed as plain View. It offers static factories
 * that inflate that layout or attach to an already inflated view. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in the base class bind, both with
 * R.layout.dialog_room_info_guest, and each non-deprecated form fills in
 * DataBindingUtil.getDefaultComponent(). The root view has no field here; callers reach it through
 * getRoot().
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
import com.fenmelor.widget.IDTextView;
import com.fenmelor.widget.LevelView;

/**
 * Binding base for layout dialog_room_info_guest: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogRoomInfoGuestBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogRoomInfoGuestBinding extends ViewDataBinding {
  /**
   * Typed as the app's IDTextView, so the view under accountText in the XML must be that class or
   * a subclass of it, or the Impl's cast fails when the binding is built.
   */
  @NonNull
  public final IDTextView accountText;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView avatarCircle;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView crownIcon;

  @NonNull
  public final FrameLayout familyLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final FrameLayout infoLayout;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final LevelView levelView;

  /**
   * Declared as plain View, so only View methods are available without a cast, and any view class
   * under lineView in the XML is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Views arrive in alphabetical field order and are kept as given. Neighbours often share a type,
   * as avatarCircle, avatarIv and badgeIcon are all ImageView, so a swapped argument in the Impl
   * still compiles and binds the wrong view.
   */
  protected DialogRoomInfoGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IDTextView accountText, FrameLayout actionLayout, TextView ageText, ImageView avatarCircle,
      ImageView avatarIv, ImageView badgeIcon, TextView cityText, FrameLayout contentLayout,
      TextView countText, ImageView crownIcon, FrameLayout familyLayout, TextView footerText,
      ImageView genderIcon, TextView giftText, TextView idText, FrameLayout infoLayout,
      ImageView levelIcon, LevelView levelView, View lineView, ImageView medalIcon,
      TextView nameText, TextView nickText, TextView reportText, TextView sexText,
      TextView signatureText, ImageView vipIcon) {
    // _localFieldCount is 0 from the Impl, as no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountText = accountText;
    this.actionLayout = actionLayout;
    this.ageText = ageText;
    this.avatarCircle = avatarCircle;
    this.avatarIv = avatarIv;
    this.badgeIcon = badgeIcon;
    this.cityText = cityText;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.crownIcon = crownIcon;
    this.familyLayout = familyLayout;
    this.footerText = footerText;
    this.genderIcon = genderIcon;
    this.giftText = giftText;
    this.idText = idText;
    this.infoLayout = infoLayout;
    this.levelIcon = levelIcon;
    this.levelView = levelView;
    this.lineView = lineView;
    this.medalIcon = medalIcon;
    this.nameText = nameText;
    this.nickText = nickText;
    this.reportText = reportText;
    this.sexText = sexText;
    this.signatureText = signatureText;
    this.vipIcon = vipIcon;
  }

  /**
   * attachToRoot true also adds the inflated view to root; false uses root only for the root's
   * layout params.
   */
  @NonNull
  public static DialogRoomInfoGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomInfoGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomInfoGuestBinding>inflateInternal(inflater, R.layout.dialog_room_info_guest, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static DialogRoomInfoGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomInfoGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomInfoGuestBinding>inflateInternal(inflater, R.layout.dialog_room_info_guest, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_room_info_guest instead of inflating it again.
   */
  public static DialogRoomInfoGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomInfoGuestBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogRoomInfoGuestBinding)bind(component, view, R.layout.dialog_room_info_guest);
  }
}
