/*
 * Binds one user row: the head image from the current dress, a nickname styled by the dress bean,
 * a sex and age badge from birthday and sex, and the surfing value passed to a ShapeIDTextView.
 * Taps on the head image and on select_yes are registered as child clicks, so the owner handles
 * them through the adapter's item-child click listener.
 */
package com.fenmelor.room.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.widget.ShapeIDTextView;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.List;

public class AnchorRestrictionsAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public AnchorRestrictionsAdapter(int layoutResId, @Nullable List<UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, UserBean user) {
        UserHeadImage imgHead = baseViewHolder.getView(R.id.userHeadImage);
        imgHead.setHeadData(user.getDressCurrent());
        NikeNameTextView nickname = baseViewHolder.getView(R.id.nickname);
        nickname.setText(user.nickName);
        nickname.setDressBean(user.getDressBean());
        SexAgeView sexAgeView = baseViewHolder.getView(R.id.sexAgeView);
        sexAgeView.setData(user.getBirthday(), user.getSex());

        ShapeIDTextView is_game = baseViewHolder.getView(R.id.is_game);
        // Passes the user's surfing value to ShapeIDTextView.setId.
        is_game.setId(user.getSurfing());

        // Registers both views on every bind so recycled rows keep their child click handling.
        baseViewHolder.addOnClickListener(R.id.userHeadImage, R.id.select_yes);
    }
}
