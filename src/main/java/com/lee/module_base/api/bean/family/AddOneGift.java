package com.lee.module_base.api.bean.family;

/**
 * EventBus: a gift reply was added to the open feed.
 */
public class AddOneGift {
    public FamilyFeedBean.ReplayBeansBean bean;

    public AddOneGift(FamilyFeedBean.ReplayBeansBean bean) {
        this.bean = bean;
    }
}
