/*
 * Draws online members as a row of overlapping static avatars, each bordered by sex. A more
 * indicator appears on the last avatar once there are three or more members. All of the binding
 * happens only when the member's info bean is present.
 */
package com.fenmelor.home.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.family.FamilyMemberBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ScreenUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FamilyOnlineViewAdapter extends BaseQuickAdapter<FamilyMemberBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FamilyMemberBean item) {
        RoundedImageView headImage = helper.getView(R.id.item_family_online_head_img);
        FamilyMemberBean.InfoBeanBean info = item.getInfoBean();

        if (info != null) {
            String imagePath = UrlManager.getRealHeadPath(info.getHeadPicUrl());
            ImageUtil.displayStaticImage(mContext, headImage, imagePath);

            // A sex value of 1 gets one border colour; any other value, including 0, gets the
            // other.
            if (info.getSex() == 1) {
                headImage.setBorderColor(Color.parseColor("#52D7FF"));
            } else {
                headImage.setBorderColor(Color.parseColor("#FC42A8"));
            }

            FrameLayout layout = helper.getView(R.id.item_family_online_layout);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();

            // The first avatar starts flush. Each later one gets a -8dp start margin, so it
            // overlaps the avatar before it.
            if (helper.getAdapterPosition() == 0) {
                params.setMarginStart(0);
            } else {
                params.setMarginStart(ScreenUtil.dp2px(-8.0f));
            }

            // For example, with 3 members position 2 shows iv_more, with 2 members no position
            // does, and with 5 members only position 4 does. setGone with true makes the view
            // visible, and with false it makes it GONE.
            if (helper.getAdapterPosition() == getData().size() - 1 && getData().size() >= 3) {
                helper.setGone(R.id.iv_more, true);
            } else {
                helper.setGone(R.id.iv_more, false);
            }
        }
    }

    public FamilyOnlineViewAdapter(int layoutResId, @Nullable List<FamilyMemberBean> data) {
        super(layoutResId, data);
    }
}
