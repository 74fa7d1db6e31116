/*
 * Binds family chat room rows, showing each RoomBean's picture as a static image, its title and
 * its user count.
 */
package com.fenmelor.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.bean.staticbean.TagItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyChatRoomAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {

    /**
     * Maps tag id to tag name. It is filled once from StaticResourceManager's label data when the
     * adapter is built.
     */
    Map<Long, String> labelNames = new HashMap<>();

    public FamilyChatRoomAdapter(int layoutResId, @Nullable List<RoomBean> data) {
        super(layoutResId, data);

        // Label data that changes after construction is not seen here. A repeated id keeps the tag
        // from its last occurrence.
        for (TagItemBean tagItemBean : StaticResourceManager.getInstance().getLabelData()) {
            labelNames.put(tagItemBean.getId(), tagItemBean.getTag());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBean item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(item.getRoomPicUrl()));
        helper.setText(R.id.tv_room_name, item.getRoomTitle());
        helper.setText(R.id.tv_user_count, String.valueOf(item.getRoomUserCount()));
    }
}
