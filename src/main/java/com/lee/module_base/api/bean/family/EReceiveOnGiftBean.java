package com.lee.module_base.api.bean.family;

/**
 * EventBus: num gifts were sent to the feed at position.
 */
public class EReceiveOnGiftBean {
    public int num;
    public int position;

    public EReceiveOnGiftBean(int num, int position) {
        this.num = num;
        this.position = position;
    }
}
