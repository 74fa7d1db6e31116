package com.lee.module_base.api.bean.family;

/**
 * EventBus: a reply was removed from the feed at position.
 */
public class RemoveOneReplyBean {
    public FamilyFeedBean.ReplayBeansBean ReplayBeansBean;
    public int position;

    public RemoveOneReplyBean(FamilyFeedBean.ReplayBeansBean ReplayBeansBean, int position) {
        this.ReplayBeansBean = ReplayBeansBean;
        this.position = position;
    }
}
