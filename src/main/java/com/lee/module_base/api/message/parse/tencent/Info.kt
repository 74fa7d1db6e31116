/*
 * Carries a user's profile, decoration and level fields plus the message text, all stored as
 * strings.
 */
package com.lee.module_base.api.message.parse.tencent

/**
 * Level, intimacy and sex are typed String too, so any numeric use needs conversion.
 */
data class Info(
    var badgeId: String,
    var colourNickId: String,
    var dynamicHeadId: String,
    var headPendantId: String,
    var headPic: String,
    var intimacy: String,
    var level: String,
    var levelInfoBean: String,
    var message: String,
    var nickName: String,
    var nobleType: String,
    var sex: String,
    var toUserId: String,
    var userId: String
)
