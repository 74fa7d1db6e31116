/*
 * Integer codes that tell event receivers apart. Every listed value is distinct, but they are not
 * declared in numeric order.
 */
package com.lee.module_base.base.event

object EventKey {
    const val EVENT_SWITCH_GAME = 1001//通知切换游戏
    /**
     * This sits out of sequence. Before adding a code, check it against every entry: 1010 is taken
     * here, and the highest value in use is 1015.
     */
    const val EVENT_SWITCH_GAME_2=1010
    const val EVENT_SHOW_SELECT = 1002
    const val EVENT_CLOSE_ROOM = 1003//关闭房间
    const val EVENT_KEEP_ROOM = 1004//保持房间

    const val EVENT_SHOW_SELECT_DIALOG = 1005
    const val EVENT_SETTLE_ACCOUNT = 1006///显示结算页面
    const val EVENT_GAME_ROOM_USER_CHANGE=1007//房间用户变动
    const val EVENT_CLOSE_TOOL_TIP =1008//关闭tip

    const val EVENT_USER_CREATE_ROOM=1009//用户创建房间
    const val EVENT_CLOSE_TIE_LINE=1011//关闭tie弹窗
    const val EVENT_CREATE_ROOM_DIALOG=1012

    const val EVENT_CLOSE_ROOM_DIALOG=1013//关闭创建房间

    const val EVENT_HIDE_ROOM_USER_CARD=1014//隐藏房间用户信息

    const val EVENT_CLICK_ROOM_MIC = 1015//点击房间上麦按钮
}
