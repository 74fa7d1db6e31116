package com.lee.module_base.base.custom;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator of the mic seat grid: seats slide to their new place when the grid changes, and a
 * seat whose content changed is redrawn in place (no cross-fade) so avatars do not flicker.
 */
public class MicItemAnimator extends DefaultItemAnimator {

    public MicItemAnimator() {
        setSupportsChangeAnimations(false);
    }

    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        return true;
    }
}
