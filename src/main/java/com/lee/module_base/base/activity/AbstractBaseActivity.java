package com.lee.module_base.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lee.module_base.base.mvp.BasePresenter;
import com.lee.module_base.base.mvp.BaseView;
import com.lee.module_base.base.mvvm.ViewModelTypes;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ToastUtils;

/**
 * MVP activity: the presenter is created from the first type argument and this activity is
 * attached to it as its view until onDestroy. initializeView then initializeData run in onCreate.
 */
public abstract class AbstractBaseActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    public P presenter;

    public abstract void initializeView();

    public abstract void initializeData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) presenter.addView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initializeView();
        initializeData();
    }

    private P createPresenter() {
        Class<P> cls = ViewModelTypes.find(getClass(), BasePresenter.class);
        if (cls == null) return null;
        try {
            return cls.newInstance();
        } catch (Exception e) {
            LogUtils.eTag(TAG, "cannot create presenter " + cls.getName(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.removeView(this);
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void error(int code) {
        LogUtils.eTag(TAG, getClass().getSimpleName() + " error " + code);
    }
}
