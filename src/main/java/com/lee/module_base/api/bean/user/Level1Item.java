/*
 * Wraps one RechargeProductsBean as a child row of the two-level recharge list, reporting item
 * type 2 where Level0Item defaults to 1.
 */
package com.lee.module_base.api.bean.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 充值2级Bean
 */
public class Level1Item implements MultiItemEntity {
    private RechargeProductsBean item;

    public Level1Item(RechargeProductsBean item) {
        this.item = item;
    }

    public RechargeProductsBean getItem() {
        return item;
    }

    public void setItem(RechargeProductsBean item) {
        this.item = item;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
