/*
 * Holds typed references to the views of a level-style screen with a toolbar, a header image, a
 * progress bar, a tab row and a pager. Callers use inflate or bind, which go through
 * ViewDataBinding with one shared integer layout constant. The generated ActivityNobleBindingImpl
 * finds the views and passes them to the protected constructor, which sets the public final fields
 * once.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.view.RtlViewPager;

/**
 * Abstract because the update hooks and view lookup come from ActivityNobleBindingImpl.
 */
public abstract class ActivityNobleBinding extends ViewDataBinding {
    /**
     * Public final fields, each filled once in the constructor from the view the subclass matched.
     */
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final BaseToolBar toolBar;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView expireText;
    @NonNull
    public final TextView currentLevelText;
    @NonNull
    public final TextView nextLevelText;
    @NonNull
    public final TextView upgradeText;
    @NonNull
    public final RtlViewPager viewPager;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The arguments are positional, and most are TextView, so a swap would still compile but would
     * wire up the wrong views. Worked example: expireText is the eighth view parameter, and the
     * subclass passes bindings[7] into it.
     */
    protected ActivityNobleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView badgeImage, ImageView headerImage, ProgressBar progressBar,
            TabLayout tabLayout, BaseToolBar toolBar, TextView progressText,
            TextView tipText, TextView expireText, TextView currentLevelText,
            TextView nextLevelText, TextView nobleNameText,
            TextView upgradeText, RtlViewPager viewPager,
      ImageView backImage,
      TextView countText,
      TextView emptyText,
      TextView leftText,
      TextView rightText,
      TextView subtitleText,
      TextView titleText) {
        // The superclass constructor runs first, and only then can the final fields be assigned.
        // _localFieldCount is 0 because the caller observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
      this.backImage = backImage;
      this.countText = countText;
      this.emptyText = emptyText;
      this.leftText = leftText;
      this.rightText = rightText;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
        this.headerImage = headerImage;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.progressText = progressText;
        this.tipText = tipText;
        this.expireText = expireText;
        this.currentLevelText = currentLevelText;
        this.nextLevelText = nextLevelText;
        this.upgradeText = upgradeText;
        this.viewPager = viewPager;
    }

    /**
     * When attachToRoot is true and root is non-null, the new view is added to root.
     */
    @NonNull
    public static ActivityNobleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNobleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This layout constant must match the other inflate overload and bind.
        return ViewDataBinding.<ActivityNobleBinding>inflateInternal(inflater, 2131558502, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent. The caller is responsible for attaching getRoot().
     */
    @NonNull
    public static ActivityNobleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNobleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityNobleBinding>inflateInternal(inflater, 2131558502, null, false, component);
    }

    /**
     * Uses a view already inflated from this layout.
     */
    public static ActivityNobleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNobleBinding bind(@NonNull View view, @Nullable Object component) {
        // If the view's binding is some other class, this cast throws ClassCastException.
        return (ActivityNobleBinding)ViewDataBinding.bind(component, view, 2131558502);
    }
}
