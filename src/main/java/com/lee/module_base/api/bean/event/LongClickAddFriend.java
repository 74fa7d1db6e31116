package com.lee.module_base.api.bean.event;

/**
 * EventBus notice of a long press on the greet button.
 */
public class LongClickAddFriend {
}
