/*
 * Tracks whether a data-bound fragment is really on screen and reports changes. Every lifecycle,
 * hidden or page-hint callback calls dispatchVisible, which recomputes visibility. It fires
 * onFragmentFirstVisible once per view and onFragmentVisibleChange on each change, then passes the
 * check down to child BaseLazyVMFragments so nested pages follow their parent. The view model is
 * scoped to this fragment, not the activity. onDestroyView reports the fragment invisible and
 * resets the state, so a recreated view loads again.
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lee.module_base.base.mvvm.ViewModelTypes;

/**
 * Lazily loading fragment with a data-bound layout and a view model of its own.
 * initData(view) and processLogic run when the view is created; onFragmentFirstVisible() runs the first time
 * the fragment becomes visible to the user (resumed, not hidden, current page, parent visible),
 * onFragmentVisibleChange(boolean) on every change of that visibility.
 */
public abstract class BaseLazyVMFragment<VM extends ViewModel, VDB extends ViewDataBinding> extends BaseFragment {

    public VDB binding;
    public VM mViewModel;
    /**
     * Gates dispatching: callbacks that arrive before onViewCreated or after onDestroyView are
     * ignored.
     */
    private boolean viewCreated;
    private boolean firstVisible = true;
    /**
     * Last reported visibility; only a change from it fires callbacks.
     */
    private boolean currentVisible;

    protected void processLogic() {
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        if (mViewModel == null) {
            Class<VM> cls = ViewModelTypes.find(getClass(), ViewModel.class);
            // Owned by this fragment, so the model outlives view recreation and is not shared with
            // sibling fragments.
            if (cls != null) mViewModel = new ViewModelProvider(this).get(cls);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        processLogic();
        // Set after processLogic, so the first visibility callbacks see a filled view.
        viewCreated = true;
        dispatchVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisible();
    }

    @Override
    public void onDestroyView() {
        if (currentVisible) {
            currentVisible = false;
            onFragmentVisibleChange(false);
        }
        viewCreated = false;
        // A new view has to be filled again.
        firstVisible = true;
        super.onDestroyView();
    }

    private boolean isVisibleToUserNow() {
        // If the fragment's own state says not visible, it stops here; otherwise only the direct
        // parent's hidden flag and hint are checked, not those of ancestors further up.
        if (!isResumed() || isHidden() || !getUserVisibleHint()) return false;
        Fragment parent = getParentFragment();
        return parent == null || (!parent.isHidden() && parent.getUserVisibleHint());
    }

    private void dispatchVisible() {
        if (!viewCreated) return;
        boolean visible = isVisibleToUserNow();
        // Example: after onResume has made the fragment visible, a later setUserVisibleHint(true)
        // also computes true and returns here, so the callbacks fire only once.
        if (visible == currentVisible) return;
        currentVisible = visible;
        if (visible && firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
        // Children recompute against the parent's new state; a child that its own hint or hidden
        // flag keeps invisible reports nothing.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseLazyVMFragment) ((BaseLazyVMFragment<?, ?>) child).dispatchVisible();
        }
    }
}
