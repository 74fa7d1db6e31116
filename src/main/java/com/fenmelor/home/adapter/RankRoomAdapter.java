/*
 * Binds the in-room ranking list to the fixed item_rank_room layout. convert fills the avatar, the
 * position badge or number, the nickname, the ID, the badge, the level and the riches and charm
 * images. It also stores the row's dress bean in the avatar view's tag. onViewDetachedFromWindow
 * stops the avatar animation when a row leaves the window. onViewAttachedToWindow re-applies the
 * avatar from that tag when the row returns, so convert must run before attach for the tag to hold
 * the row's bean.
 */
package com.fenmelor.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.LevelIconTable;
import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.ShapeIDTextView;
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
import com.lee.module_base.widget.UserHeadImageRv;

/**
 * 房间内的排行榜
 */
public class RankRoomAdapter extends BaseQuickAdapter<RanksBean, BaseViewHolder> {

    public RankRoomAdapter() {
        super(R.layout.item_rank_room);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // getView returns null when the layout has no such id, so the stop call is guarded.
        UserHeadImageRv headImage = holder.getView(R.id.user_icon);
        if (headImage != null) {
            headImage.stopAnimation();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RanksBean item) {
        UserHeadImageRv headImageview = helper.getView(R.id.user_icon);
        headImageview.setClearsAfterStop();
        headImageview.setBorderColor(1, ContextCompat.getColor(mContext, R.color.c_c5c5c5));
        headImageview.setHeadData(item.getDressBean(), false);
        // The tag keeps the bean so onViewAttachedToWindow can restore the avatar without the
        // item. It may hold null when the item has no dress bean.
        headImageview.setTag(item.getDressBean());

        String score = NumberUtils.INSTANCE.formatNumber(String.valueOf(item.getScore()));
        String nickName = item.getNickName();
        String headPic = item.getHeadPic();


        ImageView iv_rank = helper.getView(R.id.iv_rank);
        TextView tv_rank_number = helper.getView(R.id.tv_rank);
        // Layout position is 0-based. Positions 0 to 2 show a medal image and hide the number with
        // INVISIBLE, which keeps its space. Later rows show position + 1, so position 3 shows "4".
        int adapterPosition = helper.getLayoutPosition();
        if (adapterPosition <= 2) {
            iv_rank.setVisibility(View.VISIBLE);
            tv_rank_number.setVisibility(View.INVISIBLE);
            switch (adapterPosition) {
                case 0:
                    iv_rank.setImageResource(R.drawable.icon_roomrank_first);
                    break;

                case 1:
                    iv_rank.setImageResource(R.drawable.icon_roomrank_second);
                    break;

                case 2:
                    iv_rank.setImageResource(R.drawable.icon_roomrank_third);
                    break;

            }

        } else {
            iv_rank.setVisibility(View.INVISIBLE);
            tv_rank_number.setVisibility(View.VISIBLE);
            tv_rank_number.setText(String.valueOf(adapterPosition + 1));
        }

        helper.setText(R.id.tv_nickName, nickName)
                .addOnClickListener(R.id.user_icon)
                .setText(R.id.tv_rank_score, score);

        ShapeIDTextView tvSurfing = helper.getView(R.id.tv_id);
        tvSurfing.setId(item.getComSurfing());
        // Writes into the same bean object stored in the avatar's tag, so a later re-attach also
        // carries the head picture URL.
        if (item.getDressBean() != null) {
            item.getDressBean().headPicImage = item.getHeadPic();
        }
        NikeNameTextView tvNickname = helper.getView(R.id.tv_nickName);
        tvNickname.setColor(Color.parseColor("#333333"));
        BadgeView badgeImage = helper.getView(R.id.badge_image);
        DressUpBean dressBean = item.getDressBean();
        // Same null fallback as above: an empty bean stands in so the nickname and badge always
        // get a non-null bean.
        if (dressBean == null) {
            dressBean = new DressUpBean();
        }
        dressBean.headPicImage = headPic;
        tvNickname.setDressBean(dressBean);
        badgeImage.hideBadge(dressBean, false);
        // The badge view is shown only when DressUpManager resolves the badge id; otherwise it is
        // GONE.
        int badgeId = dressBean.getBadgeId();
        ImageView ivBadge = helper.getView(R.id.badge_image);
        BadgeItemBean badgeItemBean = DressUpManager.getBadgeById(badgeId);
        if (badgeItemBean != null) {
            String followUrl = UrlManager.getRealHeadPath(badgeItemBean.getImage());
            ImageUtil.displayImage(mContext, ivBadge, followUrl, 0);
            ivBadge.setVisibility(View.VISIBLE);
        } else {
            ivBadge.setVisibility(View.GONE);
        }

        NiceImageView tvLevel = helper.getView(R.id.tv_level);
        LevelInfoBean levelInfoBean = item.getLevelInfoBean();
        // With no level info, the level image is cleared.
        if (levelInfoBean != null) {
            // The level is mapped to an icon resource and loaded as a static image, with
            // icon_level1 as the fallback drawable.
            int levelIconResId = LevelIconTable.getInstance().getLevelIconResId(levelInfoBean.getLevel());
            ImageUtil.displayStaticImage(mContext, tvLevel, levelIconResId, R.drawable.icon_level1);
        } else {
            tvLevel.setImageDrawable(null);
        }


        //魅力等级和财富登记
        RichAndCharmBean richesAndCharm = item.getRichesAndCharm();
        // With no riches-and-charm data, both images are cleared.
        if (richesAndCharm != null) {
            helper.setImageResource(R.id.iv_caihuo, LevelConfigTable.getInstance().getAltResId(richesAndCharm.getRichesLevel()));
            helper.setImageResource(R.id.iv_meili, LevelConfigTable.getInstance().getLevelResId(richesAndCharm.getCharmLevel()));
        } else {
            helper.setImageDrawable(R.id.iv_caihuo, null);
            helper.setImageDrawable(R.id.iv_meili, null);
        }

    }


    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        UserHeadImageRv headImageview = holder.getView(R.id.user_icon);
        if (headImageview != null) {
            headImageview.setHeadData((DressUpBean) headImageview.getTag(), false);
        }
    }



}
