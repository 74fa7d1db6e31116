/*
 * Renders history rows of goods records, each showing a date, a name and a number column. When the
 * goods id is nonzero and found in the static goods catalogue, the name comes from the catalogue;
 * otherwise it comes from the record itself. For nonzero ids the type field, set through getType,
 * picks the number format: type 9 shows the price, other types show "X" plus the count.
 */
package com.fenmelor.room.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.LuckyHistoryBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.utils.DateTimeUtils;

import java.util.List;

public class LuckyHistoryAdapter extends BaseQuickAdapter<LuckyHistoryBean, BaseViewHolder> {

    /**
     * Stores the value convert reads at bind time. Rows already on screen keep their old format
     * until they are rebound, so set it before binding or refresh afterwards.
     */
    public void getType(int type) {
        this.type = type;
    }

    /**
     * Defaults to 0, which takes the non-9 format.
     */
    private int type;


    public LuckyHistoryAdapter(int layoutResId, @Nullable List<LuckyHistoryBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyHistoryBean item) {
        if (item.getGoodsId() != 0) {
            final GiftItemBean giftBean = StaticResourceManager.getInstance().getGoodsDataById(item.getGoodsId());
            // An id missing from the static catalogue falls back to the item's own name.
            if (giftBean != null) {
                // The create time in milliseconds is formatted with the pattern from
                // DateTimeUtils.getYYYY_MM_DD.
                helper.setText(R.id.txt_time, DateTimeUtils.millis2String(item.getCreateTime(), DateTimeUtils.getYYYY_MM_DD()));
                helper.setText(R.id.txt_name, giftBean.getGiftName());
                // For example, price 50 and count 2 show "50" when type is 9 and "X2" otherwise.
                if (type == 9) {
                    helper.setText(R.id.tv_mic_number, item.getPrice() + "");
                } else {
                    helper.setText(R.id.tv_mic_number, "X" + item.getGoodsNum());
                }


            } else {
                helper.setText(R.id.txt_time, DateTimeUtils.millis2String(item.getCreateTime(), DateTimeUtils.getYYYY_MM_DD()));
                helper.setText(R.id.txt_name, item.getGoodsName());
                // Same number format as the catalogue branch, but with the record's own name.
                helper.setText(R.id.tv_mic_number, type == 9 ? item.getPrice() + "" : "X" + item.getGoodsNum());
            }
        } else {
            // A zero goods id skips the catalogue and ignores type.
            helper.setText(R.id.txt_time, DateTimeUtils.millis2String(item.getCreateTime(), DateTimeUtils.getYYYY_MM_DD()));
            helper.setText(R.id.txt_name, item.getGoodsName());
            // Price and count are joined, so price 50 and count 2 give "50X2".
            helper.setText(R.id.tv_mic_number, item.getPrice() + "X" + item.getGoodsNum());
        }
    }
}
