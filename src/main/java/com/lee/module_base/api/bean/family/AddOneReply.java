package com.lee.module_base.api.bean.family;

/**
 * EventBus: a comment was added to the open feed.
 */
public class AddOneReply {
    public FamilyFeedBean.ReplayBeansBean bean;

    public AddOneReply(FamilyFeedBean.ReplayBeansBean bean) {
        this.bean = bean;
    }
}
