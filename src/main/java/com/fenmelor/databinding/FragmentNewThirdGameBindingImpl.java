/*
 * Builds the fragment_new_third_game binding in one pass. ViewDataBinding.mapBindings walks the
 * inflated tree once and places each view with a listed id into an 18-slot array. Slots 1 to 17 go
 * to the base constructor, and this class keeps slot 0, the root LinearLayout. Since the layout
 * has no variables, the only state is a dirty flag: invalidateAll raises it and requests a rebind,
 * executeBindings lowers it, and hasPendingBindings reads it, all under the same lock.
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
 * Binding for layout fragment_new_third_game. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class FragmentNewThirdGameBindingImpl extends FragmentNewThirdGameBinding {

    /**
     * No included layouts are tracked for this layout, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.createRoom, 1);
        sViewsWithIds.put(R.id.dressUp, 2);
        sViewsWithIds.put(R.id.gameCoinLayout, 3);
        sViewsWithIds.put(R.id.gameRoom, 4);
        sViewsWithIds.put(R.id.gameStar, 5);
        sViewsWithIds.put(R.id.headBar, 6);
        sViewsWithIds.put(R.id.headRedTip, 7);
        sViewsWithIds.put(R.id.ivFriendHead, 8);
        sViewsWithIds.put(R.id.ivHead, 9);
        sViewsWithIds.put(R.id.onlineFriendEntry, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.rewards, 12);
        sViewsWithIds.put(R.id.rvGame, 13);
        sViewsWithIds.put(R.id.taskRedDot, 14);
        sViewsWithIds.put(R.id.tvFriendCount, 15);
        sViewsWithIds.put(R.id.tvGameCoin, 16);
        sViewsWithIds.put(R.id.tvOnlineCount, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentNewThirdGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the array size: slot 0 for the root plus seventeen listed ids in slots 1 to
        // 17. Mapping an id to slot 18 or higher without raising this count would write past the
        // end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentNewThirdGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because nothing is observed. Each cast must match the
        // view type in the layout XML, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared only after mapBindings has finished reading the tree. Then
        // setRootTag records this binding on the root, so DataBindingUtil.getBinding can find it
        // from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes last, after every field is set, so the scheduled rebind sees a fully
        // built object. mDirtyFlags already starts at -1, so hasPendingBindings reports true even
        // before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used because there is nothing else to track. The lock pairs with the
            // ones in hasPendingBindings and executeBindings, so the flag is read and written
            // consistently.
            mDirtyFlags = 0x1L;
        }
        // This runs outside the lock. requestRebind schedules executeBindings for later instead of
        // running it right away.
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
        // Always false, because with zero local fields there is no observed object whose change
        // could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so a rebind only marks the binding clean. After
            // this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
