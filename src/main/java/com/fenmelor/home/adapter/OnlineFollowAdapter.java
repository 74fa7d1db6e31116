/*
 * Binds each RoomBean into the home male item layout: the room title, the room picture loaded as a
 * static image after its path is resolved through UrlManager, and the room's user count.
 */
package com.fenmelor.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

public class OnlineFollowAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder>{


    public OnlineFollowAdapter() {
        // The layout is fixed here; callers cannot choose another.
        super(R.layout.baby_layout_home_male_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RoomBean item) {
        ImageView iv_head_pic = baseViewHolder.getView(R.id.iv_head_pic);
        baseViewHolder.setText(R.id.tv_room_name,item.getRoomTitle());
        ImageUtil.displayStaticImage(mContext,iv_head_pic, UrlManager.getRealHeadPath(item.getRoomPicUrl()));
        // String.valueOf is needed because setText with a bare int would be read as a string
        // resource id.
        baseViewHolder.setText(R.id.tv_ck_num, String.valueOf(item.getRoomUserCount()));
    }
}
