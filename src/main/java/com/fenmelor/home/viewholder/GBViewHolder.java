package com.fenmelor.home.viewholder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder created without an item view; only subclasses or classes in this package can construct
 * it.
 */
public class GBViewHolder extends RecyclerView.ViewHolder {
    protected GBViewHolder() {
        super(null);
    }
}
