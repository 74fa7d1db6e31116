/*
 * Declares the typed binding for a layout holding a SmartRefreshLayout and a RecyclerView, both
 * exposed as public fields. The short overloads supply DataBindingUtil's default component and
 * forward to the deprecated overloads that take a component. Those overloads call
 * ViewDataBinding.bind or inflateInternal with one fixed layout resource id. The subclass builds
 * the views and hands them to the protected constructor in refresh-layout, recycler-view order.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentApplyMessageBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    protected FragmentApplyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SmartRefreshLayout refreshLayout, RecyclerView recyclerview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        // The lower-case recyclerview parameter feeds the recyclerView field; the subclass passes
        // the view mapped to slot 2.
        this.recyclerView = recyclerview;
    }
    public static FragmentApplyMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentApplyMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentApplyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentApplyMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is to this abstract type; the layout id is the same one the inflate overloads
        // use, so both routes yield the same binding class.
        return (FragmentApplyMessageBinding)bind(component, view, 2131558770);
    }
    @Deprecated
    @NonNull
    public static FragmentApplyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated view to root only when attachToRoot is true; root may be null.
        return ViewDataBinding.<FragmentApplyMessageBinding>inflateInternal(inflater, 2131558770, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentApplyMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller is responsible for adding
        // the returned root to a view hierarchy.
        return ViewDataBinding.<FragmentApplyMessageBinding>inflateInternal(inflater, 2131558770, null, false, component);
    }
}
