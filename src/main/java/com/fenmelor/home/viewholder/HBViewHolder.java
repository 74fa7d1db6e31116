/*
 * Gives a RecyclerView row access to its rounded image view, found by the id image, so an adapter
 * can fill it through the public field.
 */
package com.fenmelor.home.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HBViewHolder extends RecyclerView.ViewHolder {
    public RoundedImageView imageView;
    public HBViewHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
    }
}
