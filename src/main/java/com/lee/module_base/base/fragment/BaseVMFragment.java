/*
 * Inflates the layout through data binding and pairs it with a view model found by reflection from
 * the subclass's type arguments. Both are stored in public fields for subclasses to use in
 * processLogic.
 */
package com.lee.module_base.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lee.module_base.base.mvvm.ViewModelTypes;

/**
 * Fragment with a data-bound layout and its own view model (first type argument). initData(view)
 * then processLogic run when the view is created.
 */
public abstract class BaseVMFragment<VM extends ViewModel, B extends ViewDataBinding> extends BaseFragment {

    public B binding;
    public VM mViewModel;

    protected abstract void processLogic();

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false: the container only supplies layout params, and the root is
        // returned for the caller to attach.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        // The lookup runs only while no view model is held, so a recreated view keeps the same
        // instance. ViewModelProvider(this) scopes it to this fragment, unlike BaseMVVMFragment,
        // which shares the activity's. When no type argument is a ViewModel, mViewModel stays
        // null.
        if (mViewModel == null) {
            Class<VM> cls = ViewModelTypes.find(getClass(), ViewModel.class);
            if (cls != null) mViewModel = new ViewModelProvider(this).get(cls);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        processLogic();
    }
}
