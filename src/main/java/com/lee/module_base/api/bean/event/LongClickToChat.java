package com.lee.module_base.api.bean.event;

/**
 * EventBus notice of a long press that opens a chat.
 */
public class LongClickToChat {
}
