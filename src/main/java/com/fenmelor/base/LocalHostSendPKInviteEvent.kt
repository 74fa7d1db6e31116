package com.fenmelor.base

/**
 * 描述:发出PK邀请通知事件
 */
class LocalHostSendPKInviteEvent  {
}
