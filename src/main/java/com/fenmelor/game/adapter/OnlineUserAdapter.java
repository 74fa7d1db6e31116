/*
 * Binds a list of room users, showing each one only as an avatar image.
 */
package com.fenmelor.game.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.game.GameRoomUsersBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

public class OnlineUserAdapter extends BaseQuickAdapter<GameRoomUsersBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, GameRoomUsersBean item) {
        // The head picture path is resolved through getRealHeadPath before it loads into
        // iv_user_head.
        ImageView head = (ImageView) helper.getView(R.id.iv_user_head);
        ImageUtil.displayUserHeadPic(head, UrlManager.getRealHeadPath(item.getHeadPic()));
    }

    /**
     * This constructor is protected and passes layout id 0, so it supplies no row layout of its
     * own.
     */
    protected OnlineUserAdapter() {
        super(0);
    }
}
