package com.lee.module_base.api.bean.family;

import com.lee.module_base.api.bean.staticbean.GiftItemBean;

/**
 * Gift chosen for a feed and how many.
 */
public class SendGiftBean {
    public GiftItemBean giftBean;
    public int num;

    public SendGiftBean(GiftItemBean giftBean, int num) {
        this.giftBean = giftBean;
        this.num = num;
    }
}
