/*
 * Gives typed access to the single RecyclerView of a user profile layout, plus static inflate and
 * bind entry points. Overloads without a component use DataBindingUtil's default one and forward
 * to the deprecated overloads, which pass the same layout number to ViewDataBinding.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentUserProfileBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    /**
     * The concrete subclass passes the root view itself as recyclerView, so list is the layout's
     * root.
     */
    protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = recyclerView;
    }

    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the root is created detached.
        return androidx.databinding.ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, 2131558843, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, 2131558843, root, attachToRoot, bindingComponent);
    }

    public static FragmentUserProfileBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The number here must stay equal to the one passed by both inflate paths.
        return (FragmentUserProfileBinding) bind(bindingComponent, view, 2131558843);
    }
}
