/*
 * Binds one recently visited family: a head picture and the family image, both resolved through
 * getRealHeadPath, plus the family name and member count.
 */
package com.fenmelor.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.family.FamilyHistoryBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.view.NiceImageView;

public class FamilyRecentAdapter extends BaseQuickAdapter<FamilyHistoryBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FamilyHistoryBean item) {
        NiceImageView imgHead = helper.getView(R.id.item_familys_head);

        String headUrl = UrlManager.getRealHeadPath(item.getHeadPicUrl());
        ImageUtil.displayImage(mContext, imgHead, headUrl, 0);
        NiceImageView familyImage = helper.getView(R.id.item_familys_image);
        String familyImageUrl = UrlManager.getRealHeadPath(item.getFamilyImage());
        ImageUtil.displayImage(mContext, familyImage, familyImageUrl, 0);

        helper.setText(R.id.item_familys_name, item.getFamilyName());
        // The count is converted to text first. Passing the int directly would select the setText
        // overload that takes a string resource id.
        helper.setText(R.id.item_familys_num_txt, String.valueOf(item.getUserCount()));
    }

    /**
     * Layout id 0 is passed to the base adapter. Being protected, this constructor can only be
     * used from subclasses or this package.
     */
    protected FamilyRecentAdapter() {
        super(0);
    }
}
