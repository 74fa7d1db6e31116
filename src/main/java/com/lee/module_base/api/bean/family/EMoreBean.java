package com.lee.module_base.api.bean.family;

/**
 * EventBus: open all comments of the feed at position.
 */
public class EMoreBean {
    public FamilyFeedBean familyFeedBean;
    public int position;

    public EMoreBean(FamilyFeedBean familyFeedBean, int position) {
        this.familyFeedBean = familyFeedBean;
        this.position = position;
    }
}
