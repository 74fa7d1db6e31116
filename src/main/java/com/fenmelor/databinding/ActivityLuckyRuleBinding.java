/*
 * Exposes the toolbar view of one layout together with the static factories that create the
 * binding, either by binding an inflated view or by inflating the layout first. Each factory ends
 * in ViewDataBinding.bind or inflateInternal with one fixed layout id, and a missing component
 * defaults to DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityLuckyRuleBinding extends ViewDataBinding {
    @NonNull
    public final BaseToolBar toolBar;

    /**
     * Stores the toolbar passed by the subclass, while _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ActivityLuckyRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  BaseToolBar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
    }

    public static ActivityLuckyRuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLuckyRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLuckyRuleBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets DataBindingUtil pick this binding type for the view, which the cast
        // depends on.
        return (ActivityLuckyRuleBinding)bind(component, view, 2131558489);
    }
    @Deprecated
    @NonNull
    public static ActivityLuckyRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        return (ActivityLuckyRuleBinding)inflateInternal(inflater, 2131558489, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLuckyRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached anywhere until the caller
        // places it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLuckyRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLuckyRuleBinding)inflateInternal(inflater, 2131558489, null, false, component);
    }
}
