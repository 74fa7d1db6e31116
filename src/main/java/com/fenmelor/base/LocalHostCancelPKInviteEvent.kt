package com.fenmelor.base

/**
 * 描述:取消PK邀请通知事件
 */
class LocalHostCancelPKInviteEvent {
}
