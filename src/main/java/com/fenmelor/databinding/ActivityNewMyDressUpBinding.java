/*
 * Holds typed references to the views of a dress-up layout, including a preview head, name views,
 * tabs, a pager and purchase texts. Callers get an instance through inflate or bind. Both go
 * through ViewDataBinding using one shared integer layout constant, and that constant must match
 * in all three calls. The generated ActivityNewMyDressUpBindingImpl collects the views and hands
 * them to the protected constructor, which assigns the public final fields once.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.widget.MinSpacingTabLayout;
import com.fenmelor.widget.UserNameView;
import com.lee.module_base.view.RtlViewPager;
import com.lee.module_base.widget.UserHeadImage;
import com.lee.module_base.widget.UserHeadImageProfile;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract because the binding-update hooks live in the generated ActivityNewMyDressUpBindingImpl,
 * which also supplies the views.
 */
public abstract class ActivityNewMyDressUpBinding extends ViewDataBinding {
    /**
     * Each public field is final and is set only in the constructor, from the view that the
     * subclass matched by id.
     */
    @NonNull
    public final UserNameView nameView;
    @NonNull
    public final TextView secondActionText;
    @NonNull
    public final LinearLayout secondActionLayout;
    @NonNull
    public final TextView firstActionText;
    @NonNull
    public final LinearLayout firstActionLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final UserHeadImage headImage;
    @NonNull
    public final RoundedImageView headFrameImage;
    @NonNull
    public final UserHeadImage previewHeadImage;
    @NonNull
    public final RoundedImageView previewFrameImage;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final MinSpacingTabLayout tabLayout;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView buyText;
    @NonNull
    public final UserNameView previewNameView;
    @NonNull
    public final RtlViewPager viewPager;

    /**
     * These later fields are assigned first in the constructor. Because each is final and set
     * once, the assignment order has no effect.
     */
    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final FrameLayout gameCoinLayout;

    @NonNull
    public final UserNameView otherNameView;

    @NonNull
    public final UserHeadImageProfile petHeadImage;

    @NonNull
    public final TextView resetText;

    @NonNull
    public final ImageView roundHeadImage;

    @NonNull
    public final ImageView roundPetImage;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final RelativeLayout previewLayout;

    /**
     * Several parameters share a type, such as the RelativeLayout run, so the order of the
     * arguments is what decides which view each field gets. The subclass must keep the same order.
     * Worked example: infoLayout is the third RelativeLayout parameter, and the subclass passes
     * bindings[15] into that position.
     */
    protected ActivityNewMyDressUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            UserNameView nameView, TextView secondActionText, LinearLayout secondActionLayout,
            TextView firstActionText, LinearLayout firstActionLayout, ImageView backImage, UserHeadImage headImage,
            RoundedImageView headFrameImage, UserHeadImage previewHeadImage,
            RoundedImageView previewFrameImage, RelativeLayout userLayout, RelativeLayout previewLayout, RelativeLayout infoLayout, RelativeLayout headLayout,
            RelativeLayout tabContainer, MinSpacingTabLayout tabLayout, RelativeLayout titleBar,
            TextView saveText, TextView coinText, TextView priceText, TextView countText,
            TextView buyText, UserNameView previewNameView, RtlViewPager viewPager,
      FrameLayout bottomLayout,
      FrameLayout gameCoinLayout,
      UserNameView otherNameView,
      UserHeadImageProfile petHeadImage,
      TextView resetText,
      ImageView roundHeadImage,
      ImageView roundPetImage,
      TextView tipText,
      TextView titleText) {
        // The superclass constructor must run before any field is assigned. The caller gives
        // _localFieldCount as 0 because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
      this.bottomLayout = bottomLayout;
      this.gameCoinLayout = gameCoinLayout;
      this.otherNameView = otherNameView;
      this.petHeadImage = petHeadImage;
      this.resetText = resetText;
      this.roundHeadImage = roundHeadImage;
      this.roundPetImage = roundPetImage;
      this.tipText = tipText;
      this.titleText = titleText;
      this.headLayout = headLayout;
      this.previewLayout = previewLayout;
        this.nameView = nameView;
        this.secondActionText = secondActionText;
        this.secondActionLayout = secondActionLayout;
        this.firstActionText = firstActionText;
        this.firstActionLayout = firstActionLayout;
        this.backImage = backImage;
        this.headImage = headImage;
        this.headFrameImage = headFrameImage;
        this.previewHeadImage = previewHeadImage;
        this.previewFrameImage = previewFrameImage;
        this.infoLayout = infoLayout;
        this.tabLayout = tabLayout;
        this.saveText = saveText;
        this.coinText = coinText;
        this.priceText = priceText;
        this.countText = countText;
        this.buyText = buyText;
        this.previewNameView = previewNameView;
        this.viewPager = viewPager;
    }

    /**
     * Typical entry point from an adapter or fragment. When attachToRoot is true and root is
     * non-null, the inflated view is added to root.
     */
    @NonNull
    public static ActivityNewMyDressUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewMyDressUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This layout constant must be the same as in the other inflate overload and in bind.
        return ViewDataBinding.<ActivityNewMyDressUpBinding>inflateInternal(inflater, 2131558501, root, attachToRoot, component);
    }

    /**
     * Creates the view tree with no parent. The caller attaches getRoot() itself, for example
     * through setContentView.
     */
    @NonNull
    public static ActivityNewMyDressUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated because it takes an explicit component, while the non-deprecated overloads pass
     * DataBindingUtil's default.
     */
    @Deprecated
    @NonNull
    public static ActivityNewMyDressUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityNewMyDressUpBinding>inflateInternal(inflater, 2131558501, null, false, component);
    }

    /**
     * Binds an already-inflated view from this layout instead of creating a new one.
     */
    public static ActivityNewMyDressUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewMyDressUpBinding bind(@NonNull View view, @Nullable Object component) {
        // If the binding the library returns for the view is a different class, this cast throws
        // ClassCastException.
        return (ActivityNewMyDressUpBinding)ViewDataBinding.bind(component, view, 2131558501);
    }
}
