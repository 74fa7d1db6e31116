/*
 * Links one inflated layout to its twelve child views and only records whether a rebind is
 * pending, as no variables or observable fields are bound. The public constructor has mapBindings
 * fill a thirteen-slot array guided by sViewsWithIds. The private constructor casts slots 1 to 12
 * into the parent's fields, keeps slot 0 as the FrameLayout rootLayout and clears its tag. It then
 * registers the root and calls invalidateAll. invalidateAll, executeBindings and
 * hasPendingBindings each read or write dirtyFlags under the instance lock.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class LayoutLiveHostLeaveBindingImpl extends LayoutLiveHostLeaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys mix literal constants and R.id fields. Each value is the slot the matching view
        // takes, and slots 1 to 12 each appear once.
        sViewsWithIds.put(2131363691, 1);
        sViewsWithIds.put(2131364394, 2);
        sViewsWithIds.put(2131361973, 3);
        sViewsWithIds.put(R.id.iv_soul_gem_icon, 4);
        sViewsWithIds.put(R.id.wave_volume_view, 5);
        sViewsWithIds.put(R.id.iv_room_mic_image_time, 6);
        sViewsWithIds.put(R.id.iv_room_mic_image, 7);
        sViewsWithIds.put(R.id.lotty_special_gif, 8);
        sViewsWithIds.put(R.id.iv_room_mic_result, 9);
        sViewsWithIds.put(2131363982, 10);
        sViewsWithIds.put(2131364038, 11);
        sViewsWithIds.put(2131364077, 12);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long dirtyFlags = -1;

    public LayoutLiveHostLeaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: slot 0 for rootLayout plus the twelve keyed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13
                , sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private LayoutLiveHostLeaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 3 goes to userHeadImage, slot 7
        // to svgaImageView1 and slot 6 to svgaImageView2. Changing a slot number means updating
        // the cast here too.
        super(bindingComponent, root, 0
                , (com.lee.module_base.widget.UserHeadImage) bindings[3]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[7]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[8]
                , (com.lee.module_base.widget.NikeNameTextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.lee.module_base.view.waveview.YPWaveView) bindings[5]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
