/*
 * Builds the binding for room_item_room_member. The public constructor has mapBindings walk the
 * inflated tree and put each view whose id is in sViewsWithIds into the slot the map gives, with
 * the root in slot 0. The private constructor casts the slots to the field types and hands them to
 * the base class in slot order, then tags the root and calls invalidateAll.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding for layout room_item_room_member. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class RoomItemRoomMemberBindingImpl extends RoomItemRoomMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.avatarFrame, 1);
        sViewsWithIds.put(R.id.badgeIcon, 2);
        sViewsWithIds.put(R.id.frameIcon, 3);
        sViewsWithIds.put(R.id.giftIcon, 4);
        sViewsWithIds.put(R.id.head_image, 5);
        sViewsWithIds.put(R.id.levelView, 6);
        sViewsWithIds.put(R.id.medal_icon, 7);
        sViewsWithIds.put(R.id.muteIcon, 8);
        sViewsWithIds.put(R.id.nameText, 9);
        sViewsWithIds.put(R.id.nicknameText, 10);
        sViewsWithIds.put(R.id.seatLayout, 11);
        sViewsWithIds.put(R.id.statusText, 12);
        sViewsWithIds.put(R.id.subtitleText, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public RoomItemRoomMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 ids in the map; the count has to cover the highest slot
        // number the map uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RoomItemRoomMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches the type of the base field it fills, so a layout that puts another
        // view class at one of these ids throws ClassCastException here; the 0 means no observed
        // objects, which is why onFieldChange only returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.lee.module_base.widget.UserHeadImageRv) bindings[5]
            , (com.fenmelor.widget.LevelView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // The layout's outer view must be a LinearLayout for this cast to work.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit, as no variable or observed field has one of its own; this
            // replaces the starting -1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Called on the rebind that invalidateAll asked for; once the flag is 0,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
