package com.lee.module_base.utils

import com.lee.module_base.api.bean.room.MicInfo
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.bean.user.TikTokBean
import com.lee.module_base.base.rongCloud.ws.message.RoomApplyMicModelChangeData
import com.lee.module_base.base.rongCloud.ws.message.UpMicButtonStateData
import eventbus.EventBus

@JvmField
val ROOM_APPLY_UP_MIC_SUCCESS = EventBus.getEvent<Boolean>("ROOM_APPLY_UP_MIC_SUCCESS")

@JvmField
val ROOM_APPLY_UP_MIC_CANCEL_SUCCESS = EventBus.getEvent<Boolean>("ROOM_APPLY_UP_MIC_CANCEL_SUCCESS")

@JvmField
val USER_HEAD_RED_TIP = EventBus.getEvent<Boolean>("USER_HEAD_RED_TIP")

//主播端静音事件ui更新
@JvmField
val ROOM_BOTTOMBAR_MUTE_UI_EVENT = EventBus.getEvent<Boolean>("ROOM_BOTTOMBAR_MUTE_UI_EVENT")
//主播端摄像头状态改变
@JvmField
val ROOM_BOTTOM_BAR_VIDEO_UI_EVENT = EventBus.getEvent<Boolean>("ROOM_BOTTOM_BAR_VIDEO_UI_EVENT")

/**
 * As a const, this value is copied into every caller at compile time, so changing it needs those
 * callers rebuilt.
 */
const val TAG_MIC_OPERATION = "mic_operation"

//麦位状态刷新
@JvmField
val CHANGE_MICLIST_EVENT = EventBus.getEvent<Pair<MutableList<MicInfo>, Int>>("CHANGE_MICLIST_EVENT")

@JvmField
val MIC_CHANGE_EVENT = EventBus.getEvent<MicInfo>("MIC_CHANGE_EVENT")

@JvmField
val UP_MIC_BUTTON_EVENT = EventBus.getEvent<UpMicButtonStateData>("UP_MIC_BUTTON_EVENT")

@JvmField
val REFRESH_MIC_LIST_EVENT = EventBus.getEvent<Boolean>("REFRESH_MIC_LIST_EVENT")

//重置连麦布局选中的位置
@JvmField
val RESET_MIC_FROME_PK_TOOGLE_LAYOUT_EVENT = EventBus.getEvent<Int>("RESET_MIC_FROME_PK_TOOGLE_LAYOUT_EVENT")

//展示，隐藏麦位相关布局
@JvmField
val TOOGLE_ROOM_LAYOUT_EVENT =
    EventBus.getEvent<Pair<Int, Boolean>>("TOOGLE_ROOM_LAYOUT_EVENT")

//麦位浮动usercard刷新事件
@JvmField
val REFRESH_ALL_MIC_USERCARD_SOUND_UI =
    EventBus.getEvent<Boolean>("REFRESH_ALL_MIC_USERCARD_SOUND_UI")

@JvmField
val SHRINK_EXPAND_IMAGE_SETTING_EVENT = EventBus.getEvent<Boolean>("SHRINK_EXPAND_IMAGE_SETTING_EVENT")

@JvmField
val SHRINK_EXPAND_IMAGE_VISIBLE_EVENT = EventBus.getEvent<Boolean>("SHRINK_EXPAND_IMAGE_VISIBLE_EVENT")

@JvmField
val SHRINK_EXPAND_PROCESS_LOGIC_EVENT =
    EventBus.getEvent<Pair<Int, Boolean>>("SHRINK_EXPAND_PROCESS_LOGIC_EVENT")

/**
 * The key here is "RoomMicSlice_MIC15_IMAGE_VISIBLE_EVENT", not the property name. Anything that
 * finds this event by key must use that string.
 */
@JvmField
val RoomMicSlice_MIC15_IMAGE_EXPAND_EVENT =
    EventBus.getEvent<Boolean>("RoomMicSlice_MIC15_IMAGE_VISIBLE_EVENT")

//按钮管理展开收起图标
@JvmField
val RoomMicExpandButtonSlice_MIC15_IMAGE_EXPAND_EVENT =
    EventBus.getEvent<Boolean>("RoomMicExpandButtonSlice_MIC15_IMAGE_EXPAND_EVENT")

@JvmField
val RESUME_MIC15_PK_EVENT =
    EventBus.getEvent<Boolean>("RESUME_MIC15_PK_EVENT")

//房间信息更新
@JvmField
val RoomInfoSlice_Refresh =
    EventBus.getEvent<Pair<Int, RoomInfoBean?>>("RoomInfoSlice_Refresh")

//房间背景信息更新
@JvmField
val RoomBgSlice_Refresh =
    EventBus.getEvent<Pair<Int, RoomInfoBean?>>("RoomBgSlice_Refresh")

//房间类型修改
@JvmField
val RoomType_Change =
    EventBus.getEvent<Int>("RoomType_Change")

//房间公共消息刷新
@JvmField
val RoomPublicChat_Refresh =
    EventBus.getEvent<Pair<Int, Int>>("RoomPublicChat_Refresh")

//房间模式弹框事件
private val ROOM_MODE_DIALOG_EVENT =
    EventBus.getEvent<Int>("ROOM_MODE_DIALOG_EVENT")

fun getROOM_MODE_DIALOG_EVENT() = ROOM_MODE_DIALOG_EVENT

//tiktok login token
@JvmField
val LOGIN_TIKTOK_TOKEN =
    EventBus.getEvent<TikTokBean>("LOGIN_TIKTOK_TOKEN")

@JvmField
val ROOM_SLICE_OPEN_EVENT =
    EventBus.getEvent<Int>("ROOM_SLICE_OPEN_EVENT")

//房间连麦模式更改
@JvmField
val ROOM_UP_MIC_MODEL_CHANGE_EVENT =
    EventBus.getEvent<RoomApplyMicModelChangeData>("ROOM_UP_MIC_MODEL_CHANGE_EVENT")

@JvmField
val ROOM_APPLY_MODEL_UP_MIC_SUCCESS_EVENT = EventBus.getEvent<Boolean>("ROOM_APPLY_MODEL_UP_MIC_SUCCESS_EVENT")

//修改房间信息成功
@JvmField
val ROOM_INFO_UPDATE_SUCCESS_EVENT = EventBus.getEvent<Boolean>("ROOM_INFO_UPDATE_SUCCESS_EVENT")

//加载游戏用户基本信息
@JvmField
val ROOM_LOAD_GAME_USER_EVENT = EventBus.getEvent<Boolean>("ROOM_GAME_USER_EVENT")

//live pk 请求回来 ，成功提示，失败提示
@JvmField
val ROOM_LIVE_PK_TIP = EventBus.getEvent<Boolean>("ROOM_LIVE_PK_TIP")
