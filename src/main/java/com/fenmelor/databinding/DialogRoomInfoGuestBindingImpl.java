/*
 * Builds the concrete binding for dialog_room_info_guest. mapBindings scans the inflated tree into
 * a 27-entry array, with the root at slot 0 and each id-mapped view at the slot sViewsWithIds
 * gives it, and the private constructor casts those slots into the base constructor. The root is
 * kept in mboundView0 and used here only to clear its tag. mDirtyFlags is the only mutable state:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it, each under
 * the object's lock.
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
 * Binding for layout dialog_room_info_guest. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class DialogRoomInfoGuestBindingImpl extends DialogRoomInfoGuestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.accountText, 1);
        sViewsWithIds.put(R.id.actionLayout, 2);
        sViewsWithIds.put(R.id.ageText, 3);
        sViewsWithIds.put(R.id.avatarCircle, 4);
        sViewsWithIds.put(R.id.avatarIv, 5);
        sViewsWithIds.put(R.id.badgeIcon, 6);
        sViewsWithIds.put(R.id.cityText, 7);
        sViewsWithIds.put(R.id.contentLayout, 8);
        sViewsWithIds.put(R.id.countText, 9);
        sViewsWithIds.put(R.id.crownIcon, 10);
        sViewsWithIds.put(R.id.familyLayout, 11);
        sViewsWithIds.put(R.id.footerText, 12);
        sViewsWithIds.put(R.id.genderIcon, 13);
        sViewsWithIds.put(R.id.giftText, 14);
        sViewsWithIds.put(R.id.idText, 15);
        sViewsWithIds.put(R.id.infoLayout, 16);
        sViewsWithIds.put(R.id.levelIcon, 17);
        // levelView's slot 18 is also its position among the base constructor's view parameters.
        // No base field takes slot 0 in this layout, so slots and positions match one to one.
        sViewsWithIds.put(R.id.levelView, 18);
        sViewsWithIds.put(R.id.lineView, 19);
        sViewsWithIds.put(R.id.medalIcon, 20);
        sViewsWithIds.put(R.id.nameText, 21);
        sViewsWithIds.put(R.id.nickText, 22);
        sViewsWithIds.put(R.id.reportText, 23);
        sViewsWithIds.put(R.id.sexText, 24);
        sViewsWithIds.put(R.id.signatureText, 25);
        sViewsWithIds.put(R.id.vipIcon, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public DialogRoomInfoGuestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is slot 0 for the root plus the 26 ids above. An id added to sViewsWithIds needs this
        // count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private DialogRoomInfoGuestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order. A view whose XML class differs, such as a
        // TextView under avatarIv, fails its ImageView cast with ClassCastException when the
        // binding is built.
        super(bindingComponent, root, 0
            , (com.fenmelor.widget.IDTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.fenmelor.widget.LevelView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            );
        // The root is cast to LinearLayout, so the layout's root element must be a LinearLayout or
        // a subclass of it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, so hasPendingBindings is true until the first
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The -1 from the field initializer is replaced by 0x1 in the constructor; either
            // non-zero value means pending.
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
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
