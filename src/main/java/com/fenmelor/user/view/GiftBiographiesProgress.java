/*
 * Row of three lock icons that setLevel fills from a list of BiographyEntry items, one icon per
 * list index. Type 1 shows the unlocked image and type 2 the locked one. Type 3 unlocks only when
 * the index is at most that entry's biogLevel. Any other type leaves the icon unchanged, and a
 * null list changes nothing.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fenmelor.room.R;

import java.util.ArrayList;
import java.util.List;

public class GiftBiographiesProgress extends LinearLayout {
    /**
     * Filled in layout order iv1, iv2, iv3, so list index i maps to the i-th icon.
     */
    List<ImageView> itemViews = new ArrayList<>();

    public GiftBiographiesProgress(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_gift_biographies_progress, this);
        itemViews.add((ImageView) findViewById(R.id.iv1));
        itemViews.add((ImageView) findViewById(R.id.iv2));
        itemViews.add((ImageView) findViewById(R.id.iv3));

    }

    public void setLevel(List<GiftBiographyDialog.BiographyEntry> list) {
        if (list == null) {
            return;
        }
        // The loop runs over the list, not the views, so the list may hold at most three entries
        // or itemViews.get throws IndexOutOfBoundsException.
        for (int i = 0; i < list.size(); i++) {
            GiftBiographyDialog.BiographyEntry giftLevelItem = list.get(i);
            switch (giftLevelItem.getItemType()) {
                case 1:
                    itemViews.get(i).setImageResource(R.drawable.level_unlock);
                    break;
                case 2:
                    itemViews.get(i).setImageResource(R.drawable.level_lock);
                    break;
                case 3:
                    // Example: at index 1 an entry whose biography has biogLevel 1 unlocks, while
                    // at index 2 it stays locked.
                    if (i <= giftLevelItem.getBiography().biogLevel) {
                        itemViews.get(i).setImageResource(R.drawable.level_unlock);
                    } else {
                        itemViews.get(i).setImageResource(R.drawable.level_lock);
                    }
                    break;
            }

        }


    }

    public GiftBiographiesProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftBiographiesProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
