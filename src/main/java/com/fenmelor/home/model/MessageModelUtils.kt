/*
 * Each IM message is parsed into a ChatTextMessage by convertMessageByV2TIMMessage, and its type
 * string is then looked up in the fixed type sets below. The first matching set decides the row's
 * itemViewType and which ChatMessage fields are filled. getTIMChatDetailUiBeanByJson feeds stored
 * or received messages into getChatDetailUiBeanByChatTextMessage, which also accepts locally built
 * messages that have no IM message yet. getTIMChatListUiBeanByJson builds conversation rows and
 * takes their preview from getMessageContent. UserManager decides which side a row sits on, and
 * FriendManager decides the stranger relation and overrides names and pictures.
 */
package com.fenmelor.home.model

import android.text.TextUtils
import com.fenmelor.room.R
import com.lee.module_base.api.message.chat.ChatTextMessage
import com.lee.module_base.api.message.parse.tencent.convertMessageByV2TIMMessage
import com.lee.module_base.api.message.system.Info
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.manager.FriendManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.tecentim.model.SentStatusTIM
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import org.json.JSONObject

/**
 * Turns IM messages (custom messages carrying a ChatTextMessage JSON) into the rows of the chat
 * screen (ChatMessage) and of the conversation list (ChatListItem), and gives the one-line preview
 * of a message. Rows of the partner sit on the left, the user's own on the right.
 */
object MessageModelUtils {

    /** The system account's user id. */
    private const val SYSTEM_USER_ID = -8L

    /**
     * No type string appears in more than one of these sets, so in both `when` blocks the order of
     * the set tests only matters against the single-string branches.
     */
    private val TEXT_TYPES = setOf("PrivateText", "SupplierText", "SendTextMessage", "PrivateDynamicText")
    private val FACE_TYPES = setOf("FriendDynamicFace", "SupplierFace", "SendFaceMessage")
    private val VOICE_TYPES = setOf("PrivateVoice", "SupplierVoice")
    private val PICTURE_TYPES = setOf("PrivatePicture", "SupplierPicture")
    private val GIFT_TYPES = setOf("PrivateGift", "StrangerSendGift", "NoFriendPrivateGift")
    private val CAR_TYPES = setOf("SendCar", "AskForCar")
    private val ROOM_TYPES = setOf("inviteUserOpenRoom", "RoomUserInvite")
    private val PRIZE_TYPES = setOf(
        "RechargeAward", "RegisterAward", "AdminAddUserSpecial", "AdminAddUserCurrentSpecial",
        "AdminAddUserBalance", "TopRankPrizeMessage", "RichesPrizeMessage", "GameUserRankPrizeMessage",
        "LevelPrizeMessage", "UserNewRechargePrizeMessage", "FriendRecallRewardMessage"
    )
    private val NOTICE_TYPES = setOf("SystemNotice", "SystemInfoMessage", "SystemInfoMessageGetGift", "MailMessage")
    private val TIP_TYPES = setOf(
        "FriendAgreeText", "FriendApplyText", "FriendCancelText", "FriendAgreeCp", "FriendRejectCp",
        "FriendDeleteCp", "RefuseSendCar", "CancelFriendCp", "CancelSoulCp"
    )

    /**
     * Source of ChatMessage.id. It is pre-incremented, so the first row gets 1, and it is never
     * reset, so ids keep growing across all conversations for as long as the object lives.
     */
    private var rowId = 0

    /**
     * SENDING while the IM message is on its way, FAILED when it failed, READ once the partner
     * read it, SENT otherwise. Received messages are RECEIVED.
     */
    fun convertMessageStatus(message: V2TIMMessage, isPeerRead: Boolean): SentStatusTIM {
        // A received message has no send state of its own, so its IM status is not looked at.
        if (!message.isSelf) return SentStatusTIM.RECEIVED
        // For the user's own messages, every status other than sending or failed counts as
        // delivered. Either the caller's flag or the message's own peer-read flag upgrades that to
        // READ.
        return when (message.status) {
            V2TIMMessage.V2TIM_MSG_STATUS_SENDING -> SentStatusTIM.SENDING
            V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL -> SentStatusTIM.FAILED
            else -> if (isPeerRead || message.isPeerRead) SentStatusTIM.READ else SentStatusTIM.SENT
        }
    }

