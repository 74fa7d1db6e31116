/*
 * Holds room-wide event channels. Each is a LiveEventBus observable fetched once by a string key
 * and payload type, so posters and observers on different screens share a channel without
 * referencing each other.
 */
package com.fenmelor.room.module_bean

import com.lee.module_base.api.bean.staticbean.CarItemBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 *
 * @ClassName:      RoomEvent
 */
object RoomEvent {

    @JvmStatic
    val roomFollowEvent: Observable<Boolean> = LiveEventBus.get("RoomFollowEvent", Boolean::class.java)

    @JvmStatic
    val roomIntoCarEvent: Observable<CarItemBean> = LiveEventBus.get("RoomIntoCarEvent", CarItemBean::class.java)

    @JvmStatic
    val roomGameConfigEvent: Observable<Int> = LiveEventBus.get("RoomGameConfigEvent", Int::class.java)

    @JvmStatic
    val roomGameBeginEvent: Observable<Boolean> = LiveEventBus.get("RoomGameBeginEvent", Boolean::class.java)

    /**
     * The Triple's elements are untyped here, so observers must cast each one themselves.
     */
    @JvmStatic
    val roomMicSliceResetAdapterEvent: Observable<Triple<*, *, *>> =
        LiveEventBus.get("roomMicSliceResetAdapterEvent", Triple::class.java)

}
