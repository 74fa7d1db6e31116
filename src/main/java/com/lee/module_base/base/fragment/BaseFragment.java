package com.lee.module_base.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: inflates getLayoutId() and hands the view to initData.
 * registerEvent() subscribes the fragment to EventBus until it is destroyed.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private boolean eventRegistered;

    protected abstract int getLayoutId();

    /**
     * Finds the views; runs once the view is created.
     */
    protected abstract void initData(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    /**
     * Creates the fragment's view; bases with data binding replace it.
     */
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(view);
    }

    public void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        eventRegistered = true;
    }

    public void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        eventRegistered = false;
    }

    /**
     * True once the fragment is no longer usable: not added, detached, or its activity finishing.
     */
    public boolean isFinish() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || isDetached();
    }

    @Override
    public void onDestroy() {
        if (eventRegistered) unregisterEvent();
        super.onDestroy();
    }
}
