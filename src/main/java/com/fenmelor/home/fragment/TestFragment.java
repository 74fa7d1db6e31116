/*
 * A lazy fragment whose lifecycle hooks are all empty; it only supplies a layout resource, so it
 * shows that layout with no data or behavior.
 */
package com.fenmelor.home.fragment;

import android.view.View;

import com.lee.module_base.base.fragment.BaseLazyVMFragment;

public class TestFragment extends BaseLazyVMFragment {

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected int getLayoutId() {
        return 2131558783;
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void processLogic() {

    }
}
