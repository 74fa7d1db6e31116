/*
 * Builds the view-holding binding for a layout with a FrameLayout root and 84 further views.
 * mapBindings walks the inflated tree once and uses sViewsWithIds to place each listed view in its
 * numbered slot of an 85-element array. The private constructor then casts each slot and hands it
 * to the superclass, which keeps the typed references. No variables or observed fields exist, so
 * mDirtyFlags only moves between pending and done: invalidateAll marks it pending and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class LayoutVideoLivePkBindingImpl extends LayoutVideoLivePkBinding {

    /**
     * Null, so mapBindings is given no included layouts to create as nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot that view fills in the array built by mapBindings; slot 0 is left
     * for the root, which has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Values run from 1 to 84 with none repeated, matching the array size of 85 passed to
        // mapBindings. Adding a view means a new key, the next free slot, a larger size and a
        // matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364183, 1);
        sViewsWithIds.put(2131362989, 2);
        sViewsWithIds.put(2131363758, 3);
        sViewsWithIds.put(2131365861, 4);
        sViewsWithIds.put(2131364359, 5);
        sViewsWithIds.put(2131365529, 6);
        sViewsWithIds.put(2131365023, 7);
        sViewsWithIds.put(2131364700, 8);
        sViewsWithIds.put(2131362719, 9);
        sViewsWithIds.put(2131364101, 10);
        sViewsWithIds.put(2131362718, 11);
        sViewsWithIds.put(2131362717, 12);
        sViewsWithIds.put(2131362722, 13);
        sViewsWithIds.put(2131362720, 14);
        sViewsWithIds.put(2131364100, 15);
        sViewsWithIds.put(2131364099, 16);
        sViewsWithIds.put(2131364105, 17);
        sViewsWithIds.put(2131364103, 18);
        sViewsWithIds.put(2131364631, 19);
        sViewsWithIds.put(2131362263, 20);
        sViewsWithIds.put(2131364102, 21);
        sViewsWithIds.put(2131363370, 22);
        sViewsWithIds.put(2131363369, 23);
        sViewsWithIds.put(2131365571, 24);
        // Keys written as R.id constants and as bare integers are looked up the same way; only the
        // key value matters. For example, the R.id.country_view entry sends that view to slot 25,
        // which the constructor casts to CountryView and passes as the third view argument.
        sViewsWithIds.put(R.id.country_view, 25);
        sViewsWithIds.put(2131363373, 26);
        sViewsWithIds.put(2131365572, 27);
        sViewsWithIds.put(2131363366, 28);
        sViewsWithIds.put(2131362742, 29);
        sViewsWithIds.put(2131365569, 30);
        sViewsWithIds.put(2131363725, 31);
        sViewsWithIds.put(2131365108, 32);
        sViewsWithIds.put(2131363752, 33);
        sViewsWithIds.put(2131365466, 34);
        sViewsWithIds.put(2131365850, 35);
        sViewsWithIds.put(2131362721, 36);
        sViewsWithIds.put(2131364557, 37);
        sViewsWithIds.put(2131364104, 38);
        sViewsWithIds.put(2131364558, 39);
        sViewsWithIds.put(2131364809, 40);
        sViewsWithIds.put(2131364808, 41);
        sViewsWithIds.put(2131362519, 42);
        sViewsWithIds.put(2131364248, 43);
        sViewsWithIds.put(2131362723, 44);
        sViewsWithIds.put(2131364106, 45);
        sViewsWithIds.put(2131361940, 46);
        // From slot 47 onward the slots go to the superclass in slot order, so the entries from
        // here down line up one for one with the trailing constructor arguments.
        sViewsWithIds.put(R.id.finishPkText, 47);
        sViewsWithIds.put(R.id.ivBlueBg, 48);
        sViewsWithIds.put(R.id.ivHostMvp, 49);
        sViewsWithIds.put(R.id.ivHostRankEmpty, 50);
        sViewsWithIds.put(R.id.ivOtherMvp, 51);
        sViewsWithIds.put(R.id.ivOtherRankEmpty, 52);
        sViewsWithIds.put(R.id.ivPkFollow, 53);
        sViewsWithIds.put(R.id.ivPkLock, 54);
        sViewsWithIds.put(R.id.ivPkResult, 55);
        sViewsWithIds.put(R.id.ivPkRoomHead, 56);
        sViewsWithIds.put(R.id.ivPrettyId, 57);
        sViewsWithIds.put(R.id.layoutPkUser, 58);
        sViewsWithIds.put(R.id.llHostRank, 59);
        sViewsWithIds.put(R.id.llOtherRank, 60);
        sViewsWithIds.put(R.id.llRedProgress, 61);
        sViewsWithIds.put(R.id.pkAnimSvga, 62);
        sViewsWithIds.put(R.id.pkCloseImage, 63);
        sViewsWithIds.put(R.id.pkEffectContainer, 64);
        sViewsWithIds.put(R.id.pkIconImage, 65);
        sViewsWithIds.put(R.id.pkInfoLayout, 66);
        sViewsWithIds.put(R.id.pkLeftBadge, 67);
        sViewsWithIds.put(R.id.pkLeftImage, 68);
        sViewsWithIds.put(R.id.pkLeftList, 69);
        sViewsWithIds.put(R.id.pkMatchingLayout, 70);
        sViewsWithIds.put(R.id.pkOverText, 71);
        sViewsWithIds.put(R.id.pkProgressLayout, 72);
        sViewsWithIds.put(R.id.pkPunishLayout, 73);
        sViewsWithIds.put(R.id.pkResultImage, 74);
        sViewsWithIds.put(R.id.pkResultLayout, 75);
        sViewsWithIds.put(R.id.pkRightBadge, 76);
        sViewsWithIds.put(R.id.pkRightImage, 77);
        sViewsWithIds.put(R.id.pkRightList, 78);
        sViewsWithIds.put(R.id.pkStartSvga, 79);
        sViewsWithIds.put(R.id.pkTipText, 80);
        sViewsWithIds.put(R.id.tvBlueScore, 81);
        sViewsWithIds.put(R.id.tvPkRoomId, 82);
        sViewsWithIds.put(R.id.tvPkRoomTitle, 83);
        sViewsWithIds.put(R.id.tvRedScore, 84);
    }

    /**
     * Root FrameLayout taken from slot 0; it is kept here instead of being passed to the
     * superclass.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Dirty bit mask: -1 sets every bit until the constructor's invalidateAll narrows it to 1, and
     * 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * Fills the 85-slot array inside the this(...) argument, because a this(...) call must be the
     * first statement of a constructor.
     */
    public LayoutVideoLivePkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 85, sIncludes, sViewsWithIds));
    }

    /**
     * Passes a cast of each of slots 1 to 84 exactly once, in the order of the superclass
     * constructor parameters. A cast in the wrong position either throws ClassCastException or
     * stores a view under the wrong field.
     */
    private LayoutVideoLivePkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked, which leaves
        // onFieldChange with nothing to handle.
        super(bindingComponent, root, 0
                , (com.opensource.svgaplayer.SVGAImageView) bindings[46]
                , (android.widget.ImageView) bindings[20]
                , (com.lee.module_base.widget.CountryView) bindings[25]
                , (android.widget.TextView) bindings[42]
                , (com.lee.module_base.widget.UserHeadImage) bindings[12]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[9]
                , (com.lee.module_base.widget.NikeNameTextView) bindings[14]
                , (android.widget.LinearLayout) bindings[36]
                , (com.lee.module_base.view.waveview.YPWaveView) bindings[13]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[28]
                , (com.lee.module_base.view.NiceImageView) bindings[23]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[3]
                , (com.lee.module_base.widget.UserHeadImage) bindings[16]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (com.lee.module_base.widget.NikeNameTextView) bindings[18]
                , (android.widget.LinearLayout) bindings[38]
                , (com.lee.module_base.view.waveview.YPWaveView) bindings[17]
                , (android.widget.ImageView) bindings[45]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[43]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[19]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[8]
                , (android.widget.TextView) bindings[41]
                , (android.widget.FrameLayout) bindings[40]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[6]
                , (com.fenmelor.widget.IDTextView) bindings[30]
                , (android.widget.TextView) bindings[24]
                , (com.fenmelor.widget.MarqueeTextView) bindings[27]
                , (android.widget.ImageView) bindings[35]
                , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.view.View) bindings[58]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[61]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.FrameLayout) bindings[64]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.FrameLayout) bindings[66]
            , (android.view.View) bindings[67]
            , (android.widget.ImageView) bindings[68]
            , (androidx.recyclerview.widget.RecyclerView) bindings[69]
            , (android.widget.FrameLayout) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.FrameLayout) bindings[72]
            , (android.widget.FrameLayout) bindings[73]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.FrameLayout) bindings[75]
            , (android.view.View) bindings[76]
            , (android.widget.ImageView) bindings[77]
            , (androidx.recyclerview.widget.RecyclerView) bindings[78]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (com.fenmelor.widget.IDTextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, which mapBindings read while locating it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so looking up the binding from that view returns
        // this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass; until that pass runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Reports whether a binding pass is still owed. Worked example: after construction mDirtyFlags
     * is 1, so this returns true; once executeBindings sets it to 0, it returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so a write from another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forces a full rebind: sets the single dirty bit this binding uses, then asks the base class
     * to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Keeps no variable fields, so no variable is stored and the return value is true whatever id
     * or value is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field id, so no field change leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no binding expressions to evaluate, so the only effect is to clear mDirtyFlags and
     * turn hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
