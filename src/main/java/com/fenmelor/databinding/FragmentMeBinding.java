/*
 * Gives callers typed, non-null references to the views of a second fragment layout, plus two
 * nested bindings of the same included item layout, so views are read through fields instead of
 * lookups. It is built the same way as FragmentMe1Binding: every static inflate and bind overload
 * reaches the library with one fixed layout id, using the default component when none is passed,
 * and the library's concrete subclass hands the views it finds to the protected constructor. Its
 * fields differ from FragmentMe1Binding's in number and in type, so the two classes cannot be
 * swapped for each other even where field names match.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.home.view.SemiBTextView;
import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.IDTextView;
import com.fenmelor.widget.ThreeMedalView;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.view.ClickTextView;
import com.lee.module_base.widget.CountryView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;
import com.lee.module_base.widget.UserHeadImageProfile;

/**
 * Every field is final and set only in the constructor, so an instance stays tied to the views of
 * a single inflation.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badge1;

  @NonNull
  public final ThreeMedalView badge2;

  @NonNull
  public final CountryView countryView;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final UserHeadImageProfile headimg;

  @NonNull
  public final ImageView imGenderPr;

  @NonNull
  public final ImageView imWise;

  /**
   * Typed as ImageView here, while the field of the same name in FragmentMe1Binding is an
   * AppCompatImageView. Code shared between the two bindings can rely only on the ImageView type.
   */
  @NonNull
  public final ImageView language;

  /**
   * Also an ImageView here but an AppCompatImageView in FragmentMe1Binding, so the same type limit
   * applies to shared code.
   */
  @NonNull
  public final ImageView level2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final RelativeLayout ll5Img;

  @NonNull
  public final RelativeLayout ll5Jd;

  /**
   * One of two nested bindings of the same included layout. Each keeps its own state, so updating
   * topLevelRichCharm leaves this one untouched.
   */
  @NonNull
  public final ItemLevelRichCharmBinding minLevelRichCharm;

  @NonNull
  public final TextView myHomeTv;

  @NonNull
  public final ClickTextView mybagEnter;

  @NonNull
  public final SexAgeView sexAgeView;

  @NonNull
  public final TextView shareOpTv;

  @NonNull
  public final ThreeMedalView shuangqinBadge;

  /**
   * The other nested binding of that same included layout, held apart from minLevelRichCharm.
   */
  @NonNull
  public final ItemLevelRichCharmBinding topLevelRichCharm;

  @NonNull
  public final TextView tvHyme;

  @NonNull
  public final TextView tvJiCount;

  @NonNull
  public final TextView tvTxtN;

  @NonNull
  public final TextView tvZb;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtMtngy;

  @NonNull
  public final ClickTextView txtVie1;

  @NonNull
  public final ClickTextView txtVie2;

  @NonNull
  public final ClickTextView txtVie3;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final NikeNameTextView userNameTv;

  @NonNull
  public final TextView vieName;

  @NonNull
  public final IDTextView vieOffUid;

  @NonNull
  public final ImageView vieimg;

  /**
   * The constructor assigns the fields from here down first. Assignment order has no effect,
   * because each step is a plain reference copy.
   */
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final TextView clickTextViewFour;

  @NonNull
  public final TextView clickTextViewOne;

  @NonNull
  public final TextView clickTextViewThree;

  @NonNull
  public final TextView clickTextViewTwo;

  @NonNull
  public final IDTextView idTextView;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final NikeNameTextView nikeNameTextView;

  @NonNull
  public final RelativeLayout relativeLayoutOne;

  @NonNull
  public final RelativeLayout relativeLayoutTwo;

  @NonNull
  public final TextView textViewEight;

  @NonNull
  public final TextView textViewFive;

  @NonNull
  public final TextView textViewFour;

  @NonNull
  public final TextView textViewNine;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewSeven;

  @NonNull
  public final TextView textViewSix;

  @NonNull
  public final TextView textViewTen;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final ThreeMedalView threeMedalView;

  @NonNull
  public final ThreeMedalView threeMedalViewTwo;

  @NonNull
  public final UserHeadImage userHeadImage;

  @NonNull
  public final ImageView verifiedIconImage;

  /**
   * Parameter order is the contract with the subclass that builds this object. Many neighbouring
   * parameters share a type, such as TextView, ImageView or ClickTextView, so an argument placed
   * one position off still compiles but binds the wrong view.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badge1, Barrier barrier, ThreeMedalView badge2, CountryView countryView,
      TextView labName, TextView langOnline, TextView gradeTv, ImageView imageView6,
      ImageView imageView7, ImageView imageView8, UserHeadImageProfile headimg,
      LinearLayout nameLayout, TextView titleTv, ImageView imGenderPr, ImageView imWise,
      ImageView language, ImageView level2, ConstraintLayout constraintLayout3,
      LinearLayout ll3, RelativeLayout ll5Img, Guideline guideline,
      Guideline guideline2, LinearLayout linearLayout, LinearLayout linearLayout2,
      RelativeLayout ll5Jd, ItemLevelRichCharmBinding minLevelRichCharm, TextView level1Num,
      TextView myHomeTv, ClickTextView mybagEnter, SexAgeView sexAgeView, TextView shareOpTv,
      ThreeMedalView shuangqinBadge, BaseToolBar toolbar, ItemLevelRichCharmBinding topLevelRichCharm,
      TextView tvHyme, TextView tvJiCount, TextView tvTxtN, TextView tvZb,
      TextView tvExtra, TextView txtHome, TextView txtMtngy, ClickTextView txtVie1,
      ClickTextView txtVie2, ClickTextView txtVie3, TextView txt10,
      NikeNameTextView userNameTv, SemiBTextView userUersTv, TextView vieName,
      TextView txtfen, IDTextView vieOffUid, ImageView vieimg,
      BadgeView badgeView,
      TextView clickTextViewFour,
      TextView clickTextViewOne,
      TextView clickTextViewThree,
      TextView clickTextViewTwo,
      IDTextView idTextView,
      ImageView imageFour,
      ImageView imageOne,
      ImageView imageThree,
      ImageView imageTwo,
      TextView nameTextView,
      NikeNameTextView nikeNameTextView,
      RelativeLayout relativeLayoutOne,
      RelativeLayout relativeLayoutTwo,
      TextView textViewEight,
      TextView textViewFive,
      TextView textViewFour,
      TextView textViewNine,
      TextView textViewOne,
      TextView textViewSeven,
      TextView textViewSix,
      TextView textViewTen,
      TextView textViewThree,
      TextView textViewTwo,
      ThreeMedalView threeMedalView,
      ThreeMedalView threeMedalViewTwo,
      UserHeadImage userHeadImage,
      ImageView verifiedIconImage) {
    // The base constructor has to run first; it receives the local field count that sizes the
    // observed-field table the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.clickTextViewFour = clickTextViewFour;
    this.clickTextViewOne = clickTextViewOne;
    this.clickTextViewThree = clickTextViewThree;
    this.clickTextViewTwo = clickTextViewTwo;
    this.idTextView = idTextView;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.nameTextView = nameTextView;
    this.nikeNameTextView = nikeNameTextView;
    this.relativeLayoutOne = relativeLayoutOne;
    this.relativeLayoutTwo = relativeLayoutTwo;
    this.textViewEight = textViewEight;
    this.textViewFive = textViewFive;
    this.textViewFour = textViewFour;
    this.textViewNine = textViewNine;
    this.textViewOne = textViewOne;
    this.textViewSeven = textViewSeven;
    this.textViewSix = textViewSix;
    this.textViewTen = textViewTen;
    this.textViewThree = textViewThree;
    this.textViewTwo = textViewTwo;
    this.threeMedalView = threeMedalView;
    this.threeMedalViewTwo = threeMedalViewTwo;
    this.userHeadImage = userHeadImage;
    this.verifiedIconImage = verifiedIconImage;
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.countryView = countryView;
    this.gradeTv = gradeTv;
    this.headimg = headimg;
    this.imGenderPr = imGenderPr;
    this.imWise = imWise;
    this.language = language;
    this.level2 = level2;
    this.ll3 = ll3;
    this.ll5Img = ll5Img;
    this.ll5Jd = ll5Jd;
    this.minLevelRichCharm = minLevelRichCharm;
    this.myHomeTv = myHomeTv;
    this.mybagEnter = mybagEnter;
    this.sexAgeView = sexAgeView;
    this.shareOpTv = shareOpTv;
    this.shuangqinBadge = shuangqinBadge;
    this.topLevelRichCharm = topLevelRichCharm;
    this.tvHyme = tvHyme;
    this.tvJiCount = tvJiCount;
    this.tvTxtN = tvTxtN;
    this.tvZb = tvZb;
    this.txtHome = txtHome;
    this.txtMtngy = txtMtngy;
    this.txtVie1 = txtVie1;
    this.txtVie2 = txtVie2;
    this.txtVie3 = txtVie3;
    this.txt10 = txt10;
    this.userNameTv = userNameTv;
    this.vieName = vieName;
    this.vieOffUid = vieOffUid;
    this.vieimg = vieimg;
  }

  /**
   * The usual entry point: it fills in the default component and forwards. With attachToRoot
   * false, root only supplies layout parameters and the hierarchy is not added to it.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fixed layout id through the library and returns the subclass instance that the
   * library builds for it; a null root means nothing is attached.
   */
  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, 2131558808, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the hierarchy stays detached until a caller adds it to a
   * container.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument overload, but with a component chosen by the caller; root is fixed to
   * null and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, 2131558808, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view is expected to
   * be the root of a hierarchy inflated from this binding's layout.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base binding type, so the cast narrows it. The layout id here must
    // stay equal to the one in the inflate overloads so that both paths produce this binding
    // class.
    return (FragmentMeBinding)bind(component, view, 2131558808);
  }
}
