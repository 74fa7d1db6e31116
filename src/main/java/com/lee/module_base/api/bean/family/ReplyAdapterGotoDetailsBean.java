package com.lee.module_base.api.bean.family;

/**
 * EventBus: open the feed detail at a reply (type as FeedDetailActivity takes it).
 */
public class ReplyAdapterGotoDetailsBean {
    public FamilyFeedBean item;
    public int position;
    public int type;
    public FamilyFeedBean.ReplayBeansBean replyItem;

    public ReplyAdapterGotoDetailsBean(FamilyFeedBean item, int position, int type,
                                       FamilyFeedBean.ReplayBeansBean replyItem) {
        this.item = item;
        this.position = position;
        this.type = type;
        this.replyItem = replyItem;
    }
}
