/*
 * Binds one row of a PK contribution ranking for each RanksBean. A row shows the dressed-up head,
 * a medal or number for the rank, the formatted score and the dressed nickname. It also shows a
 * badge, level, riches and charm icons, a noble medal, a family name and a VIP icon. The rank
 * comes from the row's layout position, so the list must already be in rank order.
 */
package com.fenmelor.room.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.NobleResources;
import com.fenmelor.util.UserResHelper;
import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.LevelView;
import com.fenmelor.widget.ShapeIDTextView;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImageRv;

public class PkContributionListAdapter extends BaseQuickAdapter<RanksBean, BaseViewHolder> {
    public PkContributionListAdapter( ) {
        super(R.layout.item_room_pk_contribution_list_dialog);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RanksBean roomContrInfo) {
        UserHeadImageRv imgFirst = holder.getView(R.id.igrHead);
        imgFirst.setClearsAfterStop();
        imgFirst.setBorderColor(1, ContextCompat.getColor(mContext, R.color.c_c5c5c5));
        // When the bean has a dress object, that object itself gets the head picture written into
        // it; otherwise a fresh one is used. It is stored as the view's tag so head click handling
        // can read it.
        DressUpBean user = roomContrInfo.getDressBean() != null ? roomContrInfo.getDressBean() : new DressUpBean();
        user.headPicImage = roomContrInfo.getHeadPic();
        imgFirst.setHeadData(user, false);
        imgFirst.setTag(user);
        String numStr = NumberUtils.INSTANCE.formatNumber(String.valueOf(roomContrInfo.getScore()));

        String nickName = roomContrInfo.getNickName();
        String headpic = roomContrInfo.getHeadPic();
        ImageView igrRank = holder.getView(R.id.igrRank);
        TextView igrNumRank = holder.getView(R.id.igrNumRank);
        // Position 0 to 2 picks the first, second or third medal image; from position 3 on the
        // number is position plus one, e.g. 5 shows "6".
        int position = holder.getLayoutPosition();
        if (position <= 2) {
            igrRank.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps both rank views in the layout, so rows line up.
            igrNumRank.setVisibility(View.INVISIBLE);
            switch (position) {
                case 0:
                    igrRank.setImageResource(R.drawable.icon_room_contr_rank_first);
                    break;
                case 1:
                    igrRank.setImageResource(R.drawable.icon_room_contr_rank_second);
                    break;
                case 2:
                    igrRank.setImageResource(R.drawable.icon_room_contr_rank_third);
                    break;
                default:
                    break;
            }
        } else {
            igrRank.setVisibility(View.INVISIBLE);
            igrNumRank.setVisibility(View.VISIBLE);
            igrNumRank.setText(String.valueOf(position + 1));
        }
        // addOnClickListener routes head taps to the adapter's child click listener instead of
        // handling them here.
        holder.setText(R.id.tvNickNameRoomRank, nickName).addOnClickListener(R.id.igrHead).setText(R.id.tvNumRoomRank, numStr);

        ShapeIDTextView shapeIDTextView = holder.getView(R.id.tv_ShapeIDTextView);
        shapeIDTextView.setId(roomContrInfo.getComSurfing());

        user.headPicImage = roomContrInfo.getHeadPic();
        //用户呢称(带头像框的昵称)
        NikeNameTextView mTvName = holder.getView(R.id.tvNickNameRoomRank);
        mTvName.setColor(Color.parseColor("#333333"));

        BadgeView badgeView = holder.getView(R.id.header_badge_iv);
        // Fetched again for the nickname and badge. With a null dress this is a second new object,
        // separate from the one given to the head view.
        DressUpBean dressUpBean = roomContrInfo.getDressBean();
        if (dressUpBean == null) {
            dressUpBean = new DressUpBean();
        }
        dressUpBean.headPicImage = headpic;
        mTvName.setDressBean(dressUpBean);
        // header_badge_iv is both the BadgeView and the ImageView below, so the badge lookup that
        // follows decides its final image and visibility.
        badgeView.hideBadge(dressUpBean, false);

        int badgeId = dressUpBean.getBadgeId();
        ImageView mBadgeImage = holder.getView(R.id.header_badge_iv);
        // An unknown badge id gives null and hides the badge; a known one loads its image through
        // the real-path URL.
        BadgeItemBean badgeItemBean = DressUpManager.getBadgeById(badgeId);
        if (badgeItemBean != null) {
            String image = UrlManager.getRealHeadPath(badgeItemBean.getImage());
            ImageUtil.displayImage(mContext, mBadgeImage, image, 0);
            mBadgeImage.setVisibility(View.VISIBLE);
        } else {
            mBadgeImage.setVisibility(View.GONE);
        }

        // The level view is shown with level info and hidden without it.
        if (roomContrInfo.getLevelInfoBean() != null) {
            holder.<LevelView>getView(R.id.llv).setVisibility(View.VISIBLE);
            holder.<LevelView>getView(R.id.llv).setLevel(roomContrInfo.getLevelInfoBean().getLevel());
        } else {
            holder.<LevelView>getView(R.id.llv).setVisibility(View.GONE);
        }

        // Riches level uses the alternate icon set and charm the normal set; without the bean both
        // are made invisible but keep their space.
        RichAndCharmBean richAndCharm = roomContrInfo.getRichesAndCharm();
        if (richAndCharm != null) {
            holder.setImageResource(R.id.igvLevel, LevelConfigTable.getInstance().getAltResId(richAndCharm.getRichesLevel()));
            holder.setImageResource(R.id.fmiv_charm_lv, LevelConfigTable.getInstance().getLevelResId(richAndCharm.getCharmLevel()));
            holder.setVisible(R.id.igvLevel, true);
            holder.setVisible(R.id.fmiv_charm_lv, true);
        } else {
            holder.setVisible(R.id.igvLevel, false);
            holder.setVisible(R.id.fmiv_charm_lv, false);
        }

        // 贵族标识
        ImageView mNoble = holder.getView(R.id.ig_noble);
        // Only levels that NobleResources accepts get a medal; others hide the view.
        if (NobleResources.isValidLevel(roomContrInfo.getNobleType())) {
            mNoble.setVisibility(View.VISIBLE);
            mNoble.setImageResource(NobleResources.getMedalIcon(roomContrInfo.getNobleType()));
        } else {
            mNoble.setVisibility(View.GONE);
        }

        View familyIdView = holder.getView(R.id.ll_name);
        // The family block needs both a positive id and a non-empty name; either missing hides it.
        if (roomContrInfo.getFamilyId()>0&&!TextUtils.isEmpty(roomContrInfo.getFamilyName())){
            familyIdView.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_family_name,roomContrInfo.getFamilyName());
        }else {
            familyIdView.setVisibility(View.GONE);
        }
        // Set on every bind, with no hidden case, from the row's level.
        holder.setImageResource(R.id.fmiv_vip_lv, UserResHelper.INSTANCE.getVipType(roomContrInfo.getLevel()));

    }
}
