/*
 * Binds CP ranking rows, each showing a pair of users. The left half (item_cp_girl) takes the user
 * fields and the right half (item_cp_boy) takes the toUser fields. The rank number, score and rank
 * flag drawable come from the bean's rank, and only rank 1 can show a tappable crown. Tapping
 * either avatar calls the listener stored by setListener. That listener is read at tap time, so it
 * must be set before any tap, but it may be set after binding.
 */
package com.fenmelor.home.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RankCpBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

public class RanksCpDailyAndWeekAdapter extends BaseQuickAdapter<RankCpBean.RanksBean, BaseViewHolder> {


    /**
     * The int is passed to the base adapter as the item layout resource.
     */
    public RanksCpDailyAndWeekAdapter(int time) {
        super(time);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, RankCpBean.RanksBean item) {
        ImageView iv_crown = helper.getView(R.id.iv_cp_crown);

        // The displayed rank comes from the bean, not from the row position.
        helper.setText(R.id.tv_rank_number, String.valueOf(item.getRank()))
                .setText(R.id.tv_cp_number, String.valueOf(item.getScore()));
        // Rank 1 shows the crown unless the user's own region equals 990L, and only rank-1 rows
        // register the crown as a clickable child. Ranks 2 and 3 get their own flags. Any other
        // rank, including 0, gets icon_rank_other with the crown hidden.
        if (item.getRank() == 1) {
            if (UserManager.getInstance().getSelfRegion() == 990L){
                iv_crown.setVisibility(View.GONE);
            }else {
                iv_crown.setVisibility(View.VISIBLE);
            }

            helper.addOnClickListener(R.id.iv_cp_crown)
                    .setImageResource(R.id.lly_rank_flag, R.drawable.icon_rank_first);
        } else if (item.getRank() == 2) {
            iv_crown.setVisibility(View.GONE);
            helper.setImageResource(R.id.lly_rank_flag, R.drawable.icon_rank_second);
        } else if (item.getRank() == 3) {
            iv_crown.setVisibility(View.GONE);
            helper.setImageResource(R.id.lly_rank_flag, R.drawable.icon_rank_third);
        } else {
            iv_crown.setVisibility(View.GONE);
            helper.setImageResource(R.id.lly_rank_flag, R.drawable.icon_rank_other);
        }

        View item_cp_girl = helper.getView(R.id.item_cp_girl);
        ImageView iv_girl_sex_icon = item_cp_girl.findViewById(R.id.iv_sex);
        TextView tv_girl_surfing = item_cp_girl.findViewById(R.id.tv_surfing);
        UserHeadImage girlIcon = item_cp_girl.findViewById(R.id.user_icon);
        // The listener is attached again on every bind, so a recycled view always reports the
        // current item's user id.
        girlIcon.setOnClickListener(view -> {
            listener.onUserClick(item.getUserId());
        });

        NikeNameTextView nkTextView = item_cp_girl.findViewById(R.id.tv_nickName);

        // Sex value 2 selects the girl icon; any other value, including 0, selects the boy icon.
        if (item.getSex() == 2) {
            iv_girl_sex_icon.setImageResource(R.drawable.shape_icon_girl_show);
        } else {
            iv_girl_sex_icon.setImageResource(R.drawable.shape_icon_boy_show);
        }
        tv_girl_surfing.setText("ID:" + item.getSurfing());
        String girlName = item.getNickName();
        String girlHeadUrl = item.getHeadPic();
        nkTextView.setText(girlName);
        nkTextView.setColor(Color.parseColor("#ffffff"));


        // A missing bean is replaced by an empty one before the head picture URL is attached, so
        // setHeadData and setDressBean never receive null.
        DressUpBean girlDressUpBean = item.getDressBean();
        if (girlDressUpBean == null) {
            girlDressUpBean = new DressUpBean();
        }
        girlDressUpBean.headPicImage = girlHeadUrl;
        girlIcon.setHeadData(girlDressUpBean);
        nkTextView.setDressBean(girlDressUpBean);


        // Mirrors the left half using the toUser getters. Taps here go to onToUserClick instead of
        // onUserClick.
        View item_cp_boy = helper.getView(R.id.item_cp_boy);
        ImageView iv_boy_sex_icon = item_cp_boy.findViewById(R.id.iv_sex);
        TextView tv_boy_surfing = item_cp_boy.findViewById(R.id.tv_surfing);
        UserHeadImage boyIcon = item_cp_boy.findViewById(R.id.user_icon);
        boyIcon.setOnClickListener(view -> {
            listener.onToUserClick(item.getToUserId());
        });
        NikeNameTextView boyTextView = item_cp_boy.findViewById(R.id.tv_nickName);
        if (item.getToUserSex() == 2) {
            iv_boy_sex_icon.setImageResource(R.drawable.shape_icon_girl_show);
        } else {
            iv_boy_sex_icon.setImageResource(R.drawable.shape_icon_boy_show);
        }
        tv_boy_surfing.setText("ID:" + item.getToUserSurfing());
        String boyName = item.getToUserNickName();
        String boyHeadUrl = item.getToUserHeadPic();
        boyTextView.setText(boyName);
        boyTextView.setColor(Color.parseColor("#ffffff"));


        DressUpBean boyDressUpBean = item.getToUserDressBean();
        if (boyDressUpBean == null) {
            boyDressUpBean = new DressUpBean();
        }
        boyDressUpBean.headPicImage = boyHeadUrl;
        boyIcon.setHeadData(boyDressUpBean);
        boyTextView.setDressBean(boyDressUpBean);

    }

    /**
     * Read only when an avatar is tapped; null until setListener is called.
     */
    private CpDailyWeekClickListener listener;

    public void setListener(CpDailyWeekClickListener listener) {
        this.listener = listener;
    }

    /**
     * One callback for each half of a CP row, each receiving that half's user id.
     */
    public interface CpDailyWeekClickListener {
        void onUserClick(long userId);

        void onToUserClick(long toUserId);
    }
}
