/*
 * Gives callers typed references to the views of one inflated fragment layout, plus two nested
 * bindings for included item layouts, so views are read through fields instead of repeated
 * lookups. Instances come from the static inflate overloads or from bind on a view that is already
 * inflated. Each overload reaches one of two library entry points with the same fixed layout id,
 * and uses the library's default component when none is passed. The concrete subclass finds the
 * views and hands them to the protected constructor, which only stores them; this class declares
 * no variables or binding logic of its own.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView;
import android.widget.ImageView;
import android.widget.ImageView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.IDTextView;
import com.fenmelor.widget.ThreeMedalView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.view.ClickTextView;
import com.lee.module_base.widget.CountryView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;
import com.lee.module_base.widget.UserHeadImageProfile;

/**
 * Abstract so that only a subclass that knows how the inflated hierarchy maps onto slots can build
 * it. Every field is final and set once in the constructor, so an instance stays tied to the views
 * of a single inflation for its whole life.
 */
public abstract class FragmentMe1Binding extends ViewDataBinding {
  @NonNull
  public final BadgeView badge1;

  @NonNull
  public final ThreeMedalView badge2;

  @NonNull
  public final CountryView countryView;

  @NonNull
  public final RelativeLayout heaven1;

  @NonNull
  public final RelativeLayout heaven1Img;

  @NonNull
  public final RelativeLayout heaven2;

  @NonNull
  public final UserHeadImageProfile headimg;

  @NonNull
  public final TextView labName;

  @NonNull
  public final AppCompatImageView language;

  @NonNull
  public final AppCompatImageView level1;

  @NonNull
  public final AppCompatImageView level1Img;

  @NonNull
  public final AppCompatImageView level2;

  /**
   * Parent of the include whose binding becomes topLevelRichCharm; the subclass resets this view's
   * tag to null once lookup is done.
   */
  @NonNull
  public final LinearLayout ll3;

  /**
   * Parent of the include whose binding becomes minLevelRichCharm; like ll3, its tag is reset to
   * null after lookup.
   */
  @NonNull
  public final RelativeLayout ll4;

  @NonNull
  public final RelativeLayout ll4Img;

  /**
   * Nested binding of the included item layout that sits under ll4. The subclass invalidates it,
   * checks it for pending work, gives it the lifecycle owner and runs it together with this
   * binding.
   */
  @NonNull
  public final ItemLevelRichCharmBinding minLevelRichCharm;

  @NonNull
  public final RelativeLayout moveOp;

  @NonNull
  public final RelativeLayout mtgCity;

  @NonNull
  public final ClickTextView mybagEnter;

  @NonNull
  public final SexAgeView sexAgeView;

  @NonNull
  public final RelativeLayout shareOp;

  @NonNull
  public final ThreeMedalView shuangqinBadge;

  /**
   * Second nested binding of the same included layout, this one under ll3. It keeps dirty state
   * separate from minLevelRichCharm, so a change in one does not mark the other.
   */
  @NonNull
  public final ItemLevelRichCharmBinding topLevelRichCharm;

  @NonNull
  public final TextView tvMoveOp;

  @NonNull
  public final TextView tvMtgCity;

  @NonNull
  public final TextView tvShareOp;

  @NonNull
  public final TextView tvTxtN;

  @NonNull
  public final TextView txt10;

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
  public final TextView txtfen;

  @NonNull
  public final NikeNameTextView userNameTv;

  @NonNull
  public final TextView vieName;

  @NonNull
  public final IDTextView vieOffUid;

  @NonNull
  public final AppCompatImageView vieimg;

