/*
 * Shows one rank badge (rich, charm or room) with its icon, a selected or unselected background
 * and a rank number, and opens the ranks screen when tapped. Every constructor inflates the same
 * layout through initView, and setType later fills it in and records the type that the click
 * handler reads.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmelor.home.activity.RanksActivity;
import com.fenmelor.room.R;
import com.lee.module_base.utils.AppUtils;

public class RankTopView extends RelativeLayout {

    /**
     * The three TYPE values are the only ones setType draws for; any other value leaves the images
     * as they were.
     */
    public static final int TYPE_RICH = 1;

    public static final int TYPE_CHARM = 2;

    public static final int TYPE_ROOM = 16;

    private ImageView mIvBg;
    private ImageView mIvIcon;
    private TextView mTvTopPosition;

    /**
     * Last type passed to setType; it stays 0 until then, and a click in that state opens the
     * ranks screen with rank type 1.
     */
    private int type;

    public RankTopView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_room_view_rank_top, this);
        mIvBg = view.findViewById(R.id.m_room_iv_rank_top_bg);
        mIvIcon = view.findViewById(R.id.m_room_iv_rank_top_icon);
        mTvTopPosition = view.findViewById(R.id.m_room_tv_rank_top_position);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read at click time and mapped to the rank type passed on: TYPE_CHARM
                // (2) gives 2, TYPE_ROOM (16) gives 4, and TYPE_RICH or any other value gives 1.
                int rankType = 1;
                if (type == TYPE_CHARM) {
                    rankType = 2;
                } else if (type == TYPE_ROOM) {
                    rankType = 4;
                }
                RanksActivity.start(getContext(),rankType);
            }
        });
    }

    public void setType(boolean selected, int type, int rank) {
        this.type = type;
        int bgRes = 0;
        int iconRes = 0;
        switch (type) {
            case TYPE_RICH:
                iconRes = R.drawable.m_room_icon_rank_me_rich;
                bgRes = selected ? R.drawable.m_room_icon_rank_me_bg_right_selected : R.drawable.m_room_icon_rank_me_bg_right_unselected;
                break;
            case TYPE_CHARM:
                iconRes = R.drawable.m_room_icon_rank_me_charm;
                bgRes = selected ? R.drawable.m_room_icon_rank_me_bg_left_selected : R.drawable.m_room_icon_rank_me_bg_left_unselected;
                break;
            case TYPE_ROOM:
                iconRes = R.drawable.m_room_icon_rank_me_room;
                bgRes = selected ? R.drawable.m_room_icon_rank_me_bg_room_selected : R.drawable.m_room_icon_rank_me_bg_room_unselected;
                break;
        }
        // Both ids stay 0 for an unknown type, so this guard keeps the previous drawables instead
        // of clearing them.
        if (iconRes != 0 && bgRes != 0) {
            mIvBg.setBackgroundResource(bgRes);
            mIvIcon.setImageResource(iconRes);
        }
        // Right-to-left layouts flip only the selected background by 180 degrees; every other case
        // resets rotation to 0 so a reused view does not keep an earlier flip.
        if ((AppUtils.isRTL()) && selected) {
            mIvBg.setRotation(180f);
        } else {
            mIvBg.setRotation(0f);
        }
        mTvTopPosition.setText(String.valueOf(rank));
    }

    public RankTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RankTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RankTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
