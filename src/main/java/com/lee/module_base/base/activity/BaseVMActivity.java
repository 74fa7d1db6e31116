package com.lee.module_base.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lee.module_base.base.mvvm.ViewModelTypes;

/**
 * Activity with a data-bound layout and a view model. The binding comes from getLayoutId(), the
 * view model from the first type argument (scoped to this activity). Order in onCreate: binding
 * and view model, initData, then processLogic.
 */
public abstract class BaseVMActivity<VM extends ViewModel, B extends ViewDataBinding> extends BaseActivity {

    public B binding;
    public VM mViewModel;

    /**
     * Builds the screen: views, observers and the first loads; runs after initData.
     */
    protected abstract void processLogic();

    @Override
    protected void initContentView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        mViewModel = createViewModel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processLogic();
    }

    protected VM createViewModel() {
        Class<VM> cls = ViewModelTypes.find(getClass(), ViewModel.class);
        return cls == null ? null : new ViewModelProvider(this).get(cls);
    }
}
