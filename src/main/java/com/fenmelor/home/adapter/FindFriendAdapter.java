/*
 * Binds each RecommendBean to one row of a user recommendation list: avatar and name styling,
 * signature, country, online time, sex and age, level, and rich and charm badges. The row whose
 * adapter position equals selectPosition gets a different background and white signature text.
 * setSelectPosition changes that row and redraws the list. Every view whose visibility depends on
 * the item is set both ways on each bind, so a recycled row never keeps an earlier item's state.
 */
package com.fenmelor.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.widget.LevelView;
import com.lee.module_base.api.bean.friend.RecommendBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.widget.CountryView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;

/**
 * 查找全部友
 */
public class FindFriendAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row. It starts at 0, so the first row is selected until
     * setSelectPosition is called.
     */
    private int selectPosition = 0;
    public FindFriendAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * notifyDataSetChanged rebinds every visible row, so both the old and the new selected rows
     * pick up their colours and backgrounds.
     */
    public void setSelectPosition(int position){
        selectPosition = position;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        UserHeadImage headImage = helper.getView(R.id.user_head_image);
        NikeNameTextView name = helper.getView(R.id.tv_name);
        // A missing dress bean is replaced by a fresh one, so the head image and name views still
        // receive the avatar URL.
        DressUpBean dressBean = item.getDressBean();
        if (dressBean == null){
            dressBean = new DressUpBean();
        }
        dressBean.setHeadPendantId(0);//设置无挂件
        // The avatar URL reaches the head image through the dress bean rather than as a separate
        // argument.
        dressBean.headPicImage = item.getHeadPicUrl();
        headImage.setHeadData(dressBean);
        name.setDressBean(dressBean);
        ((TextView)helper.getView(R.id.tv_name)).setText(item.getNickName());
        TextView signature = helper.getView(R.id.tv_signature);
        signature.setText(item.getSignature());
        // This is compared with getAdapterPosition, so selectPosition must use the same numbering,
        // which counts any header rows the adapter holds.
        if (helper.getAdapterPosition() == selectPosition){
            signature.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            signature.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the signature line and
        // frees its space.
        signature.setVisibility(TextUtils.isEmpty(item.getSignature()) ? View.GONE : View.VISIBLE);
        long lastLoginTime = item.getLastLoginTime();
        CountryView countryView = helper.getView(R.id.country_view);
        countryView.setData(item.getUserCountry());
        CharSequence onlineColor = DateTimeUtils.onlineColor(lastLoginTime);
        helper.setText(R.id.tv_time,onlineColor);
        SexAgeView ageView = helper.getView(R.id.sex_view);
        ageView.setData(item.getBirthday(),item.getSex());
        LevelView levelView = helper.getView(R.id.level_view);
        //设置等级
        if (item.getLevelInfoBean()!=null) {
            levelView.setVisibility(View.VISIBLE);
            levelView.setLevel(item.getLevelInfoBean().getLevel());
        } else {
            levelView.setVisibility(View.GONE);
        }
        //设置背景颜色
        helper.setBackgroundRes(R.id.constraint_bg,helper.getAdapterPosition() == selectPosition? 2131230926:R.drawable.shape_white_corner_8);
        //在线图片显示
        ImageView iconOnline = helper.getView(R.id.icon_online);
        if (item.isOnlineRoom()) {
            iconOnline.setVisibility(View.VISIBLE);
        } else {
            iconOnline.setVisibility(View.GONE);
        }
        RichAndCharmBean richesAndCharm = item.getRichesAndCharm();
        // The rich and charm badges share one null check, so they are always shown or hidden
        // together.
        helper.getView(R.id.iv_rich).setVisibility(richesAndCharm != null ? View.VISIBLE : View.GONE);
        helper.getView(R.id.img_charm).setVisibility(richesAndCharm != null ? View.VISIBLE : View.GONE);
        if (richesAndCharm !=null) {
            // The rich level is resolved through getAltResId and the charm level through
            // getLevelResId, which are two different lookups on the same LevelConfigTable.
            helper.setImageResource(R.id.iv_rich, LevelConfigTable.getInstance().getAltResId(richesAndCharm.getRichesLevel()));
            helper.setImageResource(R.id.img_charm, LevelConfigTable.getInstance().getLevelResId(richesAndCharm.getCharmLevel()));
        }
    }
}
