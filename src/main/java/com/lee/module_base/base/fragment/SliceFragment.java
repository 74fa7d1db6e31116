/*
 * Builds the fragment from slices. initData binds the activity_slice root and calls onInit. It
 * then takes the slices from createSlices, gives each one the activity, its view and its data, and
 * adds every view to the root. All slices are constrained in one ConstraintSet pass through
 * layoutSlice before onInited runs. The slices kept in sliceList follow the fragment's start,
 * resume, pause and stop callbacks and are destroyed with its view.
 */
package com.lee.module_base.base.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.lee.module_base.R;
import com.lee.module_base.databinding.ActivitySliceBinding;
import com.lee.module_base.base.slice.BaseSlice;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment made of slices, placed in its ConstraintLayout (activity_slice, with the room_space
 * and game_chat_space guides) the way SliceActivity does it. The host activity is of type A.
 */
public abstract class SliceFragment<A extends android.app.Activity> extends BaseFragment {

    /**
     * Holds the slices of the current view only; onDestroyView clears it so a recreated view
     * starts empty.
     */
    private final List<BaseSlice> sliceList = new ArrayList<>();
    private ConstraintLayout rootLayout;

    protected abstract List<BaseSlice> createSlices();

    /**
     * Constrains one slice's view (id sliceId) inside the root layout (id containId).
     */
    protected void layoutSlice(BaseSlice slice, ConstraintSet constraintSet, int sliceId, int containId) {
    }

    protected void onInit() {
    }

    protected void onInited() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_slice;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData(View view) {
        rootLayout = ActivitySliceBinding.bind(view).idRoot;
        onInit();
        // A null list skips all slice setup, but onInited below still runs.
        List<BaseSlice> slices = createSlices();
        if (slices != null) {
            LayoutInflater inflater = LayoutInflater.from(requireActivity());
            // Every slice builds its view and data before any view is added to the root.
            for (BaseSlice slice : slices) {
                slice.setActivity(requireActivity());
                slice.onCreateSliceView(inflater, rootLayout);
                slice.initialData();
            }
            for (BaseSlice slice : slices) {
                rootLayout.addView(slice.getRootView());
                sliceList.add(slice);
            }
            // Cloned after every slice view is in the layout, so the set knows all of them. With
            // the default empty layoutSlice, applyTo leaves the views unconstrained.
            ConstraintSet set = new ConstraintSet();
            set.clone(rootLayout);
            for (BaseSlice slice : slices) {
                layoutSlice(slice, set, slice.getId(), rootLayout.getId());
            }
            set.applyTo(rootLayout);
        }
        onInited();
    }

    public ConstraintLayout getRootView() {
        return rootLayout;
    }

    public List<BaseSlice> getSliceList() {
        return sliceList;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Iterates over a copy, so a slice callback that changes sliceList cannot break the loop.
        for (BaseSlice slice : new ArrayList<>(sliceList)) slice.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        for (BaseSlice slice : new ArrayList<>(sliceList)) slice.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        for (BaseSlice slice : new ArrayList<>(sliceList)) slice.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        for (BaseSlice slice : new ArrayList<>(sliceList)) slice.onStop();
    }

    @Override
    public void onDestroyView() {
        // Slices are destroyed before super.onDestroyView, while their views still sit in the root
        // layout.
        for (BaseSlice slice : new ArrayList<>(sliceList)) slice.onDestroy();
        sliceList.clear();
        super.onDestroyView();
    }
}
