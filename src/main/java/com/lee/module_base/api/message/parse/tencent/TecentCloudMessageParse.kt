/*
 * Decodes incoming Tencent IM messages and turns them into app-side effects: EventBus posts,
 * friend list changes, user data reloads, local database saves and locally inserted IM messages.
 * The custom element's bytes are turned into a string, and that string is parsed into a typed
 * payload whose type picks the concrete case. The message's cloudCustomData is parsed separately,
 * and its objectName picks the category: chat ("RoamblueMessage") or system notice
 * ("RoamblueNoticeMessage"). Nothing is dispatched unless both the cloud data and the custom
 * payload parse. State is shared through singletons: UserManager, FriendManager, SPUtils toggles,
 * greenDAO and the default EventBus.
 */
package com.lee.module_base.api.message.parse.tencent

import android.text.TextUtils
import com.greendao.gen.ProfilePendantItemBeanDao
import com.lee.module_base.R
import com.lee.module_base.api.bean.event.ChatAddNewFriendsEvent
import com.lee.module_base.api.bean.event.NoticeEvent
import com.lee.module_base.api.bean.event.UserBanEvent
import com.lee.module_base.api.bean.family.ENoticeFamilyBean
import com.lee.module_base.api.bean.family.FamilyMessageBean
import com.lee.module_base.api.bean.friend.FriendMsgBean
import com.lee.module_base.api.bean.friend.NoticeFriendBean
import com.lee.module_base.api.bean.staticbean.GiftItemBean
import com.lee.module_base.api.bean.staticbean.ProfilePendantItemBean
import com.lee.module_base.api.message.chat.FriendApplyMessage
import com.lee.module_base.api.message.chat.GrantMedalMessage
import com.lee.module_base.api.message.system.FamilyMsgMessage
import com.lee.module_base.api.message.system.FriendMsgMessage
import com.lee.module_base.api.message.system.LevelPrizeMessage
import com.lee.module_base.api.message.system.RegisterAwardMessage
import com.lee.module_base.api.message.system.RichesPrizeMessage
import com.lee.module_base.api.message.system.SystemMessage
import com.lee.module_base.api.message.system.TopRankPrizeMessage
import com.lee.module_base.api.message.system.UserGetConfessionGiftMessage
import com.lee.module_base.api.message.system.UserGetGiftMessage
import com.lee.module_base.api.message.system.UserNobleEveryDayPrizeMessage
import com.lee.module_base.api.message.system.UserNobleUpgradeMessage
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.db.DBManager
import com.lee.module_base.base.db.FamilyMessageDbHelper
import com.lee.module_base.base.db.FriendMsgDbHelper
import com.lee.module_base.base.manager.FriendManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.MessageTextColorUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.SPUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.greenrobot.eventbus.EventBus

// TecentCloudMessage消息解析器
object TecentCloudMessageParse: IChatMessageParse, V2TIMMessage() {

