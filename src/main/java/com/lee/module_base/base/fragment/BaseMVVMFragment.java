package com.lee.module_base.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lee.module_base.base.mvvm.ViewModelTypes;

/**
 * Fragment with a plain layout and a view model shared with its activity (first type argument),
 * so sibling fragments see the same state. initData(view) then processLogic run when the view is
 * created.
 */
public abstract class BaseMVVMFragment<VM extends ViewModel> extends BaseFragment {

    public VM mViewModel;

    protected abstract void processLogic();

    @Override
    protected void initData(View view) {
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        if (mViewModel == null) {
            Class<VM> cls = ViewModelTypes.find(getClass(), ViewModel.class);
            if (cls != null) mViewModel = new ViewModelProvider(requireActivity()).get(cls);
        }
        return super.createContentView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        processLogic();
    }
}
