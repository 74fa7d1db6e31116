package com.lee.module_base.api.bean.event;

/**
 * 删除会话
 */

public class DeleteConversationEvent {
}
