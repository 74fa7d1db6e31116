package com.lee.module_base.api.bean.event

/**
 * @Description : EventBus 事件发送封装到这
 */
sealed class BusEvent {
    /**
     * Wraps any payload object so it can be posted as one EventBus event.
     */
    data class allEvent(val event: Any)
}
