/*
 * Binds rows of pending family join requests. Each FamilyMemberBean's nested info bean fills a
 * decorated head, the name, badge, level, sex and age, medals, user id and apply time. Every row
 * exposes refuse and approve buttons whose clicks reach the adapter's child-click listener. Rows
 * whose info bean is null get only the click wiring and keep whatever their recycled views last
 * showed.
 */
package com.fenmelor.home.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.LevelView;
import com.fenmelor.widget.ThreeMedalView;
import com.lee.module_base.api.bean.family.FamilyMemberBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;

import java.text.SimpleDateFormat;
import java.util.List;

public class FamilyApplyAdapter extends BaseQuickAdapter<FamilyMemberBean, BaseViewHolder> {

    @SuppressLint("SimpleDateFormat")
    public FamilyApplyAdapter(int layoutResId, @Nullable List<FamilyMemberBean> data) {
        super(layoutResId, data);
        new SimpleDateFormat("dd/MM HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMemberBean item) {
        // These are registered before the null check so the refuse and approve buttons fire on
        // every row, including rows without user info.
        helper.addOnClickListener(R.id.tv_refuse);
        helper.addOnClickListener(R.id.tv_approve);
        UserHeadImage userHeadImage = helper.getView(R.id.iv_head);
        FamilyMemberBean.InfoBeanBean infoBean = item.getInfoBean();
        if (null != infoBean) {
            DressUpBean dressUpBean = item.getInfoBean().getDressBean();
            // The head URL is written into the dress-up bean itself before the bean goes to the
            // head view, so that one bean carries both the picture and its decorations.
            dressUpBean.headPicImage = item.getInfoBean().getHeadPicUrl();
            userHeadImage.setHeadData(dressUpBean);
            helper.setText(R.id.tv_user_name, infoBean.getNickName());

            ((BadgeView) helper.getView(R.id.img_badge)).hideBadge(dressUpBean, true);

            LevelView levelView = helper.getView(R.id.level_view);
            LevelInfoBean levelInfoBean = infoBean.getLevelInfoBean();
            // The level is set and shown only when present. Otherwise the level view is hidden.
            if (null != levelInfoBean) {
                levelView.setVisibility(View.VISIBLE);
                levelView.setLevel(levelInfoBean.getLevel());
            } else {
                levelView.setVisibility(View.GONE);
            }

            SexAgeView sexAgeView = helper.getView(R.id.sex_age_view);
            sexAgeView.setData(infoBean.getBirthday(), infoBean.getSex());

            ThreeMedalView threeMedalView = helper.getView(R.id.three_medal_view);
            threeMedalView.setDatas(infoBean.getMedalBeans());

            // The numeric surfing value is turned into text before AppUtils.getID formats it for
            // display.
            helper.setText(R.id.tv_uid, AppUtils.getID(String.valueOf(infoBean.getSurfing())));
            helper.setText(R.id.tv_apply_time, DateTimeUtils.getFamilyTime(item.getApplyTime()));
        }
    }
}
