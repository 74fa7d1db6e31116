package com.lee.module_base.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lee.module_base.base.mvvm.ViewModelTypes;

/**
 * Activity with a plain layout and a view model created from the first type argument (scoped to
 * this activity). initData is optional here; processLogic runs after it.
 */
public abstract class BaseMVVMActivity<VM extends ViewModel> extends BaseActivity {

    public VM mViewModel;

    protected abstract void processLogic();

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        Class<VM> cls = ViewModelTypes.find(getClass(), ViewModel.class);
        if (cls != null) mViewModel = new ViewModelProvider(this).get(cls);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processLogic();
    }
}
