/*
 * Holds the string type tags for custom instant messages, along with helpers built on the Tencent
 * IM V2TIM SDK. The conversation-delete, read-receipt and mark-as-read helpers are
 * fire-and-forget: their callbacks only log, so callers never learn the outcome. The convert
 * functions turn custom-element bytes into chat beans by decoding UTF-8 text and parsing the JSON
 * through GsonUtil. The create functions go the other way, serializing beans to JSON bytes for
 * createCustomMessage. The top-level LiveEventBus observables act as shared channels, and
 * filterApplyUsers removes the current user from friend-apply lists.
 */
package com.lee.module_base.api.message.parse.tencent

import kotlin.text.toByteArray

import com.google.gson.Gson
import com.lee.module_base.api.bean.event.NoticeEvent
import com.lee.module_base.api.bean.friend.FriendApplyBean
import com.lee.module_base.api.message.chat.ChatTextMessage
import com.lee.module_base.api.message.chat.ChatTextMessageBase
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.tecentim.model.CloudCustomData
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

import java.nio.charset.StandardCharsets

import com.jeremyliao.liveeventbus.LiveEventBus

import com.jeremyliao.liveeventbus.core.Observable

/****************  消息类型  ****************/
//隐私动态详情
const val PrivateDynamicPicture = "PrivateDynamicPicture"
//供应商头像认证理由
const val SupplierFace = "SupplierFace"
//供应商文本
const val SupplierText = "SupplierText"
//供应商语音
const val SupplierVoice = "SupplierVoice"
//供应商图片
const val SupplierPicture = "SupplierPicture"
//私密内容图片
const val PrivatePicture = "PrivatePicture"
//私密内容文字
const val PrivateText = "PrivateText"
//私密内容服装
const val PrivateDress = "PrivateDress"
//私密内容语音
const val PrivateVoice = "PrivateVoice"
//私密内容礼物
const val PrivateGift = "PrivateGift"
//陌生人送礼
const val StrangerSendGift = "StrangerSendGift"
//固定文字
const val NotFriendSendGift = "NoFriendPrivateGift"
//代理审核通过
const val ProxyAudit = "ProxyAudit"
//代理审核拒绝
const val ProxyAuditRefuse = "ProxyAuditRefuse"
//代理邀请
const val ProxyInvite = "ProxyInvite"
//普通通知类型
const val SystemInfoMessage = "SystemInfoMessage"
//送礼送到房间内消息 SystemInfoMessageGetGift
const val SystemInfoMessageGetGift = "SystemInfoMessageGetGift"
//充值返利通知类型	RechargeAward
const val RechargeAward = "RechargeAward"
//注册有礼通知类型	RegisterAward
const val RegisterAward = "RegisterAward"
//聊天里面有新的契约无经办人MailMessageRongCloud
const val MailMessageRongCloud = "MailMessageRongCloud"
//聊天里面有新的契约有经办人MailMessage
const val MailMessage = "MailMessage"
//邀请列表更新
const val RoomUserInvite = "RoomUserInvite"
//活动房间邀请更新消息
const val RoomActivityInvite = "RoomActivityInvite"
//征友告白
const val confessionSystem = "confessionSystem"

//邀请开个人房
const val inviteUserOpenRoom = "inviteUserOpenRoom"
// 新用户首次充值通知
const val UserNewRechargePrizeMessage = "UserNewRechargePrizeMessage"
// 财富值中奖通知
const val RichesPrizeMessage = "RichesPrizeMessage"
//用户排位赛榜单奖励消息
const val TopRankPrizeMessage = "TopRankPrizeMessage"


//管理员直接拉入主播视频
const val AgreeRoomVideo = "AgreeRoomVideo"
//主播拒绝接入视频
const val RejectRoomVideo = "RejectRoomVideo"

//排位赛奖励通知
const val GameUserRankPrizeMessage = "GameUserRankPrizeMessage"
/**
 * The type tags are matched as exact, case-sensitive text. NotFriendSendGift above has a value
 * that differs from its own name, so search by value rather than by identifier.
 */
const val FriendRecallRewardMessage = "FriendRecallRewardMessage"
//用户头像审核结果
const val HeaderPicVerifyResult = "HeaderPicVerifyResult"

//发放专属定制礼物
const val AdminAddUserSpecial = "AdminAddUserSpecial"

//奖励自己的专属定制
const val AdminAddUserCurrentSpecial = "AdminAddUserCurrentSpecial"

//奖励自己的钱
const val AdminAddUserBalance = "AdminAddUserBalance"

//发福利礼物礼物盒
const val GiftBoxRemainGift = "GiftBoxRemainGift"
//图片审核通过审核
const val SendFaceMessage = "SendFaceMessage"
//聊天文字审核通过消息
const val SendTextMessage = "SendTextMessage"



/**
 * These feed, topic and family tags have no descriptions of their own. Their meaning comes only
 * from the code that sets or reads them.
 */
