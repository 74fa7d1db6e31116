package com.fenmelor.room.module_bean

import com.lee.module_base.api.bean.staticbean.CarItemBean
import eventbus.EventBus
import event.EventLiveData

/**
 *
 * @ClassName:      RoomEvent
 */
object RoomEvent {

    @JvmStatic
    val roomFollowEvent: EventLiveData<Boolean> = EventBus.get("RoomFollowEvent", Boolean::class.java)

    @JvmStatic
    val roomIntoCarEvent: EventLiveData<CarItemBean> = EventBus.get("RoomIntoCarEvent", CarItemBean::class.java)

    @JvmStatic
    val roomGameConfigEvent: EventLiveData<Int> = EventBus.get("RoomGameConfigEvent", Int::class.java)

    @JvmStatic
    val roomGameBeginEvent: EventLiveData<Boolean> = EventBus.get("RoomGameBeginEvent", Boolean::class.java)

    /**
     * Only the raw Triple class is passed, so the element types go unchecked; senders and
     * receivers must agree on them.
     */
    @JvmStatic
    val roomMicSliceResetAdapterEvent: EventLiveData<Triple<*, *, *>> =
        EventBus.get("roomMicSliceResetAdapterEvent", Triple::class.java)

}
