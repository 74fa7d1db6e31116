/*
 * Binds one soul gem row. It shows the days since the gem's version time, the acquire time,
 * level-based icons, and the gift name and image looked up by goods id in StaticResourceManager.
 * It also shows the owner's head image. A row whose goods id has no static data is left unbound,
 * because convert returns before setting any view.
 */
package com.fenmelor.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.room.view.GiftSvgPlay;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.user.ProfileSoulGemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

public class SoulGemAdapter extends BaseQuickAdapter<ProfileSoulGemBean.DataBean, BaseViewHolder> {
    public SoulGemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfileSoulGemBean.DataBean item) {
        long versionTime = item.getVersionTime();
        String soulGemTime = DateTimeUtils.getSoulGemTime(versionTime);
        // Counts whole elapsed days plus one, so the first day counts as day 1: a version time 36
        // hours ago gives 1 + 1 = 2. The divisor, 86,400,000, fits in an int, and the subtraction
        // is done in long.
        long days = (System.currentTimeMillis() - versionTime) / (1000 * 60 * 60 * 24) + 1;
        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(item.getGoodsId());
        if (goodsDataById == null) {
            return;
        }
        // The name joins the gift name with the level, so level 3 shows as the gift name followed
        // by (LV3). The same level also picks the gem icon and head background through
        // GiftSvgPlay.
        helper.setText(R.id.tv_soul_gem_day, ResourceHelper.format(ResourceHelper.getString(R.string.days), new Object[]{String.valueOf(days)}))
                .setText(R.id.tv_soul_gem_get_time, soulGemTime)
                .setImageResource(R.id.iv_me_soul_gem, GiftSvgPlay.getSoulGemLevelGiftRes(item.getLevel()))
                .setText(R.id.tv_soul_gem_name, goodsDataById.getGiftName() + "(LV" + item.getLevel() + ")")
                .setImageResource(R.id.soul_gem_head_bg, GiftSvgPlay.getSoulGemLevelHeadRes(item.getLevel()));


        ImageView url = helper.getView(R.id.iv_soul_gem_url);
        ImageView header = helper.getView(R.id.iv_me_header);

        ImageUtil.displayStaticImageWithSize100(mContext, url, UrlManager.getRealHeadPath(goodsDataById.getImage()));
        ImageUtil.displayStaticImageWithSize100(mContext, header, UrlManager.getRealHeadPath(item.getHeadImageUrl()));
    }
}
