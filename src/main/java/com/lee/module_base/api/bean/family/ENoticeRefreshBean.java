package com.lee.module_base.api.bean.family;

/**
 * EventBus: the family notice table changed.
 */
public class ENoticeRefreshBean {
}
