/*
 * A search bar for family members, inflated from family_search_member_layout by init. Every
 * constructor calls init.
 */
package com.fenmelor.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.R;

public class FamilySearchMemberView extends ConstraintLayout {
    public FamilySearchMemberView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.family_search_member_layout, this);
        // These views are held in locals only. Code outside init must reach them again with
        // findViewById.
        final ImageView ivLeft = findViewById(R.id.iv_left);
        final ImageView ivRight = findViewById(R.id.iv_right);
        final ImageView ivRightOther = findViewById(R.id.iv_right_other);
        final TextView tvTitle = findViewById(R.id.tv_title);
        final EditText etContent = findViewById(R.id.et_content);
    }

    public FamilySearchMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FamilySearchMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
