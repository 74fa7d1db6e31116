/*
 * Builds the binding for fragment_ranks_cp_daily by gathering its views into a five-slot array,
 * with the included bottom layout getting its own binding in slot 4. After that it keeps the child
 * binding in step with this one. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on selfLayout. A field change reported by the child sets a dirty
 * bit here. The constructor has to call setContainedBinding and invalidateAll only after super has
 * set selfLayout, because both read that field.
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
 * Binding for layout fragment_ranks_cp_daily. It declares no variables, so a rebind only clears the
 * dirty flag and runs the included bindings.
 */
public class FragmentRanksCpDailyBindingImpl extends FragmentRanksCpDailyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the array length later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include lives inside the view in slot 0, the root LinearLayout, and its binding goes
        // to slot 4, which is why slot 4 has no id entry below.
        sIncludes.setIncludes(0,
            new String[] {"item_ranks_cp_daily_bottom"},
            new int[] {4},
            new int[] {R.layout.item_ranks_cp_daily_bottom});
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.ringTip, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentRanksCpDailyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentRanksCpDailyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves local field 0 for the included binding, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.fenmelor.databinding.ItemRanksCpDailyBottomBinding) bindings[4]
            );
        // Makes this binding the container of selfLayout, so a rebind requested by the child is
        // scheduled through this binding.
        setContainedBinding(this.selfLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind and bit 0x1 marks a child change from
            // onChangeSelfLayout; assigning rather than OR-ing drops 0x1, which a full rebind
            // already covers.
            mDirtyFlags = 0x2L;
        }
        selfLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the included layout is dirty, even though this binding's
        // own flags are zero.
        if (selfLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed inside the included layout follows the same owner.
        selfLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelfLayout((com.fenmelor.databinding.ItemRanksCpDailyBottomBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelfLayout(com.fenmelor.databinding.ItemRanksCpDailyBottomBinding selfLayout, int fieldId) {
        // Field id 0 is the library's id for a change to all fields of the observed object; other
        // ids leave the flags unchanged and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's bindings run in the same pass, after this binding has cleared its flags.
        executeBindingsOn(selfLayout);
    }
}
