package com.lee.module_base.api.bean.family;

/**
 * EventBus: the feed at position was deleted.
 */
public class ERemoveItemBean {
    public FamilyFeedBean feedBean;
    public int position;

    public ERemoveItemBean(FamilyFeedBean feedBean, int position) {
        this.feedBean = feedBean;
        this.position = position;
    }
}
