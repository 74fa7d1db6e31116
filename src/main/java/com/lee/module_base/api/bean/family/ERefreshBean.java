package com.lee.module_base.api.bean.family;

/**
 * EventBus: reload the family feed list.
 */
public class ERefreshBean {
}
