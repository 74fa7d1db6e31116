/*
 * Ties an MVP presenter to a fragment's lifecycle. onCreate builds the presenter by reflection
 * from the type argument when none was set beforehand, then registers the fragment as its view.
 * onDestroy unregisters the fragment before the base teardown. showToast and error fill the
 * BaseView contract with a short toast and a log line.
 */
package com.lee.module_base.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lee.module_base.base.mvp.BasePresenter;
import com.lee.module_base.base.mvp.BaseView;
import com.lee.module_base.base.mvvm.ViewModelTypes;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ToastUtils;

/**
 * MVP fragment: the presenter is created from the first type argument in onCreate and this
 * fragment is attached to it as its view until onDestroy.
 */
public abstract class AbstractBaseFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

    private static final String TAG = "AbstractBaseFragment";

    public P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter assigned before onCreate is kept and not replaced.
        if (presenter == null) {
            Class<P> cls = ViewModelTypes.find(getClass(), BasePresenter.class);
            if (cls != null) {
                try {
                    // Needs a public no-argument constructor; on any failure the error is logged,
                    // presenter stays null and addView is skipped.
                    presenter = cls.newInstance();
                } catch (Exception e) {
                    LogUtils.eTag(TAG, "cannot create presenter " + cls.getName(), e);
                }
            }
        }
        if (presenter != null) presenter.addView(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDestroy() {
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
