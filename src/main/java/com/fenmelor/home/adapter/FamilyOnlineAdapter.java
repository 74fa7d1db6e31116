/*
 * Shows room pictures as a horizontal overlapping strip. Each item loads a static room picture and
 * is pulled 8dp under the next one by a negative end margin. Only the last item has no overlap,
 * and only the last item shows the index view.
 */
package com.fenmelor.home.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ScreenUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FamilyOnlineAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, RoomBean item) {
        RoundedImageView headImg = helper.getView(R.id.item_family_online_head_img);
        String imagePath = UrlManager.getRealHeadPath(item.getRoomPicUrl());
        ImageUtil.displayStaticImage(mContext, headImg, imagePath, 0);

        FrameLayout layout = helper.getView(R.id.item_family_online_layout);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();

        // For example, with 4 rooms, position 3 is last, so it shows the index view and gets
        // margin 0. Positions 0 to 2 get -8dp, and their index view is INVISIBLE.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.item_family_online_index, true);
            params.setMarginEnd(0);
        } else {
            helper.setVisible(R.id.item_family_online_index, false);
            params.setMarginEnd(ScreenUtil.dp2px(-8.0f));
        }
    }

    public FamilyOnlineAdapter(int layoutResId, @Nullable List<RoomBean> data) {
        super(layoutResId, data);
    }


}
