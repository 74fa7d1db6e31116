/*
 * Shows the fruit machine's pool items, each with an image, a rate label and a price. The isScroll
 * flag switches between the real list size and an effectively endless count, and hides the rate
 * label while scrolling.
 */
package com.fenmelor.room.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RoomLuckyPoolBean;
import com.lee.module_base.utils.ResourceHelper;

/**
 * 水果机台面展示
 *
 */
public class FruitPoolAdapter extends BaseQuickAdapter<RoomLuckyPoolBean.AttrsBean, BaseViewHolder> {

    public FruitPoolAdapter(int layoutResId) {
        super(layoutResId);

    }

    /**
     * Scroll state shared by getItemCount and convert.
     */
    private boolean isScroll = false;

    @Override
    public int getItemCount() {
        // While scrolling, Integer.MAX_VALUE is reported so the list can keep moving. Otherwise
        // the real item count is used.
        return isScroll ?
                Integer.MAX_VALUE//实现无限滚动
                : super.getItemCount();//没滚动处理当前列表

    }


    /**
     * 设置是否处于滚动状态
     */
    public void isScroll(boolean scroll) {
        // Makes no notify call, so the new count and label visibility take effect when the list is
        // next refreshed.
        isScroll = scroll;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomLuckyPoolBean.AttrsBean item) {
        //图片
        helper.setImageResource(R.id.avtar, item.getRes());

        //赔率
        helper.setText(R.id.tv_food_name, item.getRate() + ResourceHelper.getString(R.string.text_fruit_price_chi_times));
        //关联出来的值
        helper.setText(R.id.tv_content, "" + item.getPrice());

        // The rate label is shown when not scrolling and set to GONE while scrolling.
        helper.setGone(R.id.tv_food_name,!isScroll);
    }


}
