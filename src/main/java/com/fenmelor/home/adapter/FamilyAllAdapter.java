/*
 * Binds family list rows. Each FamilyBean supplies a head picture, a family icon, a name and a
 * member count to views found by id in the row layout given at construction. Both image paths pass
 * through UrlManager.getRealHeadPath before ImageUtil loads them.
 */
package com.fenmelor.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FamilyAllAdapter extends BaseQuickAdapter<FamilyBean, BaseViewHolder> {

    public FamilyAllAdapter(int layoutResId, @Nullable List<FamilyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyBean item) {
        RoundedImageView imageView = helper.getView(R.id.iv_family_head);
        ImageUtil.displayImage(mContext, imageView, UrlManager.getRealHeadPath(item.getHeadPicUrl()), 0);

        RoundedImageView familyIcon = helper.getView(R.id.family_icon);
        ImageUtil.displayImage(mContext, familyIcon, UrlManager.getRealHeadPath(item.getFamilyImage()), 0);

        helper.setText(R.id.tv_family_name, item.getFamilyName());
        // String.valueOf is needed because setText with a bare int would be read as a string
        // resource id rather than as the count.
        helper.setText(R.id.tv_user_count, String.valueOf(item.getUserCount()));
    }
}
