/*
 * Concrete binding for the family-screen layout. A static table maps each view id to a slot index.
 * The public constructor has mapBindings walk the inflated hierarchy once, filling an array of 41
 * slots. The private constructor then casts each slot and passes it, in order, to the parent's
 * constructor. The layout declares no variables or observables, so the dirty-flag methods only
 * mark a pass as pending and then clear it.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.widget.IDTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.RtlViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityNewFamilyBindingImpl extends ActivityNewFamilyBinding  {

    /**
     * Null because this layout contains no include tags whose bindings would need to be tracked
     * separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings uses these keys to decide which found views to store, and the values tell it
     * which array slot to use.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sIncludes = null;
        // Slot 0 never appears as a key. mapBindings puts the root view there, and the constructor
        // later reads it as rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361950, 1);
        sViewsWithIds.put(2131364838, 2);
        sViewsWithIds.put(2131362684, 3);
        // Keys given as R.id names and keys given as raw literals are both plain ints.
        // SparseIntArray.put replaces an existing key, so two entries for one id would leave only
        // the later index.
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(2131362507, 5);
        sViewsWithIds.put(2131362506, 6);
        sViewsWithIds.put(2131363052, 7);
        sViewsWithIds.put(2131365119, 8);
        sViewsWithIds.put(2131362509, 9);
        sViewsWithIds.put(2131362503, 10);
        sViewsWithIds.put(2131362504, 11);
        sViewsWithIds.put(2131362502, 12);
        sViewsWithIds.put(2131362437, 13);
        sViewsWithIds.put(2131364073, 14);
        sViewsWithIds.put(2131364146, 15);
        sViewsWithIds.put(2131364071, 16);
        sViewsWithIds.put(2131362675, 17);
        sViewsWithIds.put(2131362683, 18);
        sViewsWithIds.put(2131362792, 19);
        // Worked path: R.id.view_pager is stored in slot 20. The constructor casts bindings[20] to
        // RtlViewPager, and the parent's constructor stores it in viewPager.
        sViewsWithIds.put(R.id.view_pager, 20);
        sViewsWithIds.put(2131361982, 21);
        sViewsWithIds.put(2131362508, 22);
        sViewsWithIds.put(2131364040, 23);
        sViewsWithIds.put(2131364045, 24);
        sViewsWithIds.put(2131364588, 25);
        sViewsWithIds.put(2131363418, 26);
        sViewsWithIds.put(2131361903, 27);
        sViewsWithIds.put(R.id.arrowImage, 28);
        sViewsWithIds.put(R.id.backImage, 29);
        sViewsWithIds.put(R.id.contentLayout, 30);
        sViewsWithIds.put(R.id.countText, 31);
        sViewsWithIds.put(R.id.descText, 32);
        sViewsWithIds.put(R.id.followText, 33);
        sViewsWithIds.put(R.id.footerLayout, 34);
        sViewsWithIds.put(R.id.head, 35);
        sViewsWithIds.put(R.id.headerLayout, 36);
        sViewsWithIds.put(R.id.infoLayout, 37);
        sViewsWithIds.put(R.id.shareImage, 38);
        sViewsWithIds.put(R.id.titleBarText, 39);
        sViewsWithIds.put(R.id.titleText, 40);
    }

    public ActivityNewFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must be one more than the highest index in the table. Here indices run
        // from 0 to 40, so the size is 41, and a smaller size would leave the top slots out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityNewFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real class of the view in that slot, or construction fails with
        // a ClassCastException. The slot order here follows the parent's parameter list, not slot
        // order, for example bindings[27] comes first as bottomLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[27]
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (IDTextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[22]
            , (TextView) bindings[9]
            , (NiceImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[3]
            , (MagicIndicator) bindings[19]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[26]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[25]
            , (CollapsingToolbarLayout) bindings[2]
            , (TextView) bindings[8]
            , (RtlViewPager) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            );
        // Clears the tag on the root view found in slot 0. setRootTag then records this binding on
        // the root, so a later bind call on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a binding pass as pending. Because there are no variables to apply, the pass that
        // requestRebind schedules only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses. Any value other than zero means
                // hasPendingBindings reports true.
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used by invalidateAll and executeBindings. This lets
        // a call from another thread see the latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed; the parent was given 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view values are bound from data.
            // After this, hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Java runs this initializer after super() returns, so the constructor's later invalidateAll
     * replaces the all-ones value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