    /**
     * Entry point for every received message, and it returns nothing. All of its work is side
     * effects, chosen in two steps: first by the cloud-data category (objectName), then by the
     * type string in the custom payload.
     */
    override fun parseTIMMessage(message: V2TIMMessage) {
        // The whole chain is null-safe, so a message with no custom element, or with no data in
        // it, leaves customData null. In that case no type-specific branch below can run.
        val customData = message.customElem?.data?.let { convertByteArrayToString(it) }
        val customMessageData = customData?.let { convertCustomMessageData(it) }

        // Read before the cloudCustomData check. A null here means the custom payload was missing
        // or did not yield a parsed object.
        val messageType = customMessageData?.type
        // Messages whose cloudCustomData is null or "" stop here, even if they carry a valid
        // custom type. The category is needed to route anything.
        if (message.cloudCustomData.isNullOrEmpty()) return
        // If the cloud data parses to null, the apply block is skipped and the message is ignored.
        // Otherwise its objectName is the category matched below.
        convertCloudCustomData(message.cloudCustomData)?.apply {
            objectName.let {
                // Logs the raw custom string, the category and the type together, so a message
                // that is dropped later can still be traced.
                LogUtils.e("timsdk", "parseTIMMessage:" + customData + "  ,categoryMessageType:" + objectName + ", messageType:" + messageType)
                // With a known category but an unparsed custom payload, no branch runs. Both
                // parses must succeed before anything is dispatched.
                if (customMessageData != null) {
                    when (it) {
                        "RoamblueMessage" -> {
                            // Chat category: friend request, friend accept and friend removal get
                            // special handling, and every other type is treated as an ordinary
                            // chat message.
                            LogUtils.e("error_debug", "正常解析聊天消息")
                            when {
                                // A chat message with a null or empty type is only logged and has
                                // no other effect.
                                messageType.isNullOrEmpty() -> LogUtils.e("error_debug", "聊天消息类型null---> " + messageType)
                                else -> {
                                    LogUtils.e("error_debug", "正常解析聊天消息---> " + messageType)
                                    // The type string must match exactly (case-sensitive). Any
                                    // unlisted type falls into the generic chat branch at the end.
                                    when (messageType) {
                                        "FriendApplyText" -> { //收到好友请求
                                            //处理未读消息
                                            val noticeEvent = NoticeEvent("apply")
                                            // Parses the same customData JSON a second time, this
                                            // time into the friend-request class. A null result
                                            // skips both posts below but not the read marking.
                                            val applyMessage: FriendApplyMessage? =
                                                GsonUtil.getBean(customData, FriendApplyMessage::class.java)
                                            // The raw IM message travels with the notice, so a
                                            // receiver can reach the original message object.
                                            noticeEvent.v2TIMMessage = message
                                            // Marks the sender's C2C conversation as read before
                                            // the payload is checked. This happens even when
                                            // applyMessage fails to parse or the notification
                                            // toggle is off.
                                            tIMmarkC2CMessageAsRead(message.userID)

                                            applyMessage?.apply {
                                                // The request object is posted only for messages
                                                // whose isSelf is false. Messages the current
                                                // account sent itself produce no event.
                                                if(!message.isSelf) EventBus.getDefault().post(applyMessage)
                                                //判断消息通知开关
                                                if (!UserManager.getInstance().notificationCpRequest()) return@apply
                                                // Reached only when the request-notification setting
                                                // is on. The return@apply above leaves only this
                                                // applyMessage block, so the request object has
                                                // already been posted by then.
                                                if(!message.isSelf) EventBus.getDefault().post(noticeEvent)
                                            }
                                        }
                                        "FriendAgreeText" -> { //同意了好友请求
                                            // parseLong throws on a non-numeric or null userID.
                                            // The catch also covers failures inside
                                            // addFriendNotInsertMessage; in either case no refresh
                                            // event is posted and only a log line remains.
                                            try {
                                                //添加好友不插入消息
                                                FriendManager.getInstance().addFriendNotInsertMessage(java.lang.Long.parseLong(message.userID))
                                                //通知刷新好友列表
                                                val friendBean =
                                                    ChatAddNewFriendsEvent()
                                                // Posted only when the add call returned without
                                                // throwing, so subscribers never get a refresh for a
                                                // friend that was not added.
                                                EventBus.getDefault().post(friendBean)
                                            } catch (e: Exception) {
                                                LogUtils.e("imsdk", "FriendAgreeText error")
                                            }
                                        }
                                        "FriendCancelText" -> { //删除了好友

                                            // Removal uses the same numeric parse of the sender
                                            // id. A failure is swallowed and logged.
                                            try {
                                                // The sender's id, converted to Long, identifies
                                                // which friend to remove.
                                                FriendManager.getInstance().delFriend(java.lang.Long.parseLong(message.userID))
                                            } catch (e: Exception) {
                                                // Nothing else is done on failure: the friend list
                                                // stays as it was.
                                                LogUtils.e("imsdk", "接收消息FriendCancelText error")
                                            }
                                        }
                                        else -> {
                                            // Every other chat type posts the raw V2TIMMessage
                                            // first, and for own messages too. Chat screens
                                            // therefore receive it before the notification toggle
                                            // is checked.
                                            EventBus.getDefault().post(message)
                                            // Looked up by the sender's id. A null result means
                                            // the sender is not a known friend.
                                            val friendInfo = FriendManager.getInstance().findFriend(message.userID)
                                            //发送全局CP关系状态改变消息
                                            msgCpStateChangeEvent.post(message)
                                            //判断消息通知开关
                                            if (!UserManager.getInstance().notificationAppMessage()) return@apply

                                            // return@apply on the line above leaves the outer
                                            // apply on the cloud data. So a notice needs three
                                            // things: the app-message notification setting is on,
                                            // the sender is a known friend and the message is not
                                            // the user's own.
                                            friendInfo?.apply ss@{
                                                // Builds a per-person chat notice from the friend
                                                // record, not from the message payload.
                                                val noticeEvent = NoticeEvent("chat")
                                                noticeEvent.v2TIMMessage = message
                                                // name, headPicUrl and friendUserId come from the
                                                // FriendManager record, so they show stored friend
                                                // data even if the message says otherwise.
                                                noticeEvent.name = name
                                                noticeEvent.headPic = headPicUrl
                                                noticeEvent.id = friendUserId
                                                //发送指定个人的聊天消息
                                                if(!message.isSelf) msgNoticeEvent.post(noticeEvent)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        "RoamblueNoticeMessage" -> {
                            // System notice category: bans, rewards, review results, level and
                            // noble changes, gift notices and feed activity, each keyed by its
                            // type string.
                            LogUtils.e("error_debug", "正常系统类型")
                            when {
                                // An empty or null type in the system category is ignored without
                                // logging.
                                messageType.isNullOrEmpty() -> {
                                }
                                else -> {
                                    // Logs the system type before the switch, so unmatched types
                                    // are visible in logs.
                                    LogUtils.e("error_debug", "正常解析System消息---> " + messageType)

                                    when (messageType) {
                                        "UserForbid" -> {//用户被封号
                                            // A ban reaches subscribers only when the payload has
                                            // info. endTime is passed unchanged into the event.
                                            GsonUtil.getBean(customData, SystemMessage::class.java).info?.apply {
                                                val userBanEvent = UserBanEvent(endTime)
                                                EventBus.getDefault().post(userBanEvent)
                                            }
                                        }
                                        "RegisterAward" -> { //新人注册奖励
                                            // Parsed with the register-award class, and nothing is
                                            // posted when parsing yields null.
                                            val awardMessage: RegisterAwardMessage? = GsonUtil.getBean(
                                                customData, RegisterAwardMessage::class.java
                                            )
                                            // postSticky keeps the award in EventBus, so a
                                            // subscriber that registers later still receives the
                                            // most recent one.
                                            if (awardMessage != null) EventBus.getDefault().postSticky(awardMessage)
                                        }
                                        "UnlockUserPendant" -> { //解锁挂件
                                            // The payload's info carries goodsId, which is the key
                                            // for the pendant lookup below.
                                            val systemMessage = GsonUtil.getBean(customData, SystemMessage::class.java)
                                            systemMessage.info?.apply {
                                                // Queries the local greenDAO pendant table by Id
                                                // equal to goodsId. unique() yields null when no row
                                                // matches, and that skips the text step.
                                                val pendantBean: ProfilePendantItemBean? =
                                                        DBManager.getInstance().daoSession.queryBuilder(ProfilePendantItemBean::class.java)
                                                                .where(ProfilePendantItemBeanDao.Properties.Id.eq(goodsId)).unique()
                                                if (null != pendantBean) {
                                                    // The pendant's name fills the placeholder in the
                                                    // pendant_tip format string.
                                                    val text = ResourceHelper.format(ResourceHelper.getString(R.string.pendant_tip), pendantBean.pendantName)
                                                }
                                            }
                                        }
                                        "UserProfileImageVerify" -> {
                                            // Only verifyCode "2" takes the failing path. Any
                                            // other code, including a missing one, leads to no
                                            // action here.
                                            val isVerifyNotPass =
                                                "2" == GsonUtil.getBean(customData, SystemMessage::class.java).info.verifyCode
                                            if (isVerifyNotPass) {
                                                ResourceHelper.getString(R.string.background_verify_fail)
                                                // Reloads user data only on the "2" result, so the
                                                // profile reflects the review outcome.
                                                UserManager.getInstance().loadUserData()
                                            }
                                        }
                                        "RoomBackgroundVerifyResult" -> { //用户背景图被审结果
                                        }
                                        "HeaderPicVerifyResult" -> {
                                            // Same "2" test as the profile image case, applied to
                                            // the head picture review.
                                            val isVerifyNotPass =
                                                "2" == GsonUtil.getBean(customData, SystemMessage::class.java).info.verifyCode
                                            if (isVerifyNotPass) {
                                                // The failure text is looked up only when the code
                                                // is "2".
                                                val text = ResourceHelper.getString(R.string.head_pic_verify_fail)
                                            }
                                            // Unlike the profile-image and album cases, this
                                            // reload runs for every head-picture result, not only
                                            // on "2".
                                            UserManager.getInstance().loadUserData()
                                        }
                                        "RoomMicUrlVerifyResult" -> {//语音
                                            // Declared nullable and checked before info is read,
                                            // unlike the neighbouring review branches.
                                            val systemMessage: SystemMessage? = GsonUtil.getBean(customData, SystemMessage::class.java)
                                            if (systemMessage != null) {
                                                // The result comes from comparing verifyCode with
                                                // "2", as in the other review branches.
                                                val isVerifyNotPass: Boolean =
                                                    "2" == systemMessage.info.verifyCode
                                            }
                                        }
                                        "UserAlumVerifyResult" -> { //相册照片审核
                                            // TextUtils.equals compares null-safely, so a missing
                                            // verifyCode gives false rather than an exception.
                                            val verifyNotPass =
                                                TextUtils.equals("2", GsonUtil.getBean(customData, SystemMessage::class.java).info.verifyCode)
                                            if (verifyNotPass) {
                                                val text = ResourceHelper.getString(R.string.photo_verify_fail)
                                                // The album review reloads user data only when the
                                                // code is "2".
                                                UserManager.getInstance().loadUserData()
                                            }
                                        }
                                        "UserNewRechargePrizeMessage" -> {
                                        }
                                        "ProxyInvite" -> {
                                        }
                                        "RechargeAward" -> { //首充奖励
                                            // The first-recharge branch only looks up its string
                                            // resource.
                                            val text = ResourceHelper.getString(R.string.first_recharge_reward)

                                        }
                                        "GiftBoxRemainGift" -> {
                                            // The rocket gift-box branch runs its block only when
                                            // the payload has info.
                                            GsonUtil.getBean(customData, SystemMessage::class.java).info?.let {
                                                val text = ResourceHelper.getString(R.string.text_room_gift_rocket_rob_remain)

                                            }
                                        }
                                        "GrantMedalMessage" -> { //勋章
                                            // Parsed into the medal message class from the chat
                                            // package. A null result skips the block.
                                            GsonUtil.getBean<GrantMedalMessage>(customData, com.lee.module_base.api.message.chat.GrantMedalMessage::class.java)?.apply {
                                                val str = string

                                            }
                                        }
                                        "confessionSystem" -> {//告白成功系统
                                            // Confession gift notice: the payload's info gives
                                            // goodId, the sender and receiver names, the count and
                                            // the confession text.
                                            GsonUtil.getBean(customData, UserGetConfessionGiftMessage::class.java)?.apply {
                                                info.apply {
                                                    // goodId is widened to Long for the static gift
                                                    // lookup. An unknown id returns null, and no text is
                                                    // built.
                                                    val goodsBean: GiftItemBean? = StaticResourceManager.getInstance().getGoodsDataById(goodId.toLong())
                                                    goodsBean?.apply {
                                                        // The "" + prefixes make strings from nullable
                                                        // values, so a null name becomes the text "null".
                                                        // number.toInt() drops any fractional part before it
                                                        // is turned into text.
                                                        val text =  MessageTextColorUtils.sendConfessionGiftText(AppUtils.getContext(), "" + nickName,
                                                            "" + toNickName, "" + giftName, "" + number.toInt(), confession).toString()

                                                    }

                                                }
                                            }
                                        }
                                        "RichesPrizeMessage" -> {
                                            //富豪榜
                                            GsonUtil.getBean<RichesPrizeMessage>(customData, com.lee.module_base.api.message.system.RichesPrizeMessage::class.java)?.apply {
                                                info?.apply {
                                                    // money is divided by 1000000 before formatting, so
                                                    // the message shows the amount scaled down by one
                                                    // million.
                                                    val text = (money / 1000000).toString()
                                                    // The scaled amount fills the placeholder in the
                                                    // piches_prize_message string.
                                                    val s = ResourceHelper.format(ResourceHelper.getString(R.string.piches_prize_message), text)

                                                }

                                            }
                                        }
                                        "TopRankPrizeMessage" -> {
                                            GsonUtil.getBean<TopRankPrizeMessage>(customData, com.lee.module_base.api.message.system.TopRankPrizeMessage::class.java)?.apply {
                                                info?.apply {
                                                    // The rank type, period type and rank time are all
                                                    // passed to getTypeText together.
                                                    val text = getTypeText(rankType, periodType, rankTime)
                                                }

                                            }
                                        }
                                        "LevelPrizeMessage" -> {
                                            //等级升级
                                            GsonUtil.getBean<LevelPrizeMessage>(customData, com.lee.module_base.api.message.system.LevelPrizeMessage::class.java)?.apply {
                                                // Level change: levelType picks which stored level
                                                // to update and which string resource to use.
                                                info?.apply {
                                                    // The when yields a string resource id. Types 1, 2
                                                    // and 3 first store the new level in UserManager
                                                    // (user, rich, charm). Type 4 stores nothing, and
                                                    // any other type yields 0.
                                                    when (levelType) {
                                                        1 -> {
                                                            UserManager.getInstance().setLevelBean(level)
                                                            R.string.text_user_level_sys_message
                                                        }
                                                        2 -> {
                                                            UserManager.getInstance().setRichLevelBean(level)
                                                            R.string.text_rich_level_sys_message
                                                        }
                                                        3 -> {
                                                            UserManager.getInstance().setCharmLevelBean(level)
                                                            R.string.text_charm_level_sys_message
                                                        }
                                                        // Medal level changes no stored level; it only picks
                                                        // the medal message resource.
                                                        4 -> R.string.text_medal_level_sys_message
                                                        else -> 0
                                                    }.apply {
                                                        // 0 is the sentinel for an unknown levelType, and it
                                                        // skips both formatting and the level-up record. For
                                                        // example, levelType 2 with level 15 stores 15 as
                                                        // the rich level, formats with 15 and then records
                                                        // info.
                                                        if (this != 0) {
                                                            // Type 4 fills the placeholder with the medal_title
                                                            // string. All other types use the level value.
                                                            ResourceHelper.format(ResourceHelper.getString(this),
                                                                if (levelType == 4) "" + ResourceHelper.getString(R.string.medal_title)
                                                                else level)
                                                                   // The whole info object is handed over, not the
                                                                   // formatted text.
                                                                   UserManager.getInstance().addLevelUpMessage(info)

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        //爵位升级
                                        "UserNobleUpgradeMessage", "UserNobleStayMessage" -> {
                                            // An upgrade and a stay are parsed into the same class
                                            // and handled the same way.
                                            GsonUtil.getBean<UserNobleUpgradeMessage>(customData, com.lee.module_base.api.message.system.UserNobleUpgradeMessage::class.java)?.apply {
                                                info?.apply {
                                                    // Local vals shadow info's fields inside the block.
                                                    // Below, startTime and endTime become day strings
                                                    // built by DateTimeUtils.millis2Day from the
                                                    // millisecond values.
                                                    val nobleName = nobleName
                                                    val startTime = DateTimeUtils.millis2Day(startTime)
                                                    val endTime = DateTimeUtils.millis2Day(endTime)
                                                    // The text_noble_up_message resource takes three
                                                    // arguments: noble name, start day and end day, in
                                                    // that order.
                                                    val s = ResourceHelper.format(ResourceHelper.getString(R.string.text_noble_up_message),
                                                        nobleName, startTime, endTime)

                                                   // The stored noble level is updated from nobleType
                                                   // on every upgrade or stay message that has info.
                                                   UserManager.getInstance().setUserCurNobleLevel(nobleType)
                                                }
                                            }
                                        }
                                        //爵位到期
                                        "UserNobleDeadline" -> {
                                            GsonUtil.getBean<UserNobleUpgradeMessage>(customData, com.lee.module_base.api.message.system.UserNobleUpgradeMessage::class.java)?.apply {
                                                info?.apply {
                                                    // On expiry the stored noble level is set from the
                                                    // payload's nobleType before the deadline text is
                                                    // built.
                                                    UserManager.getInstance().setUserCurNobleLevel(nobleType)

                                                    // The expiry day string comes from the payload's
                                                    // endTime in milliseconds.
                                                    val currentTime = DateTimeUtils.millis2Day(endTime)
                                                    val text = ResourceHelper.format(ResourceHelper.getString(R.string.text_noble_is_deadline), currentTime)

                                                }
                                            }
                                        }
                                        //每日领取特权
                                        "UserNobleEveryDayPrize" -> {
                                            // The daily noble prize is parsed, and its fields are
                                            // not read.
                                            GsonUtil.getBean(customData, UserNobleEveryDayPrizeMessage::class.java)?.apply {
                                                info?.apply {
                                                   // Reloads the balance only when the payload has
                                                   // info.
                                                   UserManager.getInstance().loadBlance()
                                                }
                                            }
                                        }
                                        "AdminAddUserBalance" -> { //系统免费赠送
                                            GsonUtil.getBean(customData, UserGetGiftMessage::class.java)?.apply {
                                                // Returns from the outer apply when awards is null
                                                // or empty. Only awards[0] is ever read, and later
                                                // entries are ignored.
                                                if (info.awards.isNullOrEmpty()) return@apply
                                                info.awards[0]?.apply {
                                                    // The time comes from info.triggerTime, not from the
                                                    // IM message's own timestamp.
                                                    val timestamp: Long = info.triggerTime
                                                    val time = DateTimeUtils.millis2Day(timestamp)
                                                    // Award type 0 selects the coins text and 1 the
                                                    // diamond text. Every other value, including a
                                                    // negative one, selects the dress-up text.
                                                    val text = when (type) {
                                                        0 -> ResourceHelper.getString(R.string.text_system_get_coins)
                                                        1 -> ResourceHelper.getString(R.string.text_system_get_diamond)
                                                        else -> ResourceHelper.getString(R.string.text_system_get_dressup)
                                                    }
                                                    // With nested apply blocks, this@apply resolves to
                                                    // the innermost one (the award), so number is the
                                                    // award's count. The day string fills the second
                                                    // placeholder.
                                                    var sText = ResourceHelper.format(text, this@apply.number, time)

                                                }
                                            }
                                        }
                                        "NoFriendPrivateGift" -> { // 陌生人礼物提醒
                                            // IM插入本地消息
                                            val timMessage = createCustomMessageSpecial(customData)
                                            // createCustomMessageSpecial builds a message from the
                                            // payload. A null result means nothing is inserted.
                                            if (timMessage != null) {
                                                // Inserts the message into local storage only;
                                                // nothing is sent. The conversation is keyed by the
                                                // current user's own id, and the sender id is the
                                                // fixed string "-8".
                                                V2TIMManager.getMessageManager()
                                                    .insertC2CMessageToLocalStorage(
                                                        timMessage,
                                                        "" + UserManager.getInstance().userBean.userId,
                                                        "-8",
                                                        object : V2TIMValueCallback<V2TIMMessage?> {
                                                            // A failed insertion is not acted upon.
                                                            override fun onError(code: Int, desc: String) {
                                                            }

                                                            // Success is likewise ignored. The inserted message
                                                            // is left to whatever reads the conversation.
                                                            override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                                                            }
                                                        })
                                            }
                                        }
                                        "FamilyFeedSendGift", "FamilyFeedLike",
                                        "FamilyFeedLikeComment",
                                        "FamilyFeedReplay",
                                        "FamilyFeedComment" ->
                                        {// 家族圈消息
                                            // All five family-feed activity types share this path.
                                            // The envelope is parsed with the family message
                                            // class, and its info carries the feed details.
                                            val messageBean = GsonUtil.getBean(customData, FamilyMsgMessage::class.java)!!
                                            // A null info skips saving and the notice together.
                                            val familyInfo: FamilyMessageBean? = messageBean.info
                                            familyInfo?.apply {
                                                // Copies the envelope's time and type onto info
                                                // before saving, so the stored row carries both.
                                                time = messageBean.time
                                                type = messageBean.type
                                                //保存最新消息
                                                FamilyMessageDbHelper.saveAsync(this)

                                                // Flags are checked in order: gift first, then
                                                // comment or reply, then like. A bean with none of
                                                // them set gets an empty text.
                                                val text = when {
                                                    isSendGift -> {
                                                        ResourceHelper.getString(R.string.sameone_give_you_gift)
                                                    }
                                                    isCommentReply || isCommentFeed -> {
                                                        ResourceHelper.getString(R.string.sameone_comment_your_feed)
                                                    }
                                                    isLikeFeed || isLikeReply -> {
                                                        ResourceHelper.getString(R.string.samoe_like_your_feed)
                                                    }
                                                    else -> ""
                                                }

                                                // A bean without a feed is saved but never
                                                // announced.
                                                feed?.apply {
                                                    when {
                                                        // Each toggle defaults to true when unset. A
                                                        // matching disabled toggle leaves through
                                                        // return@apply and posts nothing. For example, a
                                                        // like with only replies disabled still reaches the
                                                        // else branch and is posted.
                                                        SPUtils.getInstance().getBoolean("family_message_reply", true).not() && (isCommentFeed || isCommentReply) -> {
                                                            return@apply
                                                        }
                                                        // The like toggle covers both feed likes and reply
                                                        // likes.
                                                        SPUtils.getInstance().getBoolean("family_message_like", true).not() && (isLikeFeed || isLikeReply) -> {
                                                            return@apply
                                                        }
                                                        // The gift toggle covers only the isSendGift case.
                                                        SPUtils.getInstance().getBoolean("family_message_gift", true).not() && isSendGift -> {
                                                            return@apply
                                                        }
                                                        else -> {
                                                            // The notice carries the chosen text and the feed
                                                            // id. Being sticky, it also reaches subscribers
                                                            // registered later.
                                                            val bean = ENoticeFamilyBean(text, feedId)
                                                            EventBus.getDefault().postSticky(bean)

                                                        }

                                                    }
                                                }
                                            }
                                        }
                                        "TopicFeedSendGift", "TopicCommentReplay", "TopicFeedLike",
                                        "TopicFeedLikeComment", "TopicFeedComment",
                                        "TopicFeedRelation" ->
                                        {//新的动态消息
                                            // Topic feed activity follows the same path as the
                                            // family feed, but with the friend-message class, its
                                            // own store and its own toggle keys.
                                            val messageBean = GsonUtil.getBean(customData, FriendMsgMessage::class.java)!!
                                            // A null info skips both the save and the notice.
                                            val friendMsgInfo: FriendMsgBean? = messageBean.info
                                            friendMsgInfo?.apply {
                                                // Envelope time and type are copied in before the
                                                // asynchronous save, as in the family branch.
                                                time = messageBean.time
                                                type = messageBean.type
                                                //保存最新消息
                                                FriendMsgDbHelper.saveAsync(this)

                                                // Same priority as the family branch: gift, then
                                                // comment or reply, then like, otherwise empty.
                                                val text = when {
                                                    isSendGift -> {
                                                        ResourceHelper.getString(R.string.sameone_give_you_gift)
                                                    }
                                                    isCommentReply || isCommentFeed -> {
                                                        ResourceHelper.getString(R.string.sameone_comment_your_feed)
                                                    }
                                                    isLikeFeed || isLikeReply -> {
                                                        ResourceHelper.getString(R.string.samoe_like_your_feed)
                                                    }
                                                    else -> ""
                                                }

                                                // As before, activity with no feed is stored without
                                                // a notice.
                                                feed?.apply {
                                                    when {
                                                        // Toggles are read under "friend_message_*" keys,
                                                        // each defaulting to true. The first disabled toggle
                                                        // that matches the flags stops the post.
                                                        SPUtils.getInstance().getBoolean("friend_message_reply", true)
                                                            .not() && (isCommentFeed || isCommentReply) -> {
                                                            return@apply
                                                        }
                                                        // Likes on the feed and on replies are both muted by
                                                        // the like toggle.
                                                        SPUtils.getInstance().getBoolean("friend_message_like", true).not() && (isLikeFeed || isLikeReply) -> {
                                                            return@apply
                                                        }
                                                        // Gift notices are muted only by the gift toggle.
                                                        SPUtils.getInstance().getBoolean("friend_message_gift", true).not() && isSendGift -> {
                                                            return@apply
                                                        }
                                                        // Checked after the other three. A mention that is
                                                        // also a comment is therefore blocked by either the
                                                        // reply or the at-me toggle.
                                                        SPUtils.getInstance().getBoolean("friend_message_at_me", true).not() && isATMe -> {
                                                            return@apply
                                                        }
                                                        else -> {
                                                            // Posted sticky with the text and the feed id, only
                                                            // when no enabled check above returned.
                                                            val bean = NoticeFriendBean(text, feedId)
                                                            EventBus.getDefault().postSticky(bean)
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
