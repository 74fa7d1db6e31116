package com.lee.module_base.api.bean.family;

/**
 * EventBus (sticky): a family notice arrived for feed feedId.
 */
public class ENoticeFamilyBean {
    public String content;
    public String feedId;

    public ENoticeFamilyBean(String content, String feedId) {
        this.content = content;
        this.feedId = feedId;
    }
}
