/*
 * Declares the binding type for a profile completion screen, exposing its views as final fields
 * together with a bindable ThirdBean. The static inflate methods inflate the layout by its numeric
 * resource id, and bind attaches to a view that is already inflated; the overloads without a
 * component use DataBindingUtil's default component. A subclass supplies the views through the
 * constructor and implements setBean, which stores the bean that getBean returns.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.login.bean.ThirdBean;
import com.lee.module_base.view.NiceImageView;

/**
 * Fields are grouped into two sets with similar roles, for example edNickName and nickNameEdit,
 * and every one is a separate reference taken from its own constructor argument.
 */
public abstract class ActivityCompletionBinding extends ViewDataBinding {
  @NonNull
  public final EditText edNickName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout ivConnected;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadEdit;

  @NonNull
  public final NiceImageView ivIcon;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView ivTitle2;

  @NonNull
  public final RelativeLayout layoutGender;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView rgMale;

  @NonNull
  public final TextView rgMale1;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXy;

  /**
   * Set through setBean and returned by getBean; its value may be null.
   */
  @Bindable
  protected ThirdBean mBean;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final FrameLayout genderLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final TextView maleText;

  @NonNull
  public final EditText nickNameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter list is longer than the set of fields; only the parameters whose names match a
   * field are assigned, one to one by name. Arguments must therefore be passed in this exact
   * order, because same-typed neighbours such as edNickName and edPhone would silently swap if
   * reordered.
   */
  protected ActivityCompletionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edNickName, EditText edPhone, ImageView ivClear, LinearLayout ivConnected,
      ImageView ivHead, ImageView imageView1, ImageView ivHeadEdit, NiceImageView ivIcon,
      ImageView ivMale, ImageView imageView2, ImageView ivTitle, TextView ivTitle2,
      RelativeLayout layoutGender, LinearLayout linearLayout, RadioButton radioButton1,
      RadioButton radioButton2, RadioGroup rgGender, RelativeLayout relativeLayout,
      TextView textView1, TextView textView2, TextView rgMale, TextView rgMale1, TextView tvBtn,
      TextView tvHint, TextView tvTitle, TextView textView3, TextView tvXy, TextView textView4,
      TextView textView5, TextView textView6,
      TextView agreementText,
      ImageView arrowIcon,
      ImageView avatarIcon,
      ImageView avatarImage,
      TextView birthdayText,
      ImageView clearIcon,
      ImageView closeIcon,
      ImageView countryImage,
      RadioGroup genderGroup,
      FrameLayout genderLayout,
      TextView hintText,
      FrameLayout inputLayout,
      TextView maleText,
      EditText nickNameEdit,
      EditText phoneEdit,
      TextView submitText,
      TextView titleText) {
    // ViewDataBinding receives the component, root and local field count before the view fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.arrowIcon = arrowIcon;
    this.avatarIcon = avatarIcon;
    this.avatarImage = avatarImage;
    this.birthdayText = birthdayText;
    this.clearIcon = clearIcon;
    this.closeIcon = closeIcon;
    this.countryImage = countryImage;
    this.genderGroup = genderGroup;
    this.genderLayout = genderLayout;
    this.hintText = hintText;
    this.inputLayout = inputLayout;
    this.maleText = maleText;
    this.nickNameEdit = nickNameEdit;
    this.phoneEdit = phoneEdit;
    this.submitText = submitText;
    this.titleText = titleText;
    this.edNickName = edNickName;
    this.edPhone = edPhone;
    this.ivClear = ivClear;
    this.ivConnected = ivConnected;
    this.ivHead = ivHead;
    this.ivHeadEdit = ivHeadEdit;
    this.ivIcon = ivIcon;
    this.ivMale = ivMale;
    this.ivTitle = ivTitle;
    this.ivTitle2 = ivTitle2;
    this.layoutGender = layoutGender;
    this.rgGender = rgGender;
    this.rgMale = rgMale;
    this.rgMale1 = rgMale1;
    this.tvBtn = tvBtn;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.tvXy = tvXy;
  }

  @NonNull
  public static ActivityCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component to the two-argument inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // returned root.
    return ViewDataBinding.<ActivityCompletionBinding>inflateInternal(inflater, 2131558442, null, false, component);
  }

  @NonNull
  public static ActivityCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies the root's layout parameters; when attachToRoot is true, the root is
    // also added to it.
    return ViewDataBinding.<ActivityCompletionBinding>inflateInternal(inflater, 2131558442, root, attachToRoot, component);
  }

  public static ActivityCompletionBinding bind(@NonNull View view) {
    // For a view that is already inflated from this layout, the default component is substituted.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompletionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to the completion binding class.
    return (ActivityCompletionBinding)bind(component, view, 2131558442);
  }

  @Nullable
  public ThirdBean getBean() {
    // Returns the last bean stored through setBean, or null if none was set.
    return mBean;
  }

  /**
   * The implementation must store the bean in mBean and trigger a rebind so any bound views follow
   * it.
   */
  public abstract void setBean(@Nullable ThirdBean bean);
}
