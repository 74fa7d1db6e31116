/*
 * Lists guessing-game entries: the player's head and nickname, the gift staked with its count, and
 * a state icon. The head image is registered as a child click target. The gift image is resolved
 * through the static gift cache by goods id. The icon's visibility follows the entry's state
 * value.
 */
package com.fenmelor.room.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.GuessGameBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;

import java.util.List;

/**
 * 猜拳游戏适配器
 */
public class FingerGameListAdapter extends BaseQuickAdapter<GuessGameBean, BaseViewHolder> {


    public FingerGameListAdapter(int layoutResId, @Nullable List<GuessGameBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GuessGameBean bean) {

        // Logs each bind under the "mydata" tag with the player's nickname.
        LogUtils.iTag("mydata", "list convert:" + bean.getUserNick());
        ImageView imgHead = helper.getView(R.id.iv_head);
        TextView tvNick = helper.getView(R.id.tv_food_name);
        ImageView ivGiftPrice = helper.getView(R.id.avtar);
        TextView tvGuessNum = helper.getView(R.id.tv_guess_num);
        ImageView ivState = helper.getView(R.id.iv_web);
        //游戏头像
        String surl = UrlManager.getRealHeadPath(bean.getHeadImage());
        ImageUtil.displayImage(mContext, imgHead, surl, 0);
        // Head taps reach the owner through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_head);

        tvNick.setText(bean.getUserNick());

        //赠送的礼物
        GiftItemBean gift = StaticResourceManager.getInstance().getGoodsDataById(bean.getGoodsId());
        // The count is shown only when the gift is known. An unknown goods id clears the gift
        // image and count.
        if (gift != null) {
            String goodsUrl = UrlManager.getRealHeadPath(gift.getImage());
            ImageUtil.displayImage(mContext, ivGiftPrice, goodsUrl, 0);
            tvGuessNum.setText("X" + bean.getGoodsNum());
        } else {
            ivGiftPrice.setImageDrawable(null);
            tvGuessNum.setText("");
        }

        // Only state 1 shows the icon. Any other value hides it with GONE, so it takes no space in
        // the row.
        if (bean.getState() == 1) {
            ivState.setVisibility(View.VISIBLE);
        } else {
            ivState.setVisibility(View.GONE);
        }

    }


}
