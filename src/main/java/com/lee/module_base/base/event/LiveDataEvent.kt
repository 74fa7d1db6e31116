/*
 * Top-level string keys; each value is distinct, so consumers must match them by exact text.
 */
package com.lee.module_base.base.event

const val GAME_ROOM_WS_EVENT = "game_room_ws_event"
//首页websocket事件
const val INDEX_EVENT_WS_EVENT = "index_event_ws_event"

/**
 * 上下麦状态发生变化
 */
const val ROOM_UP_MIC_CHANGE_EVENT = "room_up_mic_change_event"