const val TopicFeedLike = "TopicFeedLike"
const val TopicFeedLikeComment = "TopicFeedLikeComment"
const val TopicFeedComment = "TopicFeedComment"
const val TopicCommentReplay = "TopicCommentReplay"
const val FamilyFeedReplay = "FamilyFeedReplay"
const val FamilyFeedComment = "FamilyFeedComment"
const val FamilyFeedLike = "FamilyFeedLike"
const val FamilyFeedLikeComment = "FamilyFeedLikeComment"
const val TopicFeedRelation = "TopicFeedRelation"
const val TopicFeedShare = "TopicFeedShare"
const val FamilyApplyMessage = "FamilyApplyMessage"
const val FamilyAgreeMessage = "FamilyAgreeMessage"
const val FamilyRejectMessage = "FamilyRejectMessage"
const val FamilyJoinMessage = "FamilyJoinMessage"
const val FamilyOutMessage = "FamilyOutMessage"
const val FamilyKickOutMessage = "FamilyKickOutMessage"
const val FamilySetMessage = "FamilySetMessage"
const val FamilyFeedSendGift = "FamilyFeedSendGift"
const val TopicFeedSendGift = "TopicFeedSendGift"
const val GrantMedalMessage = "GrantMedalMessage"
const val RechargeOfferDailyPrize = "RechargeOfferDailyPrize"
const val RechargeOfferBiweeklyPrize = "RechargeOfferBiweeklyPrize"
const val LevelPrizeMessage = "LevelPrizeMessage"
const val UserNobleUpgradeMessage = "UserNobleUpgradeMessage"
const val UserNobleEveryDayPrize = "UserNobleEveryDayPrize"
const val UserNobleStayMessage = "UserNobleStayMessage"
const val UserNobleDeadline = "UserNobleDeadline"
const val UserInviteRechargeReward = "UserInviteRechargeReward"
const val UserProfileImageVerify = "UserProfileImageVerify"

/**
 * These are verification-result and forbid tags. They follow the same rule as the others: only the
 * string value matters.
 */
const val RoomBackgroundVerifyResult = "RoomBackgroundVerifyResult"
const val RoomMicUrlVerifyResult = "RoomMicUrlVerifyResult"
const val UserAlumVerifyResult = "UserAlumVerifyResult"
const val UserForbid = "UserForbid"

/**
 * 系统消息
 */
const val SystemNotice = "SystemNotice"

/**
 * These are cancel tags for the two cp relations and for friends. They sit beside the delete,
 * reject, agree and apply cp tags below.
 */
const val CancelFriendCp = "CancelFriendCp"
const val CancelSoulCp = "CancelSoulCp"
const val FriendCancelText = "FriendCancelText"
//解除情侣
const val FriendDeleteCp = "FriendDeleteCp"
//拒绝情侣
const val FriendRejectCp = "FriendRejectCp"
//接受情侣
const val FriendAgreeCp = "FriendAgreeCp"
//申请情侣
const val FriendApplyCp = "FriendApplyCp"
const val FriendDynamicFace = "FriendDynamicFace"
//接受好友申请
const val FriendAgreeText = "FriendAgreeText"
//好友申请
const val FriendApplyText = "FriendApplyText"
//赠送车
const val SendCar = "SendCar"
//拒绝赠送车
const val RefuseSendCar = "RefuseSendCar"
//索要车
const val AskForCar = "AskForCar"
//解锁用户挂件
const val UnlockUserPendant = "UnlockUserPendant"
//日志标签
const val TAG_MESSAGE_LOG_ERR = "timsdk_err"
/**
 * The read-receipt and mark-read helpers log at debug level under this tag. logMessageError uses
 * TAG_MESSAGE_LOG_ERR instead.
 */
const val TAG_MESSAGE_LOG = "timsdk"

/**
 * Writes one error line that combines the code, desc and type.
 */
fun logMessageError(code: Int, desc: String, messageType: String?) {
    // A null messageType is printed as the text "null" by string concatenation.
    LogUtils.e(TAG_MESSAGE_LOG_ERR, "code:" + code + ",desc:" + desc + ",messageType:" + messageType)
}

/**
 * 删除聊天会话
 * */
fun removeConversation(conversationID: String) {
    // The delete runs asynchronously, and this function returns before the SDK answers.
    V2TIMManager.getConversationManager().deleteConversation(conversationID, object : V2TIMCallback {
        override fun onSuccess() {
            LogUtils.i("imsdk", "删除会话成功 success")
        }

        // Failure is logged at info level under the literal "imsdk" tag, not TAG_MESSAGE_LOG_ERR.
        // Nothing reaches the caller.
        override fun onError(code: Int, desc: String) {
            LogUtils.i("imsdk", "删除会话 failure, code:$code, desc:$desc")
        }
    })
}

/**
 * 发送消息已读回执
 * */
