package com.lee.module_base.base.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.lee.module_base.R;
import com.lee.module_base.databinding.ActivitySliceBinding;
import com.lee.module_base.base.event.SoftKeyboardUpEvent;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity made of slices. The layout (activity_slice) is a ConstraintLayout; every slice from
 * createSlices gets this activity, creates its view, initialises, and is placed in that layout,
 * where layoutSlice constrains it. onInit runs before the slices are made, onInited after. The
 * lifecycle calls and new intents are passed on to every slice. When the soft keyboard opens, a
 * SoftKeyboardUpEvent with its height is posted.
 */
public abstract class SliceActivity extends BaseActivity {

    private final List<BaseSlice> sliceList = new ArrayList<>();
    private ConstraintLayout rootLayout;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    private int lastKeyboardHeight;

    /**
     * The slices of this screen, in the order they are placed (later ones draw on top).
     */
    protected abstract List<BaseSlice> createSlices();

    /**
     * Constrains one slice's view (id sliceViewId) in the set that is applied to the root layout.
     */
    protected void layoutSlice(BaseSlice slice, ConstraintSet constraintSet, int sliceViewId) {
    }

    /**
     * Runs before the slices are created.
     */
    protected void onInit() {
    }

    /**
     * Runs after all slices are created and placed.
     */
    protected void onInited() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_slice;
    }

    @Override
    protected void initContentView() {
        ActivitySliceBinding binding = ActivitySliceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rootLayout = binding.idRoot;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        onInit();
        List<BaseSlice> slices = createSlices();
        if (slices != null) {
            for (BaseSlice slice : slices) {
                initSlice(slice);
            }
            for (BaseSlice slice : slices) {
                rootLayout.addView(slice.getRootView());
                sliceList.add(slice);
            }
            applyLayout(slices);
        }
        watchKeyboard();
        onInited();
    }

    /**
     * Gives the slice this activity, creates its view and initialises it (not placed yet).
     */
    @SuppressWarnings("unchecked")
    public void initSlice(BaseSlice slice) {
        slice.setActivity(this);
        slice.onCreateSliceView(LayoutInflater.from(this), rootLayout);
        slice.initialData();
    }

    /**
     * Places an initialised slice in the layout (on top of the others) and constrains it.
     */
    public void addSlice(BaseSlice slice) {
        if (slice == null || sliceList.contains(slice)) return;
        rootLayout.addView(slice.getRootView());
        sliceList.add(slice);
        List<BaseSlice> one = new ArrayList<>();
        one.add(slice);
        applyLayout(one);
    }

    public void removeSlice(BaseSlice slice) {
        if (slice == null || !sliceList.remove(slice)) return;
        rootLayout.removeView(slice.getRootView());
        slice.onDestroy();
    }

    private void applyLayout(List<BaseSlice> slices) {
        ConstraintSet set = new ConstraintSet();
        set.clone(rootLayout);
        for (BaseSlice slice : slices) {
            layoutSlice(slice, set, slice.getId());
        }
        set.applyTo(rootLayout);
    }

    public List<BaseSlice> getSliceList() {
        return sliceList;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    private void watchKeyboard() {
        final View decor = getWindow().getDecorView();
        keyboardListener = () -> {
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            int height = decor.getRootView().getHeight() - visible.bottom;
            // Less than 100dp is the navigation bar, not a keyboard.
            if (height > ScreenUtil.dp2px(100)) {
                if (height != lastKeyboardHeight) {
                    lastKeyboardHeight = height;
                    EventBus.getDefault().post(new SoftKeyboardUpEvent(height));
                }
            } else {
                lastKeyboardHeight = 0;
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (BaseSlice slice : new ArrayList<>(sliceList)) {
            slice.onNewIntent();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (BaseSlice slice : new ArrayList<>(sliceList)) {
            slice.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (BaseSlice slice : new ArrayList<>(sliceList)) {
            slice.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (BaseSlice slice : new ArrayList<>(sliceList)) {
            slice.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (BaseSlice slice : new ArrayList<>(sliceList)) {
            slice.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        if (keyboardListener != null) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            keyboardListener = null;
        }
        for (BaseSlice slice : new ArrayList<>(sliceList)) {
            slice.onDestroy();
        }
        sliceList.clear();
        super.onDestroy();
    }
}
