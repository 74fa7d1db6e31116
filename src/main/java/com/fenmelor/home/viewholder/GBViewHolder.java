package com.fenmelor.home.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the given item view; only subclasses or classes in this package can construct it.
 */
public class GBViewHolder extends RecyclerView.ViewHolder {
    protected GBViewHolder(@NonNull View view) {
        super(view);
    }
}
