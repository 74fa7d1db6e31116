package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Base binding for the profile completion screen. It exposes the views as fields and holds one
 * bindable ThirdBean.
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
   * Stays null until setBean is called; the concrete binding reads it.
   */
  @Bindable
  protected ThirdBean mBean;

  /**
   * Parameters are positional and must match the order in which the concrete class passes its
   * bindings entries. Several neighbouring parameters share a type, so a swap compiles but binds
   * the wrong view.
   */
  protected ActivityCompletionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edNickName, EditText edPhone, ImageView ivClear, LinearLayout ivConnected,
      ImageView ivHead, ImageView imageView1, ImageView ivHeadEdit, NiceImageView ivIcon,
      ImageView ivMale, ImageView imageView2, ImageView ivTitle, TextView ivTitle2,
      RelativeLayout layoutGender, LinearLayout linearLayout, RadioButton radioButton1,
      RadioButton radioButton2, RadioGroup rgGender, RelativeLayout relativeLayout,
      TextView textView1, TextView textView2, TextView rgMale, TextView rgMale1, TextView tvBtn,
      TextView tvHint, TextView tvTitle, TextView textView3, TextView tvXy, TextView textView4,
      TextView textView5, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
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
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The same layout number is used by every
    // inflate and bind overload here.
    return ViewDataBinding.<ActivityCompletionBinding>inflateInternal(inflater, 2131558442, null, false, component);
  }

  @NonNull
  public static ActivityCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompletionBinding>inflateInternal(inflater, 2131558442, root, attachToRoot, component);
  }

  public static ActivityCompletionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompletionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout without inflating.
    return (ActivityCompletionBinding)bind(component, view, 2131558442);
  }

  @Nullable
  public ThirdBean getBean() {
    return mBean;
  }

  /**
   * Abstract; the concrete binding decides how a new bean reaches the views.
   */
  public abstract void setBean(@Nullable ThirdBean bean);
}
