package com.fenmelor.base

/**
 * 加减时已经有人加过了   更新直播间GAME的状态布局
 */
class SuddenRoomGameStateRefreshEvent