  /**
   * From here down, the fields are filled from slots 49 to 81 of the subclass's lookup array, in
   * the same order as their constructor parameters.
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
  public final ImageView iconImageFour;

  @NonNull
  public final ImageView iconImageOne;

  @NonNull
  public final ImageView iconImageThree;

  @NonNull
  public final ImageView iconImageTwo;

  @NonNull
  public final IDTextView idTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final NikeNameTextView nikeNameTextView;

  @NonNull
  public final RelativeLayout relativeLayoutEight;

  @NonNull
  public final RelativeLayout relativeLayoutFive;

  @NonNull
  public final RelativeLayout relativeLayoutFour;

  @NonNull
  public final RelativeLayout relativeLayoutOne;

  @NonNull
  public final RelativeLayout relativeLayoutSeven;

  @NonNull
  public final RelativeLayout relativeLayoutSix;

  @NonNull
  public final RelativeLayout relativeLayoutThree;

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
   * Takes one argument per view slot, in a fixed order that the subclass must match exactly. Many
   * neighbouring parameters share a type, such as TextView or RelativeLayout, so an argument that
   * is one position off still compiles but binds the wrong view. The subclass passes 2 for
   * _localFieldCount, one observed field per nested binding.
   */
  protected FragmentMe1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badge1, Barrier barrier, ThreeMedalView badge2, CountryView countryView,
      RelativeLayout heaven1, RelativeLayout heaven1Img, RelativeLayout heaven2,
      AppCompatImageView imageView5, UserHeadImageProfile headimg, LinearLayout nameLayout,
      TextView labName, AppCompatImageView language, AppCompatImageView level1,
      AppCompatImageView level1Img, AppCompatImageView level2, LinearLayout linearLayout4,
      LinearLayout ll3, RelativeLayout ll4, ShapeLinearLayout shapeLayout, LinearLayout linearLayout,
      LinearLayout linearLayout2, RelativeLayout ll4Img, ItemLevelRichCharmBinding minLevelRichCharm,
      RelativeLayout moveOp, RelativeLayout mtgCity, ClickTextView mybagEnter,
      SexAgeView sexAgeView, RelativeLayout shareOp, ThreeMedalView shuangqinBadge,
      BaseToolBar toolbar, ItemLevelRichCharmBinding topLevelRichCharm, TextView tvMoveOp,
      TextView tvMtgCity, TextView tvShareOp, TextView tvTxtN, TextView txt10, TextView txtHome,
      TextView txtMtngy, ClickTextView txtVie1, ClickTextView txtVie2, ClickTextView txtVie3,
      TextView txtfen, NikeNameTextView userNameTv, TextView descTv, TextView hintTv,
      TextView vieName, IDTextView vieOffUid, AppCompatImageView vieimg,
      BadgeView badgeView,
      TextView clickTextViewFour,
      TextView clickTextViewOne,
      TextView clickTextViewThree,
      TextView clickTextViewTwo,
      ImageView iconImageFour,
      ImageView iconImageOne,
      ImageView iconImageThree,
      ImageView iconImageTwo,
      IDTextView idTextView,
      TextView nameTextView,
      NikeNameTextView nikeNameTextView,
      RelativeLayout relativeLayoutEight,
      RelativeLayout relativeLayoutFive,
      RelativeLayout relativeLayoutFour,
      RelativeLayout relativeLayoutOne,
      RelativeLayout relativeLayoutSeven,
      RelativeLayout relativeLayoutSix,
      RelativeLayout relativeLayoutThree,
      RelativeLayout relativeLayoutTwo,
      TextView textViewEight,
      TextView textViewFive,
      TextView textViewFour,
      TextView textViewNine,
      TextView textViewOne,
      TextView textViewSeven,
      TextView textViewSix,
      TextView textViewThree,
      TextView textViewTwo,
      ThreeMedalView threeMedalView,
      ThreeMedalView threeMedalViewTwo,
      UserHeadImage userHeadImage,
      ImageView verifiedIconImage) {
    // The base constructor must run before anything else. The assignments after it only copy
    // references, so their order has no effect.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.clickTextViewFour = clickTextViewFour;
    this.clickTextViewOne = clickTextViewOne;
    this.clickTextViewThree = clickTextViewThree;
    this.clickTextViewTwo = clickTextViewTwo;
    this.iconImageFour = iconImageFour;
    this.iconImageOne = iconImageOne;
    this.iconImageThree = iconImageThree;
    this.iconImageTwo = iconImageTwo;
    this.idTextView = idTextView;
    this.nameTextView = nameTextView;
    this.nikeNameTextView = nikeNameTextView;
    this.relativeLayoutEight = relativeLayoutEight;
    this.relativeLayoutFive = relativeLayoutFive;
    this.relativeLayoutFour = relativeLayoutFour;
    this.relativeLayoutOne = relativeLayoutOne;
    this.relativeLayoutSeven = relativeLayoutSeven;
    this.relativeLayoutSix = relativeLayoutSix;
    this.relativeLayoutThree = relativeLayoutThree;
    this.relativeLayoutTwo = relativeLayoutTwo;
    this.textViewEight = textViewEight;
    this.textViewFive = textViewFive;
    this.textViewFour = textViewFour;
    this.textViewNine = textViewNine;
    this.textViewOne = textViewOne;
    this.textViewSeven = textViewSeven;
    this.textViewSix = textViewSix;
    this.textViewThree = textViewThree;
    this.textViewTwo = textViewTwo;
    this.threeMedalView = threeMedalView;
    this.threeMedalViewTwo = threeMedalViewTwo;
    this.userHeadImage = userHeadImage;
    this.verifiedIconImage = verifiedIconImage;
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.countryView = countryView;
    this.heaven1 = heaven1;
    this.heaven1Img = heaven1Img;
    this.heaven2 = heaven2;
    this.headimg = headimg;
    this.labName = labName;
    this.language = language;
    this.level1 = level1;
    this.level1Img = level1Img;
    this.level2 = level2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll4Img = ll4Img;
    this.minLevelRichCharm = minLevelRichCharm;
    this.moveOp = moveOp;
    this.mtgCity = mtgCity;
    this.mybagEnter = mybagEnter;
    this.sexAgeView = sexAgeView;
    this.shareOp = shareOp;
    this.shuangqinBadge = shuangqinBadge;
    this.topLevelRichCharm = topLevelRichCharm;
    this.tvMoveOp = tvMoveOp;
    this.tvMtgCity = tvMtgCity;
    this.tvShareOp = tvShareOp;
    this.tvTxtN = tvTxtN;
    this.txt10 = txt10;
    this.txtHome = txtHome;
    this.txtMtngy = txtMtngy;
    this.txtVie1 = txtVie1;
    this.txtVie2 = txtVie2;
    this.txtVie3 = txtVie3;
    this.txtfen = txtfen;
    this.userNameTv = userNameTv;
    this.vieName = vieName;
    this.vieOffUid = vieOffUid;
    this.vieimg = vieimg;
  }

  /**
   * The usual entry point. It picks the process-wide default component and forwards to the
   * four-argument overload. When attachToRoot is true the new hierarchy is added to root; when it
   * is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMe1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fixed layout id through the library and returns the subclass instance that the
   * library builds for it. A null root means nothing is attached and no parent layout parameters
   * apply.
   */
  @Deprecated
  @NonNull
  public static FragmentMe1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMe1Binding>inflateInternal(inflater, 2131558809, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the hierarchy stays detached until a caller adds it to a
   * container.
   */
  @NonNull
  public static FragmentMe1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument overload, but the caller chooses the component; root is fixed to null
   * and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static FragmentMe1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMe1Binding>inflateInternal(inflater, 2131558809, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component. The view is expected to be the root of a hierarchy inflated from this binding's
   * layout.
   */
  public static FragmentMe1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMe1Binding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the base binding type, so the cast narrows it. Using the same
    // layout id as the inflate overloads ties the view to this binding class.
    return (FragmentMe1Binding)bind(component, view, 2131558809);
  }
}
