/*
 * Concrete binding for the red packet detail layout: it locates the layout's views by id, hands
 * them to the abstract parent in the parent's constructor order, and tracks a dirty flag for
 * rebinding. mapBindings walks the inflated tree and fills an 18-slot array, using sViewsWithIds
 * to map each view id to its slot. The private constructor then casts each slot to the parent's
 * parameter type. With no variables or observable fields, executeBindings only clears the dirty
 * flag.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.widget.NativeTextView;

public class ActivityRedPacketDetailBindingImpl extends ActivityRedPacketDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array, and slot 0 is left for the
        // root. For example, R.id.contentTv goes to slot 6, which the constructor passes as the
        // parent's senderText parameter. R.id.line goes to slot 13, which is passed as
        // amountDivider and stored as dividerLine.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364842, 1);
        sViewsWithIds.put(2131361983, 2);
        sViewsWithIds.put(2131364939, 3);
        sViewsWithIds.put(2131361976, 4);
        sViewsWithIds.put(2131363987, 5);
        sViewsWithIds.put(R.id.contentTv, 6);
        sViewsWithIds.put(2131361932, 7);
        sViewsWithIds.put(2131362235, 8);
        sViewsWithIds.put(2131361933, 9);
        sViewsWithIds.put(2131362821, 10);
        sViewsWithIds.put(2131364586, 11);
        sViewsWithIds.put(2131364258, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(2131364668, 14);
        sViewsWithIds.put(2131364804, 15);
        sViewsWithIds.put(2131364487, 16);
        sViewsWithIds.put(2131362376, 17);
    }
    @NonNull
    private final ConstraintLayout rootLayout3;

    public ActivityRedPacketDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 has to cover the highest slot used, 17, which holds the record
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRedPacketDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Swapping two
        // casts of the same type would still compile but would bind the wrong views.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (NiceImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (NativeTextView) bindings[6]
            , (RecyclerView) bindings[17]
            , (NativeTextView) bindings[10]
            , (View) bindings[13]
            , (TextView) bindings[5]
            , (NativeTextView) bindings[12]
            , (View) bindings[16]
            , (NativeTextView) bindings[11]
            , (NativeTextView) bindings[14]
            , (NativeTextView) bindings[15]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // Slot 0 holds the root ConstraintLayout. Its tag is cleared, and then setRootTag records
        // this binding on the root so the binding can be found from the view later.
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs once before the
        // first use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 under the lock replaces the initial all-ones value; any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
            // write to the long is never seen half done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so only the flag is cleared. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
