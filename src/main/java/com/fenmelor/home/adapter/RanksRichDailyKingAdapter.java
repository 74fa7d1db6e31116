/*
 * Binds a row of the rich daily "king" list: the same user decorations as the plain daily rows,
 * plus a fixed word image, how many times the user has held the rank, and the rank date
 * reformatted for display. It has no score or rank-number column; the avatar and the ll_medal area
 * are registered as child clicks for the host to handle. setNewData also keeps the list it
 * receives in rankList besides passing it to the base adapter.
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
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.List;

public class RanksRichDailyKingAdapter extends BaseQuickAdapter<RanksBean, BaseViewHolder> {

    /**
     * Holds the list reference last given to setNewData, or null before the first call.
     */
    List<RanksBean> rankList;
    public RanksRichDailyKingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void setNewData(@Nullable List<RanksBean> data) {
        super.setNewData(data);
        rankList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RanksBean item) {
        String roomName = item.getNickName();
        String imgUrl = item.getHeadPic();
        helper.setText(R.id.tv_name, roomName).addOnClickListener(R.id.iv_avatar).addOnClickListener(R.id.ll_medal); // 昵称
        helper.setText(R.id.tv_id, "ID:" + item.getComSurfing());
        UserHeadImage imageView = helper.getView(R.id.iv_avatar);
        NikeNameTextView tvName = helper.getView(R.id.tv_name);
        BadgeView badgeView = helper.getView(R.id.iv_badge); // 勋章
        DressUpBean dressBean = item.getDressBean();
        // Fallback bean so the avatar, name and badge views never get null; the head picture is
        // then stored on it.
        if (dressBean == null) {
            dressBean = new DressUpBean();
        }
        dressBean.headPicImage = imgUrl;
        imageView.setHeadData(dressBean);
        tvName.setColor(Color.parseColor("#ffffff"));
        tvName.setDressBean(dressBean);
        badgeView.hideBadge(dressBean, false);
        int badgeId = dressBean.getBadgeId(); // 勋章
        ImageView dress_badge = helper.getView(R.id.iv_badge);
        BadgeItemBean badgeBean = DressUpManager.getBadgeById(badgeId);
        // Runs after hideBadge on the same iv_badge view, so this branch sets the final
        // visibility: shown with the badge image when the id is known, GONE otherwise.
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
            // Clears any level icon left from the previous user bound to this recycled row.
            ivLevel.setImageDrawable(null);
        }
        RichAndCharmBean richesAndCharm = item.getRichesAndCharm();
        if (richesAndCharm != null) {
            helper.setImageResource(R.id.rank_rich, LevelConfigTable.getInstance().getAltResId(richesAndCharm.getRichesLevel()));
            helper.setImageResource(R.id.rank_charm, LevelConfigTable.getInstance().getLevelResId(richesAndCharm.getCharmLevel()));
        } else {
            helper.setImageDrawable(R.id.rank_rich, null);
            helper.setImageDrawable(R.id.rank_charm, null);
        }
        ImageView ivIcon = helper.getView(R.id.iv_word);
        ivIcon.setImageResource(R.drawable.rank_salary_bg);
        // tv_time shows the rank count as a plain number, not a time.
        helper.setText(R.id.tv_time, String.valueOf(item.getRankCount()));
        // yyyyMMdd -> yyyy-MM-dd
        String time = item.getRankTime()+"";
        // Text shorter than eight characters makes substring throw; the exception is caught and
        // logged, and the unformatted text is shown instead.
        try{
            String year = time.substring(0,4);
            String month = time.substring(4,6);
            String day = time.substring(6,8);
            time = year +"-"+month+"-"+day;
        }catch (Exception e){
            e.printStackTrace();
        }
        helper.setText(R.id.tv_date, time);
    }

}
