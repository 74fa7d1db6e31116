/*
 * Binds one row of a monthly game ranking: rank number, avatar, name and score, followed by
 * optional badges for level, noble medal, and riches and charm levels. Each optional part is set
 * or cleared in both branches, so a recycled row does not keep badges from the user it showed
 * before.
 */
package com.fenmelor.game.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.NobleResources;
import com.fenmelor.widget.LevelView;
import com.lee.module_base.api.bean.game.GameMonthRankBean;
import com.lee.module_base.api.bean.room.RankRoomBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.view.CircleImageView;

public class GameRankAdapter extends BaseQuickAdapter<GameMonthRankBean.ListBean, BaseViewHolder> {

    public GameRankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameMonthRankBean.ListBean item) {

        // The rank has an empty string appended because an int passed to setText would be taken as
        // a string resource id.
        helper.setText(R.id.tv_rank_num, item.getRank() + "");
        CircleImageView headView = (CircleImageView) helper.getView(R.id.iv_avatar);
        helper.setText(R.id.tv_user_name, item.getNickName())
                .setText(R.id.tv_game_rank_total_amount, String.valueOf(item.getScore()));
        ImageUtil.displayUserHeadPic(headView, UrlManager.getRealHeadPath(item.getHeadPic()));

        RankRoomBean.RanksBean.LevelInfoBeanBean levelInfoBeanBean = item.getLevelInfoBean();
        GameMonthRankBean.ListBean.NobleBean noble = item.getNoble();
        UserProfileBean.CharmBean.DataBeanX userRichesCharm = item.getUserRichesCharm();

        LevelView levelView = helper.getView(R.id.level_user);
        ImageView ivMedal = helper.getView(R.id.tv_user_medal);
        // The level view is hidden when the item carries no level info.
        if (levelInfoBeanBean != null) {
            levelView.setLevel(levelInfoBeanBean.getLevel());
            levelView.setVisibility(View.VISIBLE);
        } else {
            levelView.setVisibility(View.GONE);
        }

        // The medal appears only when a noble record exists and NobleResources accepts its type as
        // a valid level; in both other cases it is hidden.
        if (noble != null) {
            int nobleId = noble.getNobleType();
            if (NobleResources.isValidLevel(nobleId)) {
                ivMedal.setVisibility(View.VISIBLE);
                ivMedal.setImageResource(NobleResources.getMedalIcon(nobleId));
            } else {
                ivMedal.setVisibility(View.GONE);
            }
        } else {
            ivMedal.setVisibility(View.GONE);
        }
        // The riches level picks its icon through getAltResId and the charm level through
        // getLevelResId, both from the same LevelConfigTable. Without this data both icons are
        // cleared.
        if (userRichesCharm != null) {
            int mRichLevel = userRichesCharm.getRichesLevel();
            int mCharLevel = userRichesCharm.getCharmLevel();
            helper.setImageResource(R.id.rich_level_icon, LevelConfigTable.getInstance().getAltResId(mRichLevel))
                    .setImageResource(R.id.charm_level_icon, LevelConfigTable.getInstance().getLevelResId(mCharLevel));
        } else {
            helper.setImageDrawable(R.id.rich_level_icon, null)
                    .setImageDrawable(R.id.charm_level_icon, null);
        }


    }
}
