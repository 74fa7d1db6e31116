// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.NavigatorHelper):
// turns the pager's scroll/selection callbacks into per-title enter/leave/selected/deselected events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns pager callbacks into per-title events but has no skim-over option, unlike the library's
 * NavigatorHelper. It also clamps the selected index to the title count. It reports onSelected and
 * onDeselected only when a title's state actually changes, whereas the library calls onSelected
 * again on every page selection.
 */
public class NavigatorHelper {

    public interface OnNavigatorScrollListener {
        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }

    private OnNavigatorScrollListener mListener;
    private int mTotalCount;
    private int mCurrentIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastOffsetSum = -1;
    /** How much each title is currently "selected", 0..1; NaN before the first dispatch. */
    private float[] mSelectedness = new float[0];
    /** Per title: null before the first dispatch, else whether onSelected was the last call. */
    private Boolean[] mSelected = new Boolean[0];

    public void setNavigatorScrollListener(OnNavigatorScrollListener listener) {
        mListener = listener;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
        mSelectedness = new float[totalCount];
        java.util.Arrays.fill(mSelectedness, Float.NaN);
        mSelected = new Boolean[totalCount];
        mLastOffsetSum = -1;
        if (mCurrentIndex >= totalCount) {
            mCurrentIndex = Math.max(0, totalCount - 1);
        }
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public int getScrollState() {
        return mScrollState;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTotalCount == 0) {
            return;
        }
        float offsetSum = position + positionOffset;
        boolean leftToRight = mLastOffsetSum < 0 || offsetSum >= mLastOffsetSum;
        mLastOffsetSum = offsetSum;
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE && positionOffset == 0f) {
            settle(leftToRight);
            return;
        }
        for (int i = 0; i < mTotalCount; i++) {
            float target;
            if (i == position) {
                target = 1f - positionOffset;
            } else if (i == position + 1) {
                target = positionOffset;
            } else {
                target = 0f;
            }
            moveTo(i, target, leftToRight);
        }
    }

    public void onPageSelected(int position) {
        if (mTotalCount == 0) {
            return;
        }
        mCurrentIndex = Math.max(0, Math.min(position, mTotalCount - 1));
        for (int i = 0; i < mTotalCount; i++) {
            if (i == mCurrentIndex) {
                if (!Boolean.TRUE.equals(mSelected[i])) {
                    mSelected[i] = true;
                    if (mListener != null) {
                        mListener.onSelected(i, mTotalCount);
                    }
                }
            } else if (!Boolean.FALSE.equals(mSelected[i])) {
                mSelected[i] = false;
                if (mListener != null) {
                    mListener.onDeselected(i, mTotalCount);
                }
            }
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            settle(true);
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    /** Makes the selected title fully entered and all others fully left. */
    private void settle(boolean leftToRight) {
        for (int i = 0; i < mTotalCount; i++) {
            moveTo(i, i == mCurrentIndex ? 1f : 0f, leftToRight);
        }
    }

    private void moveTo(int index, float target, boolean leftToRight) {
        float current = mSelectedness[index];
        if (current == target) {
            return;
        }
        mSelectedness[index] = target;
        if (mListener == null) {
            return;
        }
        if (Float.isNaN(current) ? target > 0f : target > current) {
            mListener.onEnter(index, mTotalCount, target, leftToRight);
        } else {
            mListener.onLeave(index, mTotalCount, 1f - target, leftToRight);
        }
    }
}
