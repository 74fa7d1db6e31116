/*
 * Declares the typed binding for a layout with an EmptyView, a SmartRefreshLayout and a
 * RecyclerView, exposing the recycler view and refresh layout as public fields. The short bind and
 * inflate overloads pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads call ViewDataBinding.bind or inflateInternal with one fixed layout resource id. The
 * subclass casts the mapped views and passes them through the protected constructor.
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

import com.fenmelor.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentExploreBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Takes the EmptyView first, then the recycler view and the refresh layout; the subclass
     * passes slots 1, 3 and 2 in that order.
     */
    protected FragmentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EmptyView rclEmptyView, RecyclerView recyclerview, SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerview;
        this.refreshLayout = refreshLayout;
    }
    public static FragmentExploreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentExploreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast target is this abstract type; the layout id matches the inflate overloads, so
        // both routes produce the same binding class.
        return (FragmentExploreBinding)bind(component, view, 2131558775);
    }
    @Deprecated
    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated view to root only when attachToRoot is true; root may be null.
        return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, 2131558775, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller adds the returned root
        // itself.
        return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, 2131558775, null, false, component);
    }
}
