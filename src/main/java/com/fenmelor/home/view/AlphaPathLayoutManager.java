/*
 * Lays RecyclerView children along a Path and shrinks each child the further its centre sits from
 * the vertical middle of the list. It also plays a tick sound when a different child reaches the
 * middle while scrolling. Scroll state is tracked in isScrolling, and the last centred child is
 * remembered by its hash.
 */
package com.fenmelor.home.view;

import android.content.Context;
import android.graphics.Path;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.SoundUtils;
import com.wuyr.pathlayoutmanager.PathLayoutManager;

public class AlphaPathLayoutManager extends PathLayoutManager {
    boolean isScrolling = false;
    /**
     * Holds the hash of the child last seen near the centre. Zero means none has been seen yet.
     */
    int lastViewHash;
    int radius;

    public AlphaPathLayoutManager(Context context, Path path, int radius, int itemSize) {
        super(path, radius, itemSize);
        this.radius = radius;
    }

    @Override
    public void layoutDecorated(@NonNull View child, int left, int top, int right, int bottom) {
        super.layoutDecorated(child, left, top, right, bottom);
        // Both halvings use integer division before the result becomes a float. For example, a
        // height of 301 gives 150.
        float centerPoint = getHeight() / 2;
        float childY = (top + child.getHeight() / 2);
        float distance = Math.abs(childY - centerPoint);
        // The scale falls by 0.2 for every 2*radius of distance. With radius 100 and a distance of
        // 40: 1 - 0.2*0.2 = 0.96.
        float scale = 1 - (distance / (radius * 2)) * 0.2f;
        child.setPivotX(ScreenUtil.dp2px(20.0f));
        child.setPivotY(child.getHeight() / 2);
        child.setScaleX(scale);
        child.setScaleY(scale);
        // Scale passes 0.96 only when distance < 0.4*radius, which counts as "centred". With
        // radius 100, that means a child within 40px of the middle.
        if (scale > 0.96) {
            // On the first centred child, isScrolling is forced to false. This stops the first
            // layout from playing a tick.
            if (lastViewHash == 0) {
                onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            }
            // The tick plays only when a different child becomes centred during a scroll.
            // Re-laying out the same child stays silent.
            if (lastViewHash != child.hashCode()) {
                if (isScrolling) {
                    SoundUtils.getInstance().playSound(SoundUtils.SOUND_TIC);
                }
                lastViewHash = child.hashCode();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        isScrolling = !(state == RecyclerView.SCROLL_STATE_IDLE);
    }
}
