/*
 * Binds ranking rows (RanksBean) to a list through BaseQuickAdapter, where convert fills one row
 * at a time. The row's 1-based screen position sets the avatar border, the crown and the rank
 * number. The bean's own rank picks the rank icon and the number's text colour. The user's
 * dress-up bean is shared by the head image, the nickname and the badge lookup. Level, riches and
 * charm images are shown or cleared depending on whether their data is present.
 */
package com.fenmelor.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.LevelView;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

public class RankAdapter extends BaseQuickAdapter<RanksBean, BaseViewHolder> {

    /**
     * Points to the same array as FamilyMemberRankAdapter.rankColors, so any change there shows
     * here. getRankColor reads indices 0 to 3, so the array needs at least four entries.
     */
    private int[] rankColors = FamilyMemberRankAdapter.rankColors;

    protected RankAdapter() {
        super(0);
    }

    /**
     * Ranks 1 to 3 map to the first three entries of rankColors. Any other rank, including 0 or a
     * negative one, takes the fourth.
     */
    private int getRankColor(RanksBean bean) {
        switch (bean.getRank()) {
            case 1:
                return rankColors[0];
            case 2:
                return rankColors[1];
            case 3:
                return rankColors[2];
            default:
                return rankColors[3];
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RanksBean item) {
        // The score goes through a String first because NumberUtils.formatNumber takes text.
        String score = NumberUtils.INSTANCE.formatNumber(String.valueOf(item.getScore()));
        String nickName = item.getNickName();
        String headPic = item.getHeadPic();
        // Turns the 0-based adapter position into a 1-based display position, so the first row is
        // 1. The number shown comes from this position, not from item.getRank().
        int adapterPosition = helper.getAdapterPosition() + 1;

        UserHeadImage headImage = helper.getView(R.id.user_icon);
        // Positions 1 to 3 each get their own border colour and crown drawable. Later rows get a
        // fully transparent border, which also clears a colour left on a recycled view.
        if (adapterPosition == 1) {
            headImage.setBorderColor(Color.parseColor("#FFCC45"));
            helper.setImageResource(R.id.iv_rank_crow, R.drawable.shape_default_head);
        } else if (adapterPosition == 2) {
            headImage.setBorderColor(Color.parseColor("#F1F1F1"));
            helper.setImageResource(R.id.iv_rank_crow, R.drawable.shape_default_head_red);
        } else if (adapterPosition == 3) {
            headImage.setBorderColor(Color.parseColor("#F86B00"));
            helper.setImageResource(R.id.iv_rank_crow, R.drawable.shape_default_head_orange);
        } else {
            headImage.setBorderColor(Color.parseColor("#00000000"));
        }

        // The icon follows the bean's rank while the text above follows position, so the two can
        // disagree when a rank does not match its place in the list.
        helper.setImageResource(R.id.iv_rank_icon, getRankIconRes(item.getRank()));

        TextView rankText = helper.getView(R.id.tv_rank);//排行文字
        rankText.setText(String.valueOf(adapterPosition));
        rankText.setTextColor(getRankColor(item));

        // The crown is visible only for display positions 1 to 3. Taps on the avatar are routed to
        // the adapter's child-click listener.
        helper.setText(R.id.tv_nickName, nickName)
                .setVisible(R.id.iv_rank_crow, adapterPosition <= 3)
                .addOnClickListener(R.id.user_icon)
                .setText(R.id.tv_rank_score, score);

        NikeNameTextView tvNickname = helper.getView(R.id.tv_nickName);
        BadgeView badgeImage = helper.getView(R.id.badge_image);
        //头像框
        DressUpBean dressBean = item.getDressBean();
        // A missing dress bean is replaced by an empty one so the views below always receive a
        // non-null bean. When the item has its own bean, that bean object gets the head picture
        // URL written into it.
        if (dressBean == null) {
            dressBean = new DressUpBean();
        }
        dressBean.headPicImage = headPic;
        headImage.setHeadData(dressBean);
        tvNickname.setDressBean(dressBean);
        badgeImage.hideBadge(dressBean, false);
        helper.setText(R.id.tv_surfing, "ID:" + item.getSurfing());

        // badge_image is fetched both as a BadgeView and as an ImageView; both refer to the same
        // view. After hideBadge runs, its visibility is set from whether the badge id resolves to
        // a badge item.
        int badgeId = dressBean.getBadgeId();
        ImageView ivBadge = helper.getView(R.id.badge_image);
        BadgeItemBean badgeItemBean = DressUpManager.getBadgeById(badgeId);

        if (badgeItemBean != null) {
            // The badge image path is resolved to a full URL before loading, with placeholder 0.
            String followUrl =UrlManager.getRealHeadPath( badgeItemBean.getImage());;
            ImageUtil.displayImage(mContext,ivBadge,followUrl,0);
            ivBadge.setVisibility(View.VISIBLE);
        } else {
            ivBadge.setVisibility(View.GONE);
        }

        LevelView tvLevel = helper.getView(R.id.tv_level);
        LevelInfoBean levelInfoBean = item.getLevelInfoBean();
        // With no level info, the level view is hidden.
        if (levelInfoBean != null) {
            tvLevel.setVisibility(View.VISIBLE);
            tvLevel.setLevel(levelInfoBean.getLevel());
        } else {
            tvLevel.setVisibility(View.GONE);
        }
        //魅力等级和财富登记
        RichAndCharmBean richesAndCharm = item.getRichesAndCharm();
        if (richesAndCharm != null) {
            // Riches uses getAltResId and charm uses getLevelResId. With no riches-and-charm data,
            // both images are cleared.
            helper.setImageResource(R.id.iv_caihuo, LevelConfigTable.getInstance().getAltResId(richesAndCharm.getRichesLevel()));
            helper.setImageResource(R.id.iv_meili, LevelConfigTable.getInstance().getLevelResId(richesAndCharm.getCharmLevel()));
        } else {
            helper.setImageDrawable(R.id.iv_caihuo, null);
            helper.setImageDrawable(R.id.iv_meili, null);
        }
    }

    /**
     * Takes a rank despite the parameter name. Ranks 1, 2 and 3 map to their own drawables, and
     * any other value, including 0, gets icon_shanjiao.
     */
    private int getRankIconRes(int amount) {
        switch (amount) {
            case 1:
                return R.drawable.icon_shouhua;
            case 2:
                return R.drawable.icon_mengxin;
            case 3:
                return R.drawable.icon_mao;
            default:
                return R.drawable.icon_shanjiao;
        }
    }
}
