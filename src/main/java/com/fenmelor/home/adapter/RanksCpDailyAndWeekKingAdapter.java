/*
 * Binds the CP king-history rows. setNewData keeps a reference to the list so convert can detect
 * the last row and give its arrow a different background colour. Each row shows the rank count,
 * the score, the rank time split into dash-separated parts, and a pair of users: the left half
 * uses the user fields and the right half uses the toUser fields. Taps on either avatar go to the
 * single onUserClick callback, and the label is registered as a clickable child.
 */
package com.fenmelor.home.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.List;

public class RanksCpDailyAndWeekKingAdapter extends BaseQuickAdapter<RanksBean, BaseViewHolder> {
    /**
     * Assigned only in setNewData and read in convert, so rows must be supplied through setNewData
     * before they are bound.
     */
    List<RanksBean> dataList;

    public RanksCpDailyAndWeekKingAdapter(int time) {
        super(time);
    }

    @Override
    public void setNewData(@Nullable List<RanksBean> data) {
        // The base adapter is updated first, then the same list reference is kept for the last-row
        // check.
        super.setNewData(data);
        dataList = data;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, RanksBean item) {
        ImageView itemIcon = helper.getView(R.id.tab_1);
        ImageView arrow = helper.getView(R.id.tab_2);

        itemIcon.setImageResource(R.drawable.icon_king_rank);

        // With five rows, the row at adapter position 4 gets color_016785 and rows 0 to 3 get
        // text_c_3AD2FF.
        if ((dataList.size() - 1) == helper.getAdapterPosition()) {//最后一个
            arrow.setBackgroundResource(R.color.color_016785);
        } else {
            arrow.setBackgroundResource(R.color.text_c_3AD2FF);
        }

        helper.setText(R.id.tv_king_rank_count, String.valueOf(item.getRankCount()));
        helper.setText(R.id.tv_king_cp_number, String.valueOf(item.getScore()));

        // Splits the time digits 4-2-2, for example 12345678 becomes 1234-56-78. Text shorter than
        // eight characters makes substring throw; the exception is printed and the raw text is
        // kept.
        String rankTime = item.getRankTime() + "";
        try {
            rankTime = rankTime.substring(0, 4) + "-" + rankTime.substring(4, 6) + "-" + rankTime.substring(6, 8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_rank_time, rankTime);

        helper.addOnClickListener(R.id.tv_cp_lable);

        View item_cp_girl = helper.getView(R.id.item_cp_girl);
        ImageView iv_girl_sex_icon = item_cp_girl.findViewById(R.id.iv_sex);
        TextView tv_girl_surfing = item_cp_girl.findViewById(R.id.tv_surfing);
        UserHeadImage girlIcon = item_cp_girl.findViewById(R.id.user_icon);
        girlIcon.setOnClickListener(view -> {
            listener.onUserClick(item.getUserId());
        });
        NikeNameTextView nkTextView = item_cp_girl.findViewById(R.id.tv_nickName);

        // Sex value 2 selects the girl king icon; any other value selects the boy king icon.
        if (item.getSex() == 2) {
            iv_girl_sex_icon.setImageResource(R.drawable.shape_icon_girl_king);
        } else {
            iv_girl_sex_icon.setImageResource(R.drawable.shape_icon_boy_king);
        }
        // The left half's ID uses getComSurfing while the right half's uses getToUserSurfing.
        tv_girl_surfing.setText("ID:" + item.getComSurfing());
        String girlName = item.getNickName();
        String girlHeadUrl = item.getHeadPic();
        nkTextView.setText(girlName);
        nkTextView.setColor(Color.parseColor("#ffffff"));

        // The left half's bean comes from getDressBean, with an empty bean when it is missing, and
        // receives the left head picture URL.
        DressUpBean boyDressUpBean = item.getDressBean();
        if (boyDressUpBean == null) {
            boyDressUpBean = new DressUpBean();
        }
        boyDressUpBean.headPicImage = girlHeadUrl;
        girlIcon.setHeadData(boyDressUpBean);
        nkTextView.setDressBean(boyDressUpBean);

        View item_cp_boy = helper.getView(R.id.item_cp_boy);
        ImageView iv_boy_sex_icon = item_cp_boy.findViewById(R.id.iv_sex);
        TextView tv_boy_surfing = item_cp_boy.findViewById(R.id.tv_surfing);
        UserHeadImage boyIcon = item_cp_boy.findViewById(R.id.user_icon);
        // Both avatars call onUserClick, so the listener tells the two halves apart only by the id
        // it receives.
        boyIcon.setOnClickListener(view -> {
            listener.onUserClick(item.getToUserId());
        });
        NikeNameTextView boyTextView = item_cp_boy.findViewById(R.id.tv_nickName);
        if (item.getToUserSex() == 2) {
            iv_boy_sex_icon.setImageResource(R.drawable.shape_icon_girl_king);
        } else {
            iv_boy_sex_icon.setImageResource(R.drawable.shape_icon_boy_king);
        }
        tv_boy_surfing.setText("ID:" + item.getToUserSurfing());
        String boyName = item.getToUserNickName();
        String boyHeadUrl = item.getToUserHeadPic();
        boyTextView.setText(boyName);
        boyTextView.setColor(Color.parseColor("#ffffff"));

        // The right half's bean comes from getToUserDressBean, with the same empty-bean fallback.
        DressUpBean girlDressUpBean = item.getToUserDressBean();
        if (girlDressUpBean == null) {
            girlDressUpBean = new DressUpBean();
        }
        girlDressUpBean.headPicImage = boyHeadUrl;
        boyIcon.setHeadData(girlDressUpBean);
        boyTextView.setDressBean(girlDressUpBean);

    }

    private CpDailyWeekKingClickListener listener;

    public void setListener(CpDailyWeekKingClickListener listener) {
        this.listener = listener;
    }

    public interface CpDailyWeekKingClickListener {
        void onUserClick(long userId);
    }
}
