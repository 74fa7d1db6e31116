/*
 * Binds king-ranking rows using a layout chosen by the caller. Each row shows the nickname, a head
 * image loaded from the resolved URL, the rank count, and the rank time reformatted into
 * dash-separated parts.
 */
package com.fenmelor.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

import java.util.List;

/**
 * 排行榜的Adapter
 */
public class RankKingAdapter extends BaseQuickAdapter<RanksBean, BaseViewHolder> {


    public RankKingAdapter(int layoutResId, @Nullable List<RanksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RanksBean item) {
        String nickName = item.getNickName();
        String headPic = item.getHeadPic();
        helper.setText(R.id.tv_nickName_king, nickName);

        // The stored head path is turned into a full URL by UrlManager before loading, with
        // placeholder 0.
        String followUrl = UrlManager.getRealHeadPath(headPic);
        ImageView headView = helper.getView(R.id.iv_head_king);
        ImageUtil.displayImage(mContext, headView, followUrl, 0);

        helper.setText(R.id.tv_gift_number, String.valueOf(item.getRankCount()));
        // Splits the time digits 4-2-2, for example 12345678 becomes 1234-56-78. Characters after
        // the eighth are dropped.
        String rankTime = item.getRankTime() + "";
        // If the text is shorter than eight characters, substring throws. The exception is printed
        // and the unformatted text is shown instead.
        try {
            rankTime = rankTime.substring(0, 4) + "-" + rankTime.substring(4, 6) + "-" + rankTime.substring(6, 8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_time_king, rankTime);
    }

}
