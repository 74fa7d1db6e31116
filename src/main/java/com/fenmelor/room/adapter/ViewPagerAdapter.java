/*
 * Pages a fixed list of prebuilt views: instantiateItem adds the view at a position to the
 * container and returns that same view as the page key, isViewFromObject matches by identity, and
 * destroyItem removes the view again.
 */
package com.fenmelor.room.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Held by reference; the page count follows its size.
     */
    private List<View> myViewList;

    public ViewPagerAdapter(List<View> list) {
        super();
        myViewList = list;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(myViewList.get(position));
    }

    @Override
    public int getCount() {
        return myViewList.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(myViewList.get(position));
        return myViewList.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
