/*
 * Draws owned decoration goods of several types in sections, each row previewing the item with an
 * expiry badge and a selection state. convert branches on goods type: dynamic heads and any
 * unmatched type load an image into the head view, and number plates load into the pendant view.
 * Colorful nicknames and badges are applied to the name view along with the current user's
 * nickname. selectedPosition is changed through toggleSelectPosition and read back with
 * getSelectPosition.
 */
package com.fenmelor.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.widget.UserNameView;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.user.MyDressupUiBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;

import java.util.List;

public class NewMyDressUpHeadGoodsAdapter extends BaseSectionQuickAdapter<MyDressupUiBean, BaseViewHolder> {


    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;

    public NewMyDressUpHeadGoodsAdapter(int layoutId, int layouHeadId, List<MyDressupUiBean> dataList) {
        super(layoutId, layouHeadId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDressupUiBean item) {
        ImageView ivHead = helper.getView(2131363182);
        ImageView ivHeadPendant = helper.getView(2131363297);
        UserNameView tvNickname = helper.getView(2131365829);
        UserProfileBean.DressPackBean.DataBean.SpecialBeansBean beansBean = item.beansBean;

        if (beansBean != null) {
            int goodsId = beansBean.getGoodsId();
            // A goods type that matches none of the named ones falls through to the final else and
            // is looked up as a head pendant.
            if("dynamicHead".equals(beansBean.getGoodsType())){
                DynamicHeadItemBean dynamicHeadItemBean = DressUpManager.getDynamicHeadById(goodsId);
                if(dynamicHeadItemBean != null){
                    ImageUtil.displayStaticImage(mContext, ivHead, UrlManager.getRealHeadPath(dynamicHeadItemBean.getImage()), 0);
                }
            } else  if("numberPlate".equals(beansBean.getGoodsType())) {
                NumberPlateItemBean plateItemBean = DressUpManager.getNumberPlateById(goodsId);
                if(plateItemBean != null){
                    ImageUtil.displayImage(mContext, ivHeadPendant, UrlManager.getRealHeadPath(plateItemBean.getImage()), 0);
                }
            }else if("colorfulNick".equals(beansBean.getGoodsType()) ){
                // Passes false as the selected flag whatever the row's selection state.
                tvNickname.applyDecoration(beansBean.getGoodsType(), beansBean.getGoodsId() , false);

                if(UserManager.getInstance().getUserBean() != null)
                    tvNickname.setName(UserManager.getInstance().getUserBean().nickName);

            }else if("badge".equals(beansBean.getGoodsType()) ){
                tvNickname.applyDecoration(beansBean.getGoodsType(), beansBean.getGoodsId() , false);

                if(UserManager.getInstance().getUserBean() != null)
                    tvNickname.setName(UserManager.getInstance().getUserBean().nickName);

            }
            else{
                HeadPendantItemBean headPendantItemBean = DressUpManager.getPendantById(goodsId);
                if(headPendantItemBean != null){
                    ImageUtil.displayStaticImage(mContext, ivHead, UrlManager.getRealHeadPath(headPendantItemBean.getImage()), 0);
                }
            }

            int expire = beansBean.getExpire();
            // expire stays at the stored value unless both start and end times are nonzero, in
            // which case it becomes the day count from the end time.
            if(beansBean.getEndTime()!= 0 && beansBean.getStartTime()!=0){
                expire = DateTimeUtils.getDay(beansBean.getEndTime());
            }

            helper.setText(2131365257, DressUpAdapter.expireText(expire))
                    .setBackgroundRes(2131365257, getExpireBgRes(expire));

            // A selected row with a star from 2 to 6 gets the selected icon and shows the extra
            // view. A selected row with any other star has nothing set here.
            if (helper.getAdapterPosition() == selectedPosition) {
                if (beansBean.getStar() >= 2 && beansBean.getStar() <= 6) {
                    helper.setImageResource(2131362963, 2131231490);
                    helper.setVisible(2131363093, true);
                }
            } else {
                helper.setImageResource(2131362963, 2131231491);
                helper.setVisible(2131363093, false);
            }
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyDressupUiBean item) {
        helper.setText(2131365255, item.header);
    }



    /**
     * Choosing the current position clears the selection to -1. With refreshView false, the caller
     * must refresh later before the change is drawn.
     */
    public void toggleSelectPosition(int toggleSelectPosition, boolean refreshView){
        if(selectedPosition == toggleSelectPosition){
            selectedPosition = -1;
        }else {
            selectedPosition = toggleSelectPosition;
        }

        if(refreshView){
            notifyDataSetChanged();
        }
    }

    public void refreshItems(int position, String payload) {
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectedPosition;
    }

    /**
     * Static, so it can be called without an instance. Bands: 0 or 30 and above, then 7 to 29,
     * then the rest; an expire of 7 gives the middle resource.
     */
    public static int getExpireBgRes(int expire) {
        if (expire == 0 || expire >= 30) {
            return 2131233947;
        }else if( expire >= 7) {
            return 2131233911;
        } else {
            return 2131233838;
        }
    }


}
