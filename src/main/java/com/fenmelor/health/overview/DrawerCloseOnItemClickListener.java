/*
 * Closes the given sliding drawer whenever any item of the adapter view it is attached to is
 * clicked.
 */
package com.fenmelor.health.overview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SlidingDrawer;

class DrawerCloseOnItemClickListener implements AdapterView.OnItemClickListener {
    final AnalyzeFragment owner;
    private final SlidingDrawer sliding;

    DrawerCloseOnItemClickListener(AnalyzeFragment owner,
                                   SlidingDrawer sliding) {
        this.owner = owner;
        this.sliding = sliding;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position, id and the clicked view are ignored, so every item has the same effect.
        sliding.close();
    }
}
