/*
 * Declares the typed binding for one fragment layout, exposing its root ConstraintLayout and a set
 * of static factories. The short bind and inflate overloads fill in DataBindingUtil's default
 * component and forward to the deprecated overloads that take an explicit component. As a result,
 * every path ends in ViewDataBinding.bind or inflateInternal with the same fixed layout resource
 * id. The concrete subclass creates the views and passes them up through the protected
 * constructor.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragementRechargeBinding extends ViewDataBinding {
    /**
     * Root of the layout, assigned once in the constructor from the value the subclass casts out
     * of its mapped view array.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    protected FragementRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerview, SmartRefreshLayout refreshLayout, ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    public static FragementRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragementRechargeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragementRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragementRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as the inflate paths, so binding an existing view and inflating
        // a fresh one produce the same binding type; the cast relies on that id.
        return (FragementRechargeBinding)bind(component, view, 2131558769);
    }
    @Deprecated
    @NonNull
    public static FragementRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout into root, attaching it only when attachToRoot is true, and
        // returns the binding created for it.
        return ViewDataBinding.<FragementRechargeBinding>inflateInternal(inflater, 2131558769, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragementRechargeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated unattached and the caller places
        // the returned root.
        return ViewDataBinding.<FragementRechargeBinding>inflateInternal(inflater, 2131558769, null, false, component);
    }
}