    /** Row of a stored or received IM message, or null when it carries no chat message. */
    fun getTIMChatDetailUiBeanByJson(message: V2TIMMessage): ChatMessage? {
        // A parse exception is logged and then handled like a message with no chat content; both
        // cases return null, so callers skip the message.
        val chatTextMessage = try {
            convertMessageByV2TIMMessage(message)
        } catch (e: Exception) {
            LogUtils.e("timsdk", "unreadable message " + message.msgID)
            null
        } ?: return null
        return getChatDetailUiBeanByChatTextMessage(chatTextMessage, message)
    }

    /**
     * Row of a chat message; imMessage (may be null for a message still being sent) gives the
     * send state and, for system prizes, the raw prize data.
     */
    fun getChatDetailUiBeanByChatTextMessage(message: ChatTextMessage, imMessage: V2TIMMessage?): ChatMessage? {
        // A message without a type gives no row. A missing info block is replaced by an empty
        // InfoBean, so the field reads below need no null checks.
        val type = message.type ?: return null
        val info = message.info ?: ChatTextMessage.InfoBean()
        val self = UserManager.getInstance().isSelf(message.fromUserId)
        val row = ChatMessage()
        row.id = ++rowId
        // The message's own time wins. Otherwise the IM timestamp, which is in seconds, is scaled
        // to milliseconds: 1000 becomes 1000000. With neither, the time is 0.
        row.time = if (message.time > 0) message.time else (imMessage?.timestamp ?: 0L) * 1000
        row.createTime = if (info.createTime > 0) info.createTime else row.time
        row.fromUserId = message.fromUserId
        row.toUserId = message.toUserId
        row.senderId = message.fromUserId
        row.senderName = info.nickName
        row.userId = message.fromUserId
        row.nobleLevel = info.nobleType
        row.text = info.message
        row.content = info.message
        row.filePath = info.filePath
        // Starts as the IM type string; the dress branch replaces it with the item title.
        row.subType = type
        row.originTIMData = imMessage
        // A message with no IM message yet counts as SENDING if the user sent it and as RECEIVED
        // otherwise. Passing false leaves READ to the IM message's own peer-read flag.
        row.sentStatus = if (imMessage != null) convertMessageStatus(imMessage, false)
            else if (self) SentStatusTIM.SENDING else SentStatusTIM.RECEIVED
        // The user's own messages are always 0. Another sender who is not found in the friend list
        // gets 3.
        row.relation = if (self || FriendManager.getInstance().findFriend(message.fromUserId) != null) 0 else 3

        // Branches are tried top to bottom, and the first match sets the layout and the extra
        // fields. A type matched by none reaches the last two branches.
        when {
            // Text from a partner who is not a friend gets its own type, 25, instead of 1. The
            // user's own text is always 2.
            TEXT_TYPES.contains(type) -> row.itemViewType = if (self) 2 else if (row.relation == 3) 25 else 1
            FACE_TYPES.contains(type) -> {
                row.itemViewType = if (self) 12 else 11
                // The emoji id travels as the message text. For example, " 12 " gives 12, while a
                // blank or non-numeric text gives 0.
                row.emojiId = info.message?.trim()?.toIntOrNull() ?: 0
            }
            VOICE_TYPES.contains(type) -> {
                row.itemViewType = if (self) 4 else 3
                row.path = info.filePath
                // With no remote address, the local file is used for playback; the picture branch
                // falls back the same way for its thumbnail.
                row.url = if (TextUtils.isEmpty(info.url)) info.filePath else info.url
                row.duration = info.time
            }
            PICTURE_TYPES.contains(type) -> {
                row.itemViewType = if (self) 8 else 7
                row.path = info.filePath
                row.imageUrl = if (TextUtils.isEmpty(info.image)) info.filePath else info.image
                row.bigImageUrl = info.url
            }
            type == "PrivateDynamicPicture" -> {
                row.itemViewType = if (self) 15 else 14
                row.url = info.message
            }
            GIFT_TYPES.contains(type) -> {
                row.itemViewType = if (self) 10 else 9
                row.gift = StaticResourceManager.getInstance().getGoodsDataById(info.goodId)
                row.giftCount = info.number
            }
            type == "PrivateDress" -> {
                row.itemViewType = if (self) 17 else 16
                // goodsId wins when it is non-zero. For example, goodsId 0 with goodId 57 gives
                // 57.
                row.goodsId = (if (info.goodsId != 0L) info.goodsId else info.goodId).toInt()
                row.subType = info.title
            }
            CAR_TYPES.contains(type) -> {
                row.itemViewType = if (self) 21 else 20
                row.goodsId = (if (info.goodsId != 0L) info.goodsId else info.goodId).toInt()
                // A count of 0 or less is shown as 1.
                row.carCount = if (info.number > 0) info.number else 1
                row.carTimeType = info.priceType
                row.applyId = info.message_id
            }
            type == "FriendApplyCp" -> {
                row.itemViewType = if (self) 19 else 18
                row.gift = StaticResourceManager.getInstance().getGoodsDataById(info.goodId)
                row.giftState = info.applyCpState
                row.cpState = info.applyCpState
                // The CP id is the sender of the request, and the requested goods id is kept as
                // text in extraId.
                row.cpId = message.fromUserId
                row.extraId = info.goodId.toString()
            }
            ROOM_TYPES.contains(type) -> {
                row.itemViewType = if (self) 5 else 6
                // Invites from these types are always voice-room shares (roomType 0). The cover
                // falls back to the sender's head picture.
                row.roomType = 0
                row.roomId = info.roomId
                row.name = info.roomTitle
                row.coverPath = if (TextUtils.isEmpty(info.image)) info.headPic else info.image
            }
            type == "RoomActivityInvite" -> {
                row.itemViewType = if (self) 27 else 28
                // A missing or non-numeric activity id becomes 0.
                row.activeId = info.activityId?.toLongOrNull() ?: 0L
                row.activeName = info.activityTitle
                row.activeImage = info.activityImage
                row.startTime = info.beginTime
                row.endTime = info.endTime
                row.roomId = info.roomId
                row.name = info.roomTitle
                row.vipId = info.surfing
            }
            type == "TopicFeedShare" -> {
                row.itemViewType = if (self) 24 else 23
                row.title = info.feedUserNike
                row.path = info.feedUserHeadPic
                row.content = info.feed?.content
                row.circleId = info.feed?.feedId
            }
            // Prize rows skip the parsed InfoBean and reparse the raw custom data into Info. If
            // that fails (no IM message, no custom data, or bad JSON), the message gives no row at
            // all.
            PRIZE_TYPES.contains(type) -> {
                row.itemViewType = 104
                row.info = rawInfo(imMessage)
                if (row.info == null) return null
            }
            NOTICE_TYPES.contains(type) -> {
                row.itemViewType = 102
                row.title = info.title
                // The body falls back to the message text when the notice has no content.
                row.content = if (TextUtils.isEmpty(info.content)) info.message else info.content
                row.url = info.imageUrl
                row.linkUrl = info.url
            }
            TIP_TYPES.contains(type) -> row.itemViewType = 97
            // An unknown type with no text is dropped. An unknown type with text shows as a plain
            // text row, so new text-like types still appear.
            TextUtils.isEmpty(info.message) -> return null
            else -> row.itemViewType = if (self) 2 else 1
        }
        return row
    }

