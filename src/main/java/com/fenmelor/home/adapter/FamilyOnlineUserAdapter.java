/*
 * Binds one online family member: the avatar, a nickname coloured by role, and a role icon, with
 * avatar taps forwarded to the adapter's child-click listener. Everything except the click
 * registration comes from the member's info bean and runs only when that bean is present.
 */
package com.fenmelor.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.FamilyFeedHelper;
import com.lee.module_base.api.bean.family.FamilyMemberBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FamilyOnlineUserAdapter extends BaseQuickAdapter<FamilyMemberBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FamilyMemberBean item) {
        RoundedImageView imgHead = helper.getView(R.id.iv_head);
        FamilyMemberBean.InfoBeanBean info = item.getInfoBean();
        if (info != null) {
            String imageUrl = UrlManager.getRealHeadPath(info.getHeadPicUrl());
            ImageUtil.displayImage(mContext, imgHead, imageUrl, 0);
            TextView tvName = helper.getView(R.id.tv_nickname);
            tvName.setText(info.getNickName());
            tvName.setTextColor(FamilyFeedHelper.getRoleColor(item.getType()));
            ImageView imgIcon = helper.getView(R.id.item_family_online_icon);
            // Type -1 gets no role icon, and every other type gets the icon
            // FamilyFeedHelper.getRoleIcon returns for it. The same type also picks the nickname
            // colour above.
            if (item.getType() != -1) {
                imgIcon.setVisibility(View.VISIBLE);
                imgIcon.setImageResource(FamilyFeedHelper.getRoleIcon(item.getType()));
            } else {
                imgIcon.setVisibility(View.GONE);
            }
        }
        // This is registered outside the null check, so the avatar is clickable even for rows
        // whose member has no info.
        helper.addOnClickListener(R.id.iv_head);
    }

    public FamilyOnlineUserAdapter(int layoutResId, @Nullable List<FamilyMemberBean> data) {
        super(layoutResId, data);
    }
}
