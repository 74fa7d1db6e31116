/*
 * Binds one room row of the daily or weekly room "king" list: name, id, cover, a fixed word image,
 * how often the room held the rank, the rank date as yyyy-MM-dd and an online indicator. The
 * ll_medal area is registered as a child click for the host, and setNewData also keeps the
 * received list in rankList.
 */
package com.fenmelor.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RankRoomBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

import java.util.List;

public class RanksRoomDailyAndWeekKingAdapter extends BaseQuickAdapter<RankRoomBean.RanksBean, BaseViewHolder> {

    List<RankRoomBean.RanksBean> rankList;
    public RanksRoomDailyAndWeekKingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void setNewData(@Nullable List<RankRoomBean.RanksBean> data) {
        super.setNewData(data);
        rankList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankRoomBean.RanksBean item) {
        helper.setText(R.id.tv_name, item.getRoomName()).setText(R.id.tv_id, "ID:"+item.getSurfing());
        helper.addOnClickListener(R.id.ll_medal);
        ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageUtil.displayImage(mContext, imageView, UrlManager.getRealHeadPath(item.getRoomImage()), 0);

        ImageView rankView = helper.getView(R.id.iv_word);
        ImageView rankView2 = helper.getView(R.id.iv_num);
        rankView.setImageResource(R.drawable.rank_salary_bg);
        helper.setText(R.id.tv_time, String.valueOf(item.getRankCount()));
        // yyyyMMdd -> yyyy-MM-dd
        String time = item.getRankTime();
        // Eight characters ABCDEFGH become ABCD-EF-GH; if the time is null or shorter than eight
        // characters, the exception is swallowed silently and the raw value goes to tv_date
        // unchanged.
        try{
            String year = time.substring(0,4);
            String month = time.substring(4,6);
            String day = time.substring(6,8);
            time = year +"-"+month+"-"+day;
        }catch (Exception e){

        }
        helper.setText(R.id.tv_date, time);
        helper.setGone(R.id.iv_play, item.isOnline());
    }
}
