package com.lee.module_base.base.event

/**
 * Total unread message count changed.
 */
class UnreadEvent(var count: Int)