fun sendTIMMessageReadReceipts(messageList: List<V2TIMMessage>) {
    // Sends receipts for the whole list in one SDK call.
    V2TIMManager.getMessageManager().sendMessageReadReceipts(messageList, object : V2TIMCallback {
        // The code and desc are dropped, so the log shows only that some error happened.
        override fun onError(code: Int, desc: String) {
            LogUtils.d(TAG_MESSAGE_LOG, "onError")
        }

        override fun onSuccess() {
            LogUtils.d(TAG_MESSAGE_LOG, "onSuccess")
        }
    })
}
/**
 * 标记C2C消息为已读
 * */
fun tIMmarkC2CMessageAsRead(userId: String) {
    // Marks every message in the C2C chat with this userId as read. The userId is repeated in both
    // log lines so entries can be traced.
    V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, object : V2TIMCallback {
        override fun onSuccess() {
            LogUtils.d(TAG_MESSAGE_LOG, "设置消息已经读取Success userId:$userId")
        }

        override fun onError(code: Int, desc: String?) {
            LogUtils.d(TAG_MESSAGE_LOG, "设置消息已经读取Failed userId: $userId code:$code desc: $desc")
        }
    })
}

/**
 * LiveEventBus.get returns the same channel for the same key. Any component that uses this key
 * string directly shares these events.
 */
val msgTotalUnreadMessageCountChanged: Observable<Int> = LiveEventBus.get("msgTotalUnreadMessageCountChanged")

val msgSdkChangeTypeEvent: Observable<Int> = LiveEventBus.get("msgSdkChangeTypeEvent")

val msgCpStateChangeEvent: Observable<V2TIMMessage> = LiveEventBus.get("msgCpStateChangeEvent")

/**
 * The four observables are created when this file's top-level class is first loaded.
 */
val msgNoticeEvent: Observable<NoticeEvent> = LiveEventBus.get("msgNoticeEvent")

//转换消息
fun convertByteArrayToString(data: ByteArray): String {
    // 根据字节数组和编码 UTF-8 解码 创建新的字符串实例
    return String(data, StandardCharsets.UTF_8)
}
//转换消息
fun convertCloudCustomData(json: String): CloudCustomData {
    // Errors for malformed JSON come from GsonUtil.getBean, not from this function.
    return GsonUtil.getBean(json, CloudCustomData::class.java)
}
//转换消息
fun convertChatTextMessageByByteArray(data: ByteArray): ChatTextMessage {
    // Decodes the bytes as UTF-8 before parsing. This mirrors createCustomMessage, whose
    // toByteArray also encodes UTF-8 by default.
    return GsonUtil.getBean(convertByteArrayToString(data), ChatTextMessage::class.java)
}
//转换消息
fun convertCustomMessageData(jsonString: String): ChatTextMessageBase {
    return GsonUtil.getBean(jsonString, ChatTextMessageBase::class.java)
}
//转换消息
fun convertMessageByV2TIMMessage(message: V2TIMMessage?): ChatTextMessage? {
    // Returns null when the message, its customElem or that element's data is null. Otherwise it
    // parses the bytes into a ChatTextMessage.
    return message?.customElem?.data?.let { convertChatTextMessageByByteArray(it) }
}
//转换消息
fun convertSpecialType(jsonString: String): ConvertType {
    // Parses the JSON into ConvertType through the same GsonUtil path.
    return GsonUtil.getBean(jsonString, ConvertType::class.java)
}

//转换消息
fun createCustomMessage(message: ChatTextMessage, messageType: String): V2TIMMessage {
    // This changes the caller's object, so the message keeps the new type after the call returns.
    message.type = messageType
    // Builds a fresh Gson with default settings on every call instead of going through GsonUtil.
    val json = Gson().toJson(message)
    val data = json.toByteArray()
    // Only creates the SDK message object; sending it is a separate step.
    return V2TIMManager.getMessageManager().createCustomMessage(data)
}
//转换消息
fun createCustomMessage(message: ChatTextMessage): V2TIMMessage {
    // This overload serializes the type that is already set on the message.
    val json = Gson().toJson(message)
    val data = json.toByteArray()
    return V2TIMManager.getMessageManager().createCustomMessage(data)
}
//转换消息
fun createCustomMessageSpecial(messageJson: String): V2TIMMessage {
    // The JSON is passed through as given, with no parsing or checking.
    val data = messageJson.toByteArray()
    return V2TIMManager.getMessageManager().createCustomMessage(data)
}

/**
 * Keeps every entry whose friendUserId differs from the logged-in user's id, in input order. For
 * example, ids [me, A, B] give [A, B].
 */
fun filterApplyUsers(list: List<FriendApplyBean>): List<FriendApplyBean> {
    // If nothing survives, the function returns this immutable empty list.
    var filterUsers: List<FriendApplyBean> = emptyList()
    list.forEach {
        //剔除本人
        if (it.friendUserId != UserManager.getInstance().userId) {
            // The ArrayList is created only on the first kept entry.
            if (filterUsers.isEmpty()) {
                filterUsers = ArrayList()
            }
            (filterUsers as MutableList<FriendApplyBean>).add(it)
        }
    }
    return filterUsers
}

/**
 * This is mutable, process-wide state that starts as an empty string. No function in this file
 * reads or writes it.
 */
var TempConversasionId: String = ""
