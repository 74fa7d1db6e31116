/*
 * GridLayoutManager whose canScrollVertically always returns false, so a RecyclerView using it
 * does not scroll vertically; only the attribute-based constructor used by XML inflation exists.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class GiftGridLayoutManager extends GridLayoutManager {


    public GiftGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