    /** The system prize data ("info") of the raw message. */
    private fun rawInfo(imMessage: V2TIMMessage?): Info? {
        // Only a custom element carries data. Its bytes are read as UTF-8 JSON, just the nested
        // "info" object is handed to Gson, and any parse error yields null.
        val data = imMessage?.customElem?.data ?: return null
        return try {
            val json = JSONObject(String(data, Charsets.UTF_8)).optJSONObject("info") ?: return null
            GsonUtil.getBean<Info>(json.toString(), Info::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /** One line shown for a message in the conversation list and in new-message tips. */
    fun getMessageContent(message: ChatTextMessage?): String {
        // A null message or a message without a type gives an empty preview.
        val type = message?.type ?: return ""
        val info = message.info
        return when {
            // The voice length is shown followed by a double quote: time 5 gives [5"].
            VOICE_TYPES.contains(type) -> "[" + (info?.time ?: 0L) + "\"]"
            PICTURE_TYPES.contains(type) -> "[" + ResourceHelper.getString(R.string.photo) + "]"
            FACE_TYPES.contains(type) || type == "PrivateDynamicPicture" ->
                "[" + ResourceHelper.getString(R.string.dynamic_image) + "]"
            GIFT_TYPES.contains(type) || type == "FriendApplyCp" || type == "PrivateDress" ->
                "[" + ResourceHelper.getString(R.string.gift) + "]"
            CAR_TYPES.contains(type) -> "[" + ResourceHelper.getString(R.string.car) + "]"
            ROOM_TYPES.contains(type) || type == "RoomActivityInvite" ->
                "[" + ResourceHelper.getString(R.string.room) + "]"
            PRIZE_TYPES.contains(type) || NOTICE_TYPES.contains(type) ->
                if (!TextUtils.isEmpty(info?.title)) info!!.title else "[" + ResourceHelper.getString(R.string.notice) + "]"
            type == "TopicFeedShare" -> info?.feed?.content ?: ""
            else -> info?.message ?: ""
        }
    }

    /**
     * Conversation-list row of a one-to-one conversation; group conversations are not listed.
     * Names and pictures come from the friend list, else from the last message.
     */
    fun getTIMChatListUiBeanByJson(conversation: V2TIMConversation): ChatListItem? {
        if (conversation.type != V2TIMConversation.V2TIM_C2C) return null
        // The peer id must parse as a Long, so a non-numeric user id drops the conversation. The
        // system account gets its own row type.
        val userId = conversation.userID?.toLongOrNull() ?: return null
        val item = ChatListItem(if (userId == SYSTEM_USER_ID) ChatListItem.TYPE_SYSTEM else ChatListItem.TYPE_CHAT)
        item.conversationId = conversation.conversationID
        item.userId = userId
        item.unReadNumber = conversation.unreadCount
        item.nickName = conversation.showName
        item.headPic = conversation.faceUrl

        val last = conversation.lastMessage
        // If the last message cannot be parsed, only the SDK's own name, picture and timestamp are
        // used.
        val lastChat = try {
            convertMessageByV2TIMMessage(last)
        } catch (e: Exception) {
            null
        }
        // The SDK timestamp is in seconds and is scaled to milliseconds. A time stored in the
        // message itself replaces it just below.
        if (last != null) item.date = last.timestamp * 1000
        if (lastChat != null) {
            if (lastChat.time > 0) item.date = lastChat.time
            item.content = getMessageContent(lastChat)
            val info = lastChat.info
            if (info != null) {
                // The peer's details sit in the sender fields when the peer sent the last message,
                // and in the receiver fields when the user sent it. The level is only known in the
                // first case.
                if (lastChat.fromUserId == userId) {
                    if (!TextUtils.isEmpty(info.nickName)) item.nickName = info.nickName
                    if (!TextUtils.isEmpty(info.headPic)) item.headPic = info.headPic
                    item.sex = info.sex
                    item.level = info.level
                } else {
                    if (!TextUtils.isEmpty(info.toNickName)) item.nickName = info.toNickName
                    if (!TextUtils.isEmpty(info.toHeadPic)) item.headPic = info.toHeadPic
                    item.sex = info.toSex
                }
            }
        }

        // Friend data is applied last, so it overrides both the SDK and the message values. An
        // empty friend name or picture keeps the earlier value, while sex and level are always
        // overwritten.
        val friend = FriendManager.getInstance().findFriend(userId)
        if (friend != null) {
            if (!TextUtils.isEmpty(friend.nickName)) item.nickName = friend.nickName
            if (!TextUtils.isEmpty(friend.headPicUrl)) item.headPic = friend.headPicUrl
            item.sex = friend.sex
            item.level = friend.level
            item.remark = friend.remarks
            item.setUserInfo(friend.dressBean)
        }
        return item
    }
}
