/*
 * Declares the child views of one large layout as public fields and the static ways to get a
 * binding for it, by inflating the layout or wrapping a view already inflated from it. The
 * protected constructor takes a long positional list of views and assigns the fields from it.
 * Named fields take the argument of the same name, while several numbered image fields take an
 * argument with a different number. All inflate and bind overloads end in a ViewDataBinding call
 * with the constant 2131559236. The non-deprecated overloads only add DataBindingUtil's default
 * component.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.widget.IDTextView;
import com.fenmelor.widget.MarqueeTextView;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.waveview.YPWaveView;
import com.lee.module_base.widget.CountryView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class LayoutVideoLivePkBinding extends ViewDataBinding {
  /**
   * Each field is final and written once in the constructor. Numbered fields are matched to
   * arguments as noted there, not always by equal number.
   */
  @NonNull
  public final SVGAImageView svgaImageView1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final UserHeadImage userHeadImage1;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final NikeNameTextView nikeNameTextView1;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * waveView1 and waveView2 are YPWaveView fields assigned from the arguments of the same names.
   */
  @NonNull
  public final YPWaveView waveView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final NiceImageView niceImageView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final UserHeadImage userHeadImage2;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * constraintLayout1 and constraintLayout2 are the only ConstraintLayout fields, and they take
   * the arguments with matching names.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final NikeNameTextView nikeNameTextView2;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final YPWaveView waveView2;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final SVGAImageView svgaImageView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final IDTextView idTextView;

  @NonNull
  public final MarqueeTextView marqueeTextView;

  /**
   * Typed only as View, as are layoutPkUser, pkLeftBadge and pkRightBadge, so callers need a cast
   * for anything widget-specific.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView finishPkText;

  @NonNull
  public final ImageView ivBlueBg;

  @NonNull
  public final ImageView ivHostMvp;

  @NonNull
  public final ImageView ivHostRankEmpty;

  @NonNull
  public final ImageView ivOtherMvp;

  @NonNull
  public final ImageView ivOtherRankEmpty;

  @NonNull
  public final ImageView ivPkFollow;

  @NonNull
  public final ImageView ivPkLock;

  @NonNull
  public final ImageView ivPkResult;

  @NonNull
  public final ImageView ivPkRoomHead;

  @NonNull
  public final ImageView ivPrettyId;

  @NonNull
  public final View layoutPkUser;

  @NonNull
  public final LinearLayout llHostRank;

  @NonNull
  public final LinearLayout llOtherRank;

  @NonNull
  public final LinearLayout llRedProgress;

  /**
   * One of four SVGAImageView fields, with svgaImageView1, svgaImageView2 and pkStartSvga; none is
   * started or given content in this class.
   */
  @NonNull
  public final SVGAImageView pkAnimSvga;

  @NonNull
  public final ImageView pkCloseImage;

  /**
   * One of eight FrameLayout fields, with frameLayout1, frameLayout2, pkInfoLayout,
   * pkMatchingLayout, pkProgressLayout, pkPunishLayout and pkResultLayout; each takes the argument
   * of the same name.
   */
  @NonNull
  public final FrameLayout pkEffectContainer;

  @NonNull
  public final ImageView pkIconImage;

  @NonNull
  public final FrameLayout pkInfoLayout;

  @NonNull
  public final View pkLeftBadge;

  @NonNull
  public final ImageView pkLeftImage;

  /**
   * Both lists are plain RecyclerView fields with no adapter or layout manager set in this class.
   */
  @NonNull
  public final RecyclerView pkLeftList;

  @NonNull
  public final FrameLayout pkMatchingLayout;

  @NonNull
  public final TextView pkOverText;

  @NonNull
  public final FrameLayout pkProgressLayout;

  @NonNull
  public final FrameLayout pkPunishLayout;

  @NonNull
  public final ImageView pkResultImage;

  @NonNull
  public final FrameLayout pkResultLayout;

  @NonNull
  public final View pkRightBadge;

  @NonNull
  public final ImageView pkRightImage;

  @NonNull
  public final RecyclerView pkRightList;

  @NonNull
  public final SVGAImageView pkStartSvga;

  @NonNull
  public final TextView pkTipText;

  @NonNull
  public final TextView tvBlueScore;

  @NonNull
  public final IDTextView tvPkRoomId;

  @NonNull
  public final TextView tvPkRoomTitle;

  @NonNull
  public final TextView tvRedScore;

  /**
   * Arguments are positional, and from imageView2 on the numbered parameters carry a numbering
   * that differs from the numbered fields, so callers must follow this parameter list and not the
   * field names. For example, the eleventh argument, named imageView3, ends up in field
   * imageView2.
   */
  protected LayoutVideoLivePkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView svgaImageView1, ImageView imageView1, CountryView countryView, TextView textView1,
      UserHeadImage userHeadImage1, RelativeLayout relativeLayout1, FrameLayout frameLayout1,
      NikeNameTextView nikeNameTextView1, LinearLayout linearLayout1, YPWaveView waveView1,
      ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
      NiceImageView niceImageView, ImageView imageView7, ImageView imageView8,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
      UserHeadImage userHeadImage2, RelativeLayout relativeLayout2, FrameLayout frameLayout2,
      ConstraintLayout constraintLayout1, NikeNameTextView nikeNameTextView2,
      LinearLayout linearLayout5, YPWaveView waveView2, ImageView imageView9,
      ConstraintLayout constraintLayout2, TextView textView2, ImageView imageView10,
      ImageView imageView11, ImageView imageView12, ImageView imageView13,
      SVGAImageView svgaImageView2, TextView textView3, FrameLayout frameLayout3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      IDTextView idTextView, TextView textView8, MarqueeTextView marqueeTextView,
      ImageView imageView14, View view,
      TextView finishPkText,
      ImageView ivBlueBg,
      ImageView ivHostMvp,
      ImageView ivHostRankEmpty,
      ImageView ivOtherMvp,
      ImageView ivOtherRankEmpty,
      ImageView ivPkFollow,
      ImageView ivPkLock,
      ImageView ivPkResult,
      ImageView ivPkRoomHead,
      ImageView ivPrettyId,
      View layoutPkUser,
      LinearLayout llHostRank,
      LinearLayout llOtherRank,
      LinearLayout llRedProgress,
      SVGAImageView pkAnimSvga,
      ImageView pkCloseImage,
      FrameLayout pkEffectContainer,
      ImageView pkIconImage,
      FrameLayout pkInfoLayout,
      View pkLeftBadge,
      ImageView pkLeftImage,
      RecyclerView pkLeftList,
      FrameLayout pkMatchingLayout,
      TextView pkOverText,
      FrameLayout pkProgressLayout,
      FrameLayout pkPunishLayout,
      ImageView pkResultImage,
      FrameLayout pkResultLayout,
      View pkRightBadge,
      ImageView pkRightImage,
      RecyclerView pkRightList,
      SVGAImageView pkStartSvga,
      TextView pkTipText,
      TextView tvBlueScore,
      IDTextView tvPkRoomId,
      TextView tvPkRoomTitle,
      TextView tvRedScore) {
    // The named fields are assigned first, each from the argument of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.finishPkText = finishPkText;
    this.ivBlueBg = ivBlueBg;
    this.ivHostMvp = ivHostMvp;
    this.ivHostRankEmpty = ivHostRankEmpty;
    this.ivOtherMvp = ivOtherMvp;
    this.ivOtherRankEmpty = ivOtherRankEmpty;
    this.ivPkFollow = ivPkFollow;
    this.ivPkLock = ivPkLock;
    this.ivPkResult = ivPkResult;
    this.ivPkRoomHead = ivPkRoomHead;
    this.ivPrettyId = ivPrettyId;
    this.layoutPkUser = layoutPkUser;
    this.llHostRank = llHostRank;
    this.llOtherRank = llOtherRank;
    this.llRedProgress = llRedProgress;
    this.pkAnimSvga = pkAnimSvga;
    this.pkCloseImage = pkCloseImage;
    this.pkEffectContainer = pkEffectContainer;
    this.pkIconImage = pkIconImage;
    this.pkInfoLayout = pkInfoLayout;
    this.pkLeftBadge = pkLeftBadge;
    this.pkLeftImage = pkLeftImage;
    this.pkLeftList = pkLeftList;
    this.pkMatchingLayout = pkMatchingLayout;
    this.pkOverText = pkOverText;
    this.pkProgressLayout = pkProgressLayout;
    this.pkPunishLayout = pkPunishLayout;
    this.pkResultImage = pkResultImage;
    this.pkResultLayout = pkResultLayout;
    this.pkRightBadge = pkRightBadge;
    this.pkRightImage = pkRightImage;
    this.pkRightList = pkRightList;
    this.pkStartSvga = pkStartSvga;
    this.pkTipText = pkTipText;
    this.tvBlueScore = tvBlueScore;
    this.tvPkRoomId = tvPkRoomId;
    this.tvPkRoomTitle = tvPkRoomTitle;
    this.tvRedScore = tvRedScore;
    // The numbered fields follow; svgaImageView1, imageView1, textView1 and the other pairs with
    // equal numbers map directly.
    this.svgaImageView1 = svgaImageView1;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.userHeadImage1 = userHeadImage1;
    this.relativeLayout1 = relativeLayout1;
    this.frameLayout1 = frameLayout1;
    this.nikeNameTextView1 = nikeNameTextView1;
    this.linearLayout1 = linearLayout1;
    this.waveView1 = waveView1;
    // From here the image numbers shift: field imageView2 takes argument imageView3, and
    // imageView3 to imageView5 likewise take arguments numbered one higher.
    this.imageView2 = imageView3;
    this.imageView3 = imageView4;
    this.imageView4 = imageView5;
    this.imageView5 = imageView6;
    this.niceImageView = niceImageView;
    // Field imageView6 takes argument imageView8, two higher than its own number.
    this.imageView6 = imageView8;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.userHeadImage2 = userHeadImage2;
    this.relativeLayout2 = relativeLayout2;
    this.frameLayout2 = frameLayout2;
    this.constraintLayout1 = constraintLayout1;
    this.nikeNameTextView2 = nikeNameTextView2;
    this.linearLayout5 = linearLayout5;
    this.waveView2 = waveView2;
    // Field imageView7 takes argument imageView9.
    this.imageView7 = imageView9;
    this.constraintLayout2 = constraintLayout2;
    this.textView2 = textView2;
    // Fields imageView8 to imageView11 take arguments imageView10 to imageView13, again two
    // higher.
    this.imageView8 = imageView10;
    this.imageView9 = imageView11;
    this.imageView10 = imageView12;
    this.imageView11 = imageView13;
    this.svgaImageView2 = svgaImageView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.idTextView = idTextView;
    this.marqueeTextView = marqueeTextView;
    this.view = view;
  }

  @NonNull
  public static LayoutVideoLivePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the parent supplies layout parameters and receives the
    // view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVideoLivePkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated view is detached and has no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVideoLivePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path reaches inflateInternal with 2131559236, and bind below uses the same
    // constant, so changing it in one place but not the others makes them disagree.
    return ViewDataBinding.<LayoutVideoLivePkBinding>inflateInternal(inflater, 2131559236, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutVideoLivePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutVideoLivePkBinding>inflateInternal(inflater, 2131559236, null, false, bindingComponent);
  }

  public static LayoutVideoLivePkBinding bind(@NonNull View view) {
    // Wraps a view already inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoLivePkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the library returns this binding type for the given view and constant.
    return (LayoutVideoLivePkBinding)bind(bindingComponent, view, 2131559236);
  }
}
