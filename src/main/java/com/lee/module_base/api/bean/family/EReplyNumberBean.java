package com.lee.module_base.api.bean.family;

/**
 * EventBus: one reply of the open feed was deleted.
 */
public class EReplyNumberBean {
}
