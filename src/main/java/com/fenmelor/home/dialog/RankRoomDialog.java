/*
 * Dialog presenting the first-place room of a ranking. bindData loads the room image through
 * UrlManager and ImageUtil, then sets the room name, the formatted rank date, a fixed NO.1 rank
 * and a title chosen by type. initView must have found the views before bindData writes them. A
 * long press on moreImage is passed to the listener set through setListener.
 */
package com.fenmelor.home.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RankRoomBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.dialog.CommonDialog;
import com.lee.module_base.widget.NikeNameTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class RankRoomDialog extends CommonDialog {

    private RoomLongClickListener listener;

    private RoundedImageView roomImage;

    private NikeNameTextView nameText;

    private TextView dateText;

    private TextView rankText;

    private TextView titleText;

    private ImageView moreImage;

    ConstraintLayout rootView;

    public RankRoomDialog(@NonNull Context context) {
        super(context);
    }

    public void bindData(RankRoomBean.RanksBean bean, int type) {
        ImageUtil.displayImage(roomImage, UrlManager.getRealHeadPath(bean.getRoomImage()),0);
        nameText.setText(bean.getRoomName());
        // rank time comes as yyyyMMdd
        String rankdate = bean.getRankTime()+"";
        // Eight characters become yyyy-MM-dd, and characters past the eighth are dropped. Anything
        // shorter throws in substring, and the catch keeps the raw text.
        try {
            rankdate = rankdate.substring(0,4)+"-"+rankdate.substring(4,6)+"-"+rankdate.substring(6,8);
        }catch (Exception ignored){}
        dateText.setText(rankdate);
        // Always shows first place, whatever the bean holds.
        rankText.setText("NO.1");
        // Type 0 uses the room-king text and type 1 the week-king text; other values leave the
        // title unchanged.
        if (type == 0){
            titleText.setText(ResourceHelper.getString(R.string.text_ranks_room_king));
        }else if (type == 1){
            titleText.setText(ResourceHelper.getString(R.string.text_ranks_week_king));
        }
    }

    @Override
    protected View createContentView(ViewGroup container) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_room_rank_room, container, false);
    }

    /**
     * Root layout from initView; null before initView runs.
     */
    public View getRootView() {
        return rootView;
    }

    @Override
    protected void initView() {
        rootView = findViewById(R.id.rootView);
        roomImage = findViewById(R.id.headImage);
        nameText = findViewById(R.id.nickText);
        dateText = findViewById(R.id.dateText);
        rankText = findViewById(R.id.rankText);
        titleText = findViewById(R.id.tv_title);
        moreImage = findViewById(R.id.moreImage);
        // Returning true consumes the long press. setListener must have been called before one
        // happens.
        moreImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onLongClick(moreImage);
                return true;
            }
        });
    }

    public void setListener(RoomLongClickListener listener) {
        this.listener = listener;
    }

    public interface RoomLongClickListener {

        void onLongClick(View v);

    }
}
