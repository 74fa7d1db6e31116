/*
 * Lists the user's owned nickname decorations in sections, drawing each owned item as the current
 * user's avatar and nickname with that decoration applied, plus an expiry badge and a star icon.
 * The selected row is held in selectPosition, a list index that the constructor and setNewData
 * seed from the last item whose status is 1, and that setSelectPosition changes afterwards.
 * convert compares it with each holder's adapter position to choose the icon and the selected flag
 * passed to applyDecoration.
 */
package com.fenmelor.user.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.widget.UserNameView;
import com.lee.module_base.api.bean.user.MyDressupUiBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;

import java.util.List;

/**
 * 我的装扮>昵称适配器
 */
public class MyDressUpNameGoodsAdapter extends BaseSectionQuickAdapter<MyDressupUiBean, BaseViewHolder> {

    /**
     * Read at index star - 1 and only for stars 2 to 6, so indices 1 to 5 are used; a star of 4,
     * for example, reads index 3.
     */
    private int[] starIconRes = {
            2131231032,
            2131231032,
            2131231033, 2131231034,
            2131231035, 2131231036,
    };

    /**
     * -1 means no row is selected, so no holder position can match it.
     */
    private int selectPosition = -1;



    public MyDressUpNameGoodsAdapter(int layoutId, int layouHeadId, List<MyDressupUiBean> dataList) {
        super(layoutId, layouHeadId, dataList);

        // There is no break, so if several items have status 1 the last one wins, and each match
        // calls setSelectPosition, which refreshes the whole list.
        for (int i = 0; i < dataList.size(); i++) {
            UserProfileBean.DressPackBean.DataBean.SpecialBeansBean specialBeansBean = dataList.get(i).beansBean;
            if (specialBeansBean != null && specialBeansBean.getStatus() == 1) {//开启状态
                setSelectPosition(i);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDressupUiBean item) {
        UserNameView tvNickname = helper.getView(2131365829);
        ImageView ivHead = helper.getView(2131363178);
        UserProfileBean.DressPackBean.DataBean.SpecialBeansBean beansBean = item.beansBean;

        if (beansBean != null) {
            int expire = beansBean.getExpire();
            // The stored expire value is used unless both start and end times are set, in which
            // case the remaining days are computed from the end time.
            if(beansBean.getEndTime()!= 0 && beansBean.getStartTime()!=0){
                expire = DateTimeUtils.getDay(beansBean.getEndTime());
            }

            helper.setText(2131365257, DressUpAdapter.expireText(expire))
                    .setBackgroundRes(2131365257, getExpireBgRes(expire));

            // A selected row whose star is outside 2 to 6 gets no icon update here, so the view
            // keeps the icon it already shows.
            if (helper.getAdapterPosition() == selectPosition) {
                if (beansBean.getStar() >= 2 && beansBean.getStar() <= 6) {
                    helper.setImageResource(2131362963, starIconRes[beansBean.getStar() - 1]);
                }
            } else {
                helper.setImageResource(2131362963, 2131231037);
            }

            //设置装扮
            tvNickname.applyDecoration(beansBean.getGoodsType(), beansBean.getGoodsId(),
                    helper.getAdapterPosition() == selectPosition ? true : false);
        }

        //获取装扮之后显示我的头像
        if (UserManager.getInstance().getUserBean() != null) {

            ImageUtil.displayStaticImage(mContext, ivHead, UrlManager.getRealHeadPath(UserManager.getInstance().getUserBean().getHeadPicUrl()));
            tvNickname.setName(UserManager.getInstance().getUserBean().nickName);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyDressupUiBean item) {
        helper.setText(2131365255, item.header);
    }

    public void setNameSelected(boolean selected) {
    }

    @Override
    public void setNewData(@Nullable List<MyDressupUiBean> data) {
        // Repeats the constructor's scan but assigns the field without notifying, because
        // super.setNewData redraws the list. If no item has status 1, the previous selection is
        // kept.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                UserProfileBean.DressPackBean.DataBean.SpecialBeansBean specialBeansBean = data.get(i).beansBean;
                if (specialBeansBean != null && specialBeansBean.getStatus() == 1) {//开启状态
                    selectPosition = i;
                }
            }

        }
        super.setNewData(data);
    }

    public void setSelectPosition(int pos) {
        // Refreshes only on a real change, so passing the current position does nothing and never
        // clears the selection.
        if (pos != selectPosition) {
            selectPosition = pos;
            notifyDataSetChanged();
        }
    }


    /**
     * Three bands: 0 or 30 and above, then 7 to 29, then everything else below 7, including
     * negatives. An expire of 10 returns the middle resource.
     */
    public int getExpireBgRes(int expire) {
        if (expire == 0 || expire >= 30) {
            return 2131230941;
        }else if( expire >= 7) {
            return 2131230939;
        } else {
            return 2131230938;
        }
    }


}
