/*
 * Mirrors a ViewPager for right-to-left layouts by installing a ReversingAdapter that serves the
 * caller's pages in reverse order, while the public position methods convert between logical and
 * pager positions. convert maps positions only while the wrapper is installed, so in LTR the pager
 * behaves as a plain ViewPager. Page-change listeners are wrapped in ReversingListener so their
 * callbacks report logical positions. A map from each caller listener to its wrapper lets removal
 * find the registered object. A change of layout direction reinstalls the adapter, wrapped or not,
 * and keeps the same logical page.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that runs right to left when the layout direction is RTL: page 0 is on the right and
 * swiping left goes back. Callers keep using logical positions (adapter positions, current item,
 * page-change callbacks); the mirroring is done by a reversing adapter wrapper.
 */
public class RtlViewPager extends ViewPager {

    /**
     * ViewPager only knows the wrappers, so removeOnPageChangeListener looks up the caller's
     * listener here to find which one to remove.
     */
    private final Map<OnPageChangeListener, ReversingListener> listeners = new HashMap<>();
    /**
     * The caller's adapter, unwrapped; getAdapter returns this so callers never see
     * ReversingAdapter.
     */
    private PagerAdapter original;

    public RtlViewPager(@NonNull Context context) {
        super(context);
    }

    public RtlViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    protected boolean isRtl() {
        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    private int count() {
        return original == null ? 0 : original.getCount();
    }

    /** Logical position <-> position in the pager (the same in LTR). */
    private int convert(int position) {
        // The mapping is its own inverse: with 5 pages, logical 0 is pager 4 and pager 4 is
        // logical 0. With no pages, the position passes through unchanged.
        if (!(super.getAdapter() instanceof ReversingAdapter)) return position;
        int count = count();
        return count <= 0 ? position : count - 1 - position;
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        PagerAdapter previous = super.getAdapter();
        // Unregisters the old wrapper's observer, so the previous adapter no longer moves this
        // pager when its data changes.
        if (previous instanceof ReversingAdapter) ((ReversingAdapter) previous).release();
        original = adapter;
        if (adapter != null && isRtl()) {
            super.setAdapter(new ReversingAdapter(adapter));
            // Starts on logical page 0, the rightmost pager page; super is called because
            // convert(0) is already a pager position.
            super.setCurrentItem(convert(0), false);
        } else {
            super.setAdapter(adapter);
        }
    }

    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        return original;
    }

    @Override
    public int getCurrentItem() {
        return convert(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        // Callers pass logical positions; e.g. with 5 pages in RTL, item 1 goes to pager position
        // 3.
        super.setCurrentItem(convert(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(convert(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingListener wrapper = new ReversingListener(listener);
        listeners.put(listener, wrapper);
        super.addOnPageChangeListener(wrapper);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingListener wrapper = listeners.remove(listener);
        if (wrapper != null) super.removeOnPageChangeListener(wrapper);
    }

    @Override
    public void clearOnPageChangeListeners() {
        // Clears the map too, so stale wrappers are not kept for later remove calls.
        listeners.clear();
        super.clearOnPageChangeListeners();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Wrapped the same way but not recorded in the map; ViewPager replaces this single
        // listener whenever a new one is set.
        super.setOnPageChangeListener(listener == null ? null : new ReversingListener(listener));
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        boolean wrapped = super.getAdapter() instanceof ReversingAdapter;
        // Acts only when the wrapping no longer matches the direction. The logical page is read
        // first because setAdapter moves an RTL pager to logical page 0, and it is restored
        // afterwards.
        if (original != null && wrapped != isRtl()) {
            int current = getCurrentItem();
            setAdapter(original);
            setCurrentItem(current, false);
        }
    }

    /**
     * Presents the wrapped adapter's pages in reverse order.
     */
    private class ReversingAdapter extends PagerAdapter {
        private final PagerAdapter delegate;
        private final DataSetObserver observer;
        /**
         * Page count at the last data change; the current pager position must be read against the
         * old count to recover the logical page.
         */
        private int lastCount;

        ReversingAdapter(PagerAdapter delegate) {
            this.delegate = delegate;
            lastCount = delegate.getCount();
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Keep the same logical page when the page count changes.
                    int logical = lastCount <= 0 ? 0 : lastCount - 1 - RtlViewPager.super.getCurrentItem();
                    lastCount = delegate.getCount();
                    // Tells the pager about the new count before any position is set against it.
                    notifyDataSetChanged();
                    // Clamps the kept logical page into the new range and mirrors it; e.g. 3 pages
                    // at pager 2 is logical 0, a page is added, lastCount becomes 4 and the target
                    // is 4 - 1 - 0 = 3, so logical 0 stays on screen.
                    int target = lastCount - 1 - Math.max(0, Math.min(logical, lastCount - 1));
                    // An empty adapter leaves the position alone.
                    if (lastCount > 0) RtlViewPager.super.setCurrentItem(target, false);
                }
            };
            delegate.registerDataSetObserver(observer);
        }

        /**
         * setAdapter calls this when the wrapper is replaced.
         */
        private void release() {
            delegate.unregisterDataSetObserver(observer);
        }

        /**
         * Uses the delegate's live count, so it matches what getCount reports at the moment of
         * each call.
         */
        private int reverse(int position) {
            return delegate.getCount() - 1 - position;
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return delegate.instantiateItem(container, reverse(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            delegate.destroyItem(container, reverse(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            delegate.setPrimaryItem(container, reverse(position), object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return delegate.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_UNCHANGED and POSITION_NONE are negative and pass through; real positions
            // are mirrored.
            int position = delegate.getItemPosition(object);
            return position < 0 ? position : reverse(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return delegate.getPageTitle(reverse(position));
        }

        @Override
        public float getPageWidth(int position) {
            return delegate.getPageWidth(reverse(position));
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            delegate.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            delegate.finishUpdate(container);
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // The delegate's state is saved and restored as it is, with no position mapping.
            return delegate.saveState();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            delegate.restoreState(state, loader);
        }
    }

    /**
     * Hands page callbacks on with logical positions.
     */
    private class ReversingListener implements OnPageChangeListener {
        private final OnPageChangeListener delegate;

        ReversingListener(OnPageChangeListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (!(RtlViewPager.super.getAdapter() instanceof ReversingAdapter)) {
                delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
                return;
            }
            // In the pager, positionOffset is the fraction of the way to pager page position + 1,
            // which is the previous logical page.
            int width = getWidth();
            int logical = convert(position);
            if (positionOffset > 0f) {
                // Between pages p and p+1 in the pager means between logical pages l-1 and l.
                logical = logical - 1;
                // The offset and pixels are measured from the other page, so both are flipped;
                // e.g. with 5 pages, pager 2 at offset 0.25 lies between logical 2 and 1 and is
                // reported as logical 1 at offset 0.75.
                positionOffset = 1f - positionOffset;
                positionOffsetPixels = width - positionOffsetPixels;
            }
            // Scrolling past the pager's last page would report logical -1, so it is clamped to
            // page 0 with no offset.
            if (logical < 0) {
                logical = 0;
                positionOffset = 0f;
                positionOffsetPixels = 0;
            }
            delegate.onPageScrolled(logical, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // The selected pager page is reported as a logical position.
            delegate.onPageSelected(convert(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Scroll states carry no position, so they pass through unchanged.
            delegate.onPageScrollStateChanged(state);
        }
    }
}
