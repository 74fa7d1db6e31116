/*
 * Pairs an int type with a GiftItemBean; both stay default when built empty.
 */
package com.lee.module_base.api.bean.room.event;

import com.lee.module_base.api.bean.staticbean.GiftItemBean;

public class SelectGiftEventBean {
    /**
     * Left at 0 by the no-argument constructor; the allowed values are not defined here.
     */
    public int type;
    public GiftItemBean bean;

    public SelectGiftEventBean() {
    }

    public SelectGiftEventBean(int type, GiftItemBean bean) {
        this.type = type;
        this.bean = bean;
    }
}
