/*
 * Binds the rooms a family is in, showing the picture, title and user count of each RoomBean.
 */
package com.fenmelor.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

import java.util.List;

public class FamilyInRoomAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {

    public FamilyInRoomAdapter(int layoutResId, @Nullable List<RoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBean item) {
        // A null item binds nothing. A null title leaves the name view untouched rather than
        // clearing it.
        if (item != null) {
            ImageView imageView = helper.getView(R.id.iv_icon);
            ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(item.getRoomPicUrl()));
            if (item.getRoomTitle() != null) {
                helper.setText(R.id.tv_room_name, item.getRoomTitle());
            }
            // valueOf keeps the count from being read as a string resource id.
            helper.setText(R.id.tv_user_count, String.valueOf(item.getRoomUserCount()));
        }
    }
}
