package com.fenmelor.base

/**
 * 退款PK邀请
 */
class RefundVideoPkInviteEvent
