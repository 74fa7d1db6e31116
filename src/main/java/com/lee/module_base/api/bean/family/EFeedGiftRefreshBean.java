package com.lee.module_base.api.bean.family;

/**
 * EventBus: reload the gift list of the open feed.
 */
public class EFeedGiftRefreshBean {
}
