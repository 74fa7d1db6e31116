package com.lee.module_base.api.bean.family;

/**
 * EventBus: a feed was posted and goes on top of the list.
 */
public class EFeedRefreshBean {
    public FamilyFeedBean feedBean;

    public EFeedRefreshBean(FamilyFeedBean feedBean) {
        this.feedBean = feedBean;
    }
}
