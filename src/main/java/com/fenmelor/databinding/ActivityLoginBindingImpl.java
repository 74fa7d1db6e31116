/*
 * Builds the concrete login binding: mapBindings walks the inflated hierarchy and fills a 26-slot
 * array, with the root at index 0 and every view whose id appears in sViewsWithIds at that id's
 * index. The private constructor casts those slots to the parent's field types, clears the root's
 * tag and registers this binding on the root view. The binding keeps no variables or observed
 * fields, so the dirty flag only records that a rebind was requested and executeBindings just
 * clears it.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;
import com.lee.module_base.view.ClickImageView;
import com.lee.module_base.view.ClickTextView;
import com.opensource.svgaplayer.SVGAImageView;

@SuppressWarnings("unchecked")
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Null because nothing is included, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Example: R.id.btn_tiktok_login maps to 17, so that view lands in bindings[17], which the
        // constructor casts to TextView for btnTiktokLogin. Each index must be unique and below
        // the slot count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363797, 1);
        sViewsWithIds.put(2131363230, 2);
        sViewsWithIds.put(2131365356, 3);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(2131362469, 5);
        sViewsWithIds.put(2131363798, 6);
        sViewsWithIds.put(2131365362, 7);
        sViewsWithIds.put(2131365359, 8);
        sViewsWithIds.put(2131365358, 9);
        sViewsWithIds.put(2131365354, 10);
        sViewsWithIds.put(2131365355, 11);
        sViewsWithIds.put(2131365521, 12);
        sViewsWithIds.put(2131365522, 13);
        sViewsWithIds.put(2131363589, 14);
        sViewsWithIds.put(2131365363, 15);
        sViewsWithIds.put(2131362139, 16);
        sViewsWithIds.put(R.id.btn_tiktok_login, 17);
        sViewsWithIds.put(R.id.cbAgree, 18);
        sViewsWithIds.put(R.id.svgaBg, 19);
        sViewsWithIds.put(R.id.tvAccountLogin, 20);
        sViewsWithIds.put(R.id.tvAgreement, 21);
        sViewsWithIds.put(R.id.tv_facebook_login, 22);
        sViewsWithIds.put(R.id.tv_google_login, 23);
        sViewsWithIds.put(R.id.tvLanguage, 24);
        sViewsWithIds.put(R.id.tv_phone_login, 25);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one root slot plus the 25 indices registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not index order: bindings[16] comes first
        // because agreeCheckBox is the first view parameter.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[16]
            , (EditText) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[4]
            , (SVGAImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (ClickTextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (ClickImageView) bindings[9]
            , (ClickImageView) bindings[8]
            , (ClickImageView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.CheckBox) bindings[18]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that marked the root during mapping, after the root was taken from slot
        // 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so later DataBindingUtil.getBinding or bind calls
        // on it return this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock before requesting the rebind, so the scheduled pass
     * and hasPendingBindings both see it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings, the only methods that change
        // mDirtyFlags after construction.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist; nothing is stored and every id returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * With a local field count of 0 no observable is registered, so nothing reaches this callback
     * to mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind pass has no values to push into views; resetting the flags is its only
        // effect.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
