/*
 * Holds typed references to the views of one layout, including its root ConstraintLayout and
 * toolbar, along with static factories that bind an inflated view or inflate the layout first. All
 * factories route to ViewDataBinding.bind or inflateInternal with one layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is passed. The root is exposed as a
 * public field here, so the subclass passes slot 0 through the constructor instead of storing it
 * itself.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.base.custom.BaseToolBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class ActivityMedalDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView medalImage1;

    @NonNull
    public final ImageView medalImage2;

    @NonNull
    public final ImageView medalImage3;

    @NonNull
    public final ImageView medalImage4;

    @NonNull
    public final FrameLayout medalFrame;

    @NonNull
    public final TextView medalNameText;

    @NonNull
    public final ImageView shareIcon1;

    @NonNull
    public final ImageView shareIcon2;

    @NonNull
    public final ImageView shareIcon3;

    @NonNull
    public final ImageView shareIcon4;

    @NonNull
    public final ImageView shareIcon5;

    @NonNull
    public final ImageView shareIcon6;

    @NonNull
    public final SVGAImageView medalAnimation;

    @NonNull
    public final TextView medalDescText;

    @NonNull
    public final BannerViewPager medalBannerPager;

    @NonNull
    public final TextView medalTitleText;

    @NonNull
    public final TextView medalDateText;

    /**
     * The top-level view of the layout, the same object the subclass later retags, reachable here
     * without going through getRoot().
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BaseToolBar toolBar;

    /**
     * Views arrive in the parent's parameter order while the subclass supplies them from scattered
     * indices, so reordering parameters here means reordering its casts too.
     */
    protected ActivityMedalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView medalImage1,
            ImageView medalImage2,
            ImageView medalImage3,
            ImageView medalImage4,
            FrameLayout medalFrame,
            TextView medalNameText,
            LinearLayout shareLayout,
            ImageView shareIcon1,
            ImageView shareIcon2,
            ImageView shareIcon3,
            ImageView shareIcon4,
            ImageView shareIcon5,
            ImageView shareIcon6,
            SVGAImageView medalAnimation,
            TextView medalDescText,
            BannerViewPager medalBannerPager,
            TextView medalTitleText,
            TextView medalDateText,
            ConstraintLayout rootLayout,
            BaseToolBar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.medalImage1 = medalImage1;
        this.medalImage2 = medalImage2;
        this.medalImage3 = medalImage3;
        this.medalImage4 = medalImage4;
        this.medalFrame = medalFrame;
        this.medalNameText = medalNameText;
        this.shareIcon1 = shareIcon1;
        this.shareIcon2 = shareIcon2;
        this.shareIcon3 = shareIcon3;
        this.shareIcon4 = shareIcon4;
        this.shareIcon5 = shareIcon5;
        this.shareIcon6 = shareIcon6;
        this.medalAnimation = medalAnimation;
        this.medalDescText = medalDescText;
        this.medalBannerPager = medalBannerPager;
        this.medalTitleText = medalTitleText;
        this.medalDateText = medalDateText;
        this.rootLayout = rootLayout;
        this.toolBar = toolBar;
    }

    /**
     * Uses the default component, which is null unless one was installed with
     * DataBindingUtil.setDefaultComponent.
     */
    public static ActivityMedalDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root may be null, in which case there is no parent for attachToRoot to attach to.
     */
    @NonNull
    public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil selects the binding class by this layout id, and the cast assumes it selects
     * this type.
     */
    @Deprecated
    public static ActivityMedalDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMedalDetailBinding)bind(component, view, 2131558493);
    }
    @Deprecated
    @NonNull
    public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Uses the same layout id as bind, so inflating and binding give the same type.
        return (ActivityMedalDetailBinding)inflateInternal(inflater, 2131558493, root, attachToRoot, component);
    }
    /**
     * Creates the views without a parent, so the caller attaches the returned root.
     */
    @NonNull
    public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Delegates with a null parent and attachToRoot false.
        return (ActivityMedalDetailBinding)inflateInternal(inflater, 2131558493, null, false, component);
    }
}
