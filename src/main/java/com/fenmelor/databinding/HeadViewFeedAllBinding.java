/*
 * Exposes four views of a feed header layout, namely a RecyclerView and three containers, together
 * with static inflate and bind entry points. Overloads without a component use DataBindingUtil's
 * default one and forward to deprecated overloads that pass the same layout number to
 * ViewDataBinding.
 */
package com.fenmelor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeadViewFeedAllBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final LinearLayoutCompat compatContainer;

    /**
     * Field names do not follow parameter names: linearContainer takes the LinearLayout parameter
     * named textView, and compatContainer takes the LinearLayoutCompat parameter named toolBar.
     * Arguments are positional, so the subclass must pass them in this order.
     */
    protected HeadViewFeedAllBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , RelativeLayout relativeLayout
            , LinearLayout textView
            , LinearLayoutCompat toolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = recyclerView;
        this.relativeContainer = relativeLayout;
        this.linearContainer = textView;
        this.compatContainer = toolBar;
    }

    @NonNull
    public static HeadViewFeedAllBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeadViewFeedAllBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Creates the view tree without a parent and does not attach it.
        return androidx.databinding.ViewDataBinding.<HeadViewFeedAllBinding>inflateInternal(inflater, 2131558880, null, false, bindingComponent);
    }

    @NonNull
    public static HeadViewFeedAllBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeadViewFeedAllBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A parent given with attachToRoot false still lets the root's layout parameters be
        // resolved.
        return androidx.databinding.ViewDataBinding.<HeadViewFeedAllBinding>inflateInternal(inflater, 2131558880, root, attachToRoot, bindingComponent);
    }

    public static HeadViewFeedAllBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeadViewFeedAllBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The number must stay equal to the one used by both inflate paths.
        return (HeadViewFeedAllBinding) bind(bindingComponent, view, 2131558880);
    }
}
