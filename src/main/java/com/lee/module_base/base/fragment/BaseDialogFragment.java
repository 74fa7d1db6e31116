/*
 * DialogFragment base whose settings are plain fields read through overridable getters. onCreate
 * fetches the view model from the activity's ViewModelProvider, onCreateView inflates getLayoutId
 * and calls initViews, onViewCreated calls initData, and onStart writes width, height, gravity,
 * dim and animation into the window attributes. Because the window is set up only in onStart, a
 * setter called while the dialog is visible takes effect on its next start. registerEvent and
 * onDestroy keep the EventBus subscription paired with the fragment's life.
 */
package com.lee.module_base.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lee.module_base.base.mvvm.ViewModelTypes;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog fragment with a view model shared with its activity (first type argument). The layout
 * (getLayoutId) goes to initViews when created, initData runs once the view exists, and the window
 * gets size, gravity, dim and animation from the hooks below when the dialog starts.
 */
public abstract class BaseDialogFragment<VM extends ViewModel> extends DialogFragment {

    /**
     * Scoped to the activity, so other fragments of that activity asking for the same class get
     * the same instance.
     */
    public VM mViewModel;
    protected View rootView;
    protected Context mContext;
    /**
     * Defaults: centred, content height, full width from getWidth, and half dim.
     */
    private int gravity = Gravity.CENTER;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private float bgFloat = 0.5f;
    /**
     * Set by registerEvent, so onDestroy unregisters only a subscription this fragment asked for.
     */
    private boolean eventRegistered;
    private boolean canceledOnTouchOutside = true;

    protected abstract int getLayoutId();

    protected void initViews(View view) {
    }

    protected void initData() {
    }

    protected int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Dim behind the dialog, 0 (none) to 1.
     */
    public void setBgFloat(float bgFloat) {
        this.bgFloat = bgFloat;
    }

    protected float getBgAlpha() {
        return bgFloat;
    }

    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    protected int getHeight() {
        return height;
    }

    /**
     * Window height (px or a LayoutParams constant), applied when the dialog starts.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Window animation style; 0 keeps the default.
     */
    protected int getAnimStyle() {
        return 0;
    }

    protected boolean getCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    /**
     * Whether a touch outside the window closes the dialog, applied when the dialog starts.
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept if it was assigned already; otherwise it comes from the type argument, and it stays
        // null when ViewModelTypes.find returns no class.
        if (mViewModel == null) {
            Class<VM> cls = ViewModelTypes.find(getClass(), ViewModel.class);
            if (cls != null) mViewModel = new ViewModelProvider(requireActivity()).get(cls);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature has to come before the dialog gets content, which DialogFragment
        // adds after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // No dialog or no window means there is nothing to size, so the window attributes are left
        // as they are.
        if (dialog == null) return;
        dialog.setCanceledOnTouchOutside(getCanceledOnTouchOutside());
        Window window = dialog.getWindow();
        if (window == null) return;
        // A transparent window background lets the layout's own background and corners show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getWidth();
        lp.height = getHeight();
        lp.gravity = getGravity();
        // From setBgFloat: the default 0.5 darkens what is behind the dialog by half, and 0 leaves
        // it undimmed.
        lp.dimAmount = getBgAlpha();
        int anim = getAnimStyle();
        if (anim != 0) lp.windowAnimations = anim;
        window.setAttributes(lp);
    }

    /**
     * Shows the dialog unless it is already added; state-loss errors are swallowed.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isAdded()) return;
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void closeDialog() {
        if (getDialog() != null && getDialog().isShowing() || isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        eventRegistered = true;
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registerEvent was called; a subscription made some other way is
        // left in place.
        if (eventRegistered && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        eventRegistered = false;
        super.onDestroy();
    }
}
