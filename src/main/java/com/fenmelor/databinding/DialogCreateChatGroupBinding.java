/*
 * Exposes a binding for the create-group dialog and gives callers direct fields for the checkbox,
 * badge image, avatar, name input, member RecyclerView and the top, middle and bottom
 * ConstraintLayouts. It also gives fields for the two text rows and the left and right layouts
 * with their icons. The concrete subclass builds the instance and passes 21 views to the
 * constructor, which keeps some of them as public final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind. Each uses
 * the same fixed layout id, with DataBindingUtil.getDefaultComponent() used when no component is
 * given.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DialogCreateChatGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;
  @NonNull
  public final ImageView imageBadge;
  @NonNull
  public final ConstraintLayout layoutTop;
  @NonNull
  public final ConstraintLayout layoutMiddle;
  @NonNull
  public final ConstraintLayout layoutBottom;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final RoundedImageView avatar;
  @NonNull
  public final AppCompatEditText nameInput;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final RecyclerView memberList;
  @NonNull
  public final LinearLayout leftLayout;
  @NonNull
  public final ImageView leftIcon;
  @NonNull
  public final LinearLayout rightLayout;
  @NonNull
  public final ImageView rightIcon;

  /**
   * Parameters are matched by position, not by type alone. For example, the three
   * ConstraintLayouts become layoutTop, layoutMiddle and layoutBottom in that order. The second
   * and third TextViews become firstText and secondText, and the fifth TextView becomes
   * subtitleText. Reordering the subclass's arguments would silently swap same-typed views.
   */
  protected DialogCreateChatGroupBinding(Object bindingComponent, View view, int localFieldCount,
      AppCompatCheckBox appCompatCheckBox, TextView textView, ImageView imageView,
      LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView2,
      TextView textView3, TextView textView4, RoundedImageView roundedImageView,
      AppCompatEditText appCompatEditText, TextView textView5, ImageView imageView2,
      RecyclerView recyclerView, LinearLayout linearLayout, ImageView imageView3,
      LinearLayout linearLayout2, ImageView imageView4, TextView textView6, TextView textView7) {
    super(bindingComponent, view, localFieldCount);
    // All fields are assigned after super returns, and every one is final, so each must be set
    // exactly once here.
    this.checkBox = appCompatCheckBox;
    this.imageBadge = imageView;
    this.layoutTop = constraintLayout;
    this.layoutMiddle = constraintLayout2;
    this.layoutBottom = constraintLayout3;
    this.firstText = textView2;
    this.secondText = textView3;
    this.avatar = roundedImageView;
    this.nameInput = appCompatEditText;
    this.subtitleText = textView5;
    this.memberList = recyclerView;
    this.leftLayout = linearLayout;
    this.leftIcon = imageView3;
    this.rightLayout = linearLayout2;
    this.rightIcon = imageView4;
  }

  @NonNull
  public static DialogCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object object) {
    // Passes a null parent and attachToParent false, so the root is returned detached for the
    // caller to add.
    return ViewDataBinding.inflateInternal(inflater, 2131558627, null, false, object);
  }

  @NonNull
  public static DialogCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object object) {
    // Shares its layout id with every other inflate and bind overload here, so all paths produce
    // the same binding type.
    return ViewDataBinding.inflateInternal(inflater, 2131558627, viewGroup, attachToParent, object);
  }

  public static DialogCreateChatGroupBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with the default component so that there is a single
    // bind path.
    return com.fenmelor.databinding.DialogCreateChatGroupBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateChatGroupBinding bind(@NonNull View view, @Nullable Object object) {
    // The cast turns the general result of ViewDataBinding.bind into this dialog's binding type.
    return (DialogCreateChatGroupBinding)bind(object, view, 2131558627);
  }
}
