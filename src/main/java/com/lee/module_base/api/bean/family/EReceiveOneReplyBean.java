package com.lee.module_base.api.bean.family;

/**
 * EventBus: a reply was added to the feed at position.
 */
public class EReceiveOneReplyBean {
    public FamilyFeedBean.ReplayBeansBean beansBean;
    public int position;

    public EReceiveOneReplyBean(FamilyFeedBean.ReplayBeansBean beansBean, int position) {
        this.beansBean = beansBean;
        this.position = position;
    }
}
