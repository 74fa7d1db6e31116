/*
 * Creates three round head views once in the constructor, all hidden. setData only toggles their
 * visibility and loads their pictures, so the number of children never changes. Each head after
 * the first has a negative start margin, so the pictures overlap.
 */
package com.fenmelor.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.CircleImageView;

import java.util.List;

/**
 * The head pictures of the top three of a ranking, side by side (home rank entry). Places without
 * a user are hidden.
 */
public class RankItemView extends LinearLayout {

    private static final int COUNT = 3;
    private final ImageView[] heads = new ImageView[COUNT];

    public RankItemView(Context context) {
        this(context, null);
    }

    public RankItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = ScreenUtil.dp2px(24);
        // A negative start margin pulls each 24dp head 6dp over the one before it.
        int overlap = -ScreenUtil.dp2px(6);
        for (int i = 0; i < COUNT; i++) {
            CircleImageView head = new CircleImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) params.setMarginStart(overlap);
            addView(head, params);
            head.setVisibility(GONE);
            heads[i] = head;
        }
    }

    public void setData(List<RanksBean> ranks) {
        for (int i = 0; i < COUNT; i++) {
            // A null or short list hides the missing places, and so does a null entry. Entries
            // past the third are ignored.
            RanksBean rank = ranks != null && i < ranks.size() ? ranks.get(i) : null;
            if (rank == null) {
                heads[i].setVisibility(GONE);
            } else {
                heads[i].setVisibility(VISIBLE);
                // The stored head path is turned into a full address before loading, with the
                // default head shown as the placeholder.
                ImageUtil.displayImage(heads[i], UrlManager.getRealHeadPath(rank.getHeadPic()), R.mipmap.ic_default_head);
            }
        }
    }
}
