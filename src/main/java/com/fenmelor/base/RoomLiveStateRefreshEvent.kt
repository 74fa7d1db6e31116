package com.fenmelor.base

/**
 * 直播间主播自己取消PK   更新直播间PK的状态布局
 */
class RoomLiveStateRefreshEvent
