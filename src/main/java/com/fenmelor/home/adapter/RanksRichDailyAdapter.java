/*
 * Binds one ranked user row of a daily rich list from a RanksBean: rank number, nickname, id,
 * score, avatar with dress-up decorations, badge, level icon and the riches and charm level icons.
 * Each call to convert sets every view it touches, because BaseQuickAdapter reuses row views and
 * values from a previous user would otherwise stay visible. rankType chooses how the adapter
 * position maps to the rank number shown.
 */
package com.fenmelor.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.LevelIconTable;
import com.fenmelor.widget.BadgeView;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

public class RanksRichDailyAdapter extends BaseQuickAdapter<RanksBean, BaseViewHolder> {

    /**
     * Rank numbering selector: 1 numbers rows from 1, and any other value, including the default
     * 0, numbers them from 3.
     */
    int rankType = 0;

    public RanksRichDailyAdapter(@Nullable int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RanksBean item) {
        String score = NumberUtils.INSTANCE.formatNumber(String.valueOf(item.getScore()));
        String roomName = item.getNickName();
        String imgUrl = item.getHeadPic();
        // Position 0 shows "1" when rankType is 1 and "3" otherwise; position 4 shows "5" or "7".
        helper.setText(R.id.tv_number, String.valueOf(rankType == 1 ? (helper.getAdapterPosition() + 1) : (helper.getAdapterPosition() + 3))); // 排名
        // The avatar is registered as a child click, so its taps go to the adapter's item-child
        // click listener instead of being handled here.
        helper.setText(R.id.tv_name, roomName).addOnClickListener(R.id.iv_avatar).setText(R.id.tv_rank_value, score); // 昵称
        helper.setText(R.id.tv_id, "ID:" + item.getComSurfing());
        UserHeadImage imageView = helper.getView(R.id.iv_avatar);
        NikeNameTextView tvName = helper.getView(R.id.tv_name);
        tvName.setColor(Color.parseColor("#ffffff"));
        BadgeView badgeView = helper.getView(R.id.iv_badge); // 勋章

        DressUpBean dressBean = item.getDressBean();
        // A user without dress-up data still gets an empty DressUpBean, so the avatar, name and
        // badge views always receive a non-null object carrying the head picture.
        if (dressBean == null) {
            dressBean = new DressUpBean();
        }
        dressBean.headPicImage = imgUrl;
        imageView.setHeadData(dressBean);
        tvName.setDressBean(dressBean);
        badgeView.hideBadge(dressBean, false);
     
        // iv_badge, fetched again below as a plain ImageView, was just passed to hideBadge; the
        // visibility set afterwards decides whether the badge finally shows.
        int badgeId = dressBean.getBadgeId(); // 勋章
        ImageView dress_badge = helper.getView(R.id.iv_badge);
        BadgeItemBean badgeBean = DressUpManager.getBadgeById(badgeId);
        // An id with no known badge leaves the view GONE; a known one loads its image through the
        // head-picture path and shows it.
        if(badgeBean!=null){
            // 设置徽章
            String imgurl = UrlManager.getRealHeadPath(badgeBean.getImage());
            ImageUtil.displayImage(mContext, dress_badge, imgurl, 0);
            dress_badge.setVisibility(View.VISIBLE);
        }
        else {
            dress_badge.setVisibility(View.GONE);
        }
        NiceImageView ivLevel = helper.getView(R.id.iv_level);
        LevelInfoBean infoBean = item.getLevelInfoBean();
        if (infoBean != null) {
            int level = infoBean.getLevel();
            int levelRes = LevelIconTable.getInstance().getLevelIconResId(level);
            ImageUtil.displayStaticImage(mContext, ivLevel, levelRes, R.drawable.icon_level1);
        } else {
            // Clearing the drawable stops a recycled row from showing the previous user's level
            // icon.
            ivLevel.setImageDrawable(null);
        }
        RichAndCharmBean richesAndCharm = item.getRichesAndCharm();
        if (richesAndCharm != null) {
            // The riches level goes through getAltResId and the charm level through getLevelResId,
            // two different lookups on the same table; both icons are cleared together when the
            // data is missing.
            helper.setImageResource(R.id.rank_rich, LevelConfigTable.getInstance().getAltResId(richesAndCharm.getRichesLevel()));
            helper.setImageResource(R.id.rank_charm, LevelConfigTable.getInstance().getLevelResId(richesAndCharm.getCharmLevel()));
        } else {
            helper.setImageDrawable(R.id.rank_rich, null);
            helper.setImageDrawable(R.id.rank_charm, null);
        }
    }

}
