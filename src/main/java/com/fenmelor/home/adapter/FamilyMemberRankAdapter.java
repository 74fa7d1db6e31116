/*
 * Binds one row of a family member ranking list from a RanksBean: the rank number and its colour,
 * a top-three icon and avatar border, the nickname with dress-up styling, a formatted score,
 * medals, a badge, an id and a level. BaseQuickAdapter calls convert each time a row is bound, so
 * each optional view is shown or hidden by its own check. A dress-up bean is created empty when
 * the item has none. It carries the head picture into the avatar, nickname and badge views, and
 * its badge id later selects the badge image.
 */
package com.fenmelor.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.LevelView;
import com.fenmelor.widget.ThreeMedalView;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberRankAdapter extends BaseQuickAdapter<RanksBean, BaseViewHolder> {

    /**
     * Text colours for the rank number. Slots 0 to 2 serve ranks 1 to 3, and slot 3 serves every
     * other rank, as mapped in getColor.
     */
    public static final int[] rankColors = {Color.parseColor("#FFCC45"),
            Color.parseColor("#F1F1F1"),
            Color.parseColor("#F86B00"),
            Color.parseColor("#F1F1F1")};

    /**
     * Maps a rank to a slot of rankColors. For example, rank 2 gives index 1, while rank 7, 0 or
     * any negative rank falls through to index 3.
     */
    private int getColor(int rank) {
        switch (rank) {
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
    protected void convert(BaseViewHolder holder, RanksBean item) {
        // The score is turned into a string before formatting, so formatNumber works on text. The
        // result is shown below with the gold coin label in front of it.
        String balance = NumberUtils.INSTANCE.formatNumber(String.valueOf(item.getScore()));
        String nickName = item.getNickName();
        String headPic = item.getHeadPic();
        int rank = item.getRank();
        TextView indexView = holder.getView(R.id.convert_family_member_rank_index);
        indexView.setTextColor(getColor(rank));
        UserHeadImage headImage = holder.getView(R.id.convert_family_member_rank_headimage);

        // Each of the top three ranks gets its own avatar border and medal icon. The border
        // colours repeat the first three entries of rankColors.
        if (rank == 1) {
            headImage.setBorderColor(Color.parseColor("#FFCC45"));
            holder.setImageResource(R.id.convert_family_member_rank_ic, R.mipmap.ic_first);
        } else if (rank == 2) {
            headImage.setBorderColor(Color.parseColor("#F1F1F1"));
            holder.setImageResource(R.id.convert_family_member_rank_ic, R.mipmap.ic_second);
        } else if (rank == 3) {
            headImage.setBorderColor(Color.parseColor("#F86B00"));
            holder.setImageResource(R.id.convert_family_member_rank_ic, R.mipmap.ic_third);
        } else {
            // A zero-alpha border is drawn for ranks past three, and the icon view is hidden by
            // the rank <= 3 check below.
            headImage.setBorderColor(Color.parseColor("#00000000"));
        }

        holder.setText(R.id.convert_family_member_rank_index, String.valueOf(rank))
                .setText(R.id.convert_family_member_rank_name, nickName)
                .setVisible(R.id.convert_family_member_rank_ic, rank <= 3)
                .addOnClickListener(R.id.convert_family_member_rank_headimage);
        holder.setText(R.id.convert_family_member_rank_balance, ResourceHelper.getString(R.string.gift_gold_coins) + balance);

        NikeNameTextView nikeNameTextView = holder.getView(R.id.convert_family_member_rank_name);
        BadgeView bvBadge = holder.getView(R.id.convert_family_member_rank_badge);
        DressUpBean dressBean = item.getDressBean();
        // An empty DressUpBean is used when the item has none, so the three setters below always
        // get a non-null bean. When the item does have one, the head picture is written into that
        // same bean, which changes the item's own data.
        if (dressBean == null) {
            dressBean = new DressUpBean();
        }
        dressBean.headPicImage = headPic;
        headImage.setHeadData(dressBean);
        nikeNameTextView.setDressBean(dressBean);
        bvBadge.hideBadge(dressBean, false);

        // 3个勋章
        ThreeMedalView threeMedalView = holder.getView(R.id.convert_family_member_rank_three_medal);
        threeMedalView.setVisibility(View.VISIBLE);
        ArrayList<MedalBean> medalBeanArray = item.getMedalBeans();
        // A null or empty medal list removes the medal strip with GONE, so it takes no space.
        if (medalBeanArray != null && medalBeanArray.size() > 0) {
            threeMedalView.setVisibility(View.VISIBLE);
            threeMedalView.setDatas(medalBeanArray);
        } else {
            threeMedalView.setVisibility(View.GONE);
        }

        holder.setText(R.id.convert_family_member_rank_id, "ID:" + item.getComSurfing());

        // 徽章
        int badgeId = dressBean.getBadgeId();
        ImageView imageView = holder.getView(R.id.convert_family_member_rank_badge);
        // The badge id from the dress-up bean is looked up in DressUpManager. When the lookup
        // gives null, the badge view is set to GONE.
        BadgeItemBean badgeById = DressUpManager.getBadgeById(badgeId);
        if (badgeById != null) {
            String badgepath = UrlManager.getRealHeadPath(badgeById.getImage());
            ImageUtil.displayImage(mContext, imageView, badgepath, 0);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        LevelView convertFamilyMemberRankLevelView = holder.getView(R.id.convert_family_member_rank_level_view);
        LevelInfoBean levelInfoBean = item.getLevelInfoBean();
        // The level view is shown only when level info is present; otherwise it is GONE.
        if (levelInfoBean != null) {
            convertFamilyMemberRankLevelView.setVisibility(View.VISIBLE);
            convertFamilyMemberRankLevelView.setLevel(levelInfoBean.getLevel());
        } else {
            convertFamilyMemberRankLevelView.setVisibility(View.GONE);
        }

    }

    public FamilyMemberRankAdapter(int layoutResId, @Nullable List<RanksBean> data) {
        super(layoutResId, data);
    }
}
