package com.fenmelor.base

/**
 * 描述: 远端用户或主播加入当前频道回调
 */
class UserJoinedEvent(val userId: Int) {
}
