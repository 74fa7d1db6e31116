/*
 * Declares the binding type for a layout holding a SmartTabLayout, a BaseToolBar and an
 * RtlViewPager. It offers static factories that inflate that layout or bind a view to it. Each
 * factory uses one layout id and ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * and the subclass supplies the views through the protected constructor.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.view.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivityRelatedBinding extends ViewDataBinding {

    /**
     * The subclass supplies the tab layout, toolbar and pager by position, in that order.
     */
    protected ActivityRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartTabLayout tabLayout, BaseToolBar toolbar, RtlViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRelatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRelatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the layout is added to root; otherwise root only lends layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, 2131558523, root, attachToRoot, component);
    }

    public static ActivityRelatedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static ActivityRelatedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view is the root of this layout.
        return (ActivityRelatedBinding) ViewDataBinding.bind(component, view, 2131558523);
    }

    @NonNull
    public static ActivityRelatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRelatedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with no attach gives a detached root view.
        return (ActivityRelatedBinding) ViewDataBinding.inflateInternal(inflater, 2131558523, null, false, component);
    }
}
