/*
 * Declares fields for three switches, two divider views and a toolbar of one layout, plus static
 * factories that bind an existing view or inflate the layout. Every factory reaches
 * ViewDataBinding.bind or inflateInternal with one fixed layout id, defaulting the component to
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.base.custom.BaseToolBar;

public abstract class ActivityMessageAssistantBinding extends ViewDataBinding {
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final Switch switch1;

    @NonNull
    public final Switch switch2;

    @NonNull
    public final Switch switch3;

    @NonNull
    public final BaseToolBar toolBar;

    /**
     * Fills the final fields from the views the subclass located, and _localFieldCount, which the
     * subclass sets to 0, goes to ViewDataBinding.
     */
    protected ActivityMessageAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider1,
            View divider2,
            Switch switch1,
            Switch switch2,
            Switch switch3,
            BaseToolBar toolBar,
            TextView textView9,
            TextView textView10,
            TextView textView11,
            TextView messageTips3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.toolBar = toolBar;
    }

    /**
     * Binds an inflated view with the default component, which is null unless set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static ActivityMessageAssistantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageAssistantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMessageAssistantBinding bind(@NonNull View view, @Nullable Object component) {
        // DataBindingUtil uses this layout id to pick the binding class, which the cast assumes is
        // this one.
        return (ActivityMessageAssistantBinding)bind(component, view, 2131558495);
    }
    @Deprecated
    @NonNull
    public static ActivityMessageAssistantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds together with the same id, so either path returns this type.
        return (ActivityMessageAssistantBinding)inflateInternal(inflater, 2131558495, root,
        attachToRoot, component);
    }
    @NonNull
    public static ActivityMessageAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMessageAssistantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null as the parent and false for attachToRoot.
        return (ActivityMessageAssistantBinding)inflateInternal(inflater, 2131558495, null, false, component);
    }
}
