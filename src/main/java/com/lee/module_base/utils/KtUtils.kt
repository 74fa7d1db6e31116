/*
 * Keeps the room's seat list, shared through AudioRoomManager, in line with seat-change messages
 * and the room mode, and declares the LiveEventBus channels that carry those changes to the UI.
 * upMicUser picks one of three update routines by room type and video-line state. The 35-seat and
 * video-line routines keep a trailing placeholder seat (micNumber 0, roomId 0) while the list is
 * below its target size, post the whole list on CHANGE_MICLIST_EVENT and post the changed seat on
 * MIC_CHANGE_EVENT. Each of those two routines then schedules a delayed checkMicList on the shared
 * timer, which reloads seats from the server when the message's order differs from the local list.
 * checkRoomModeList applies the same size rules after a mode change, and removes the placeholder
 * in modes that have none.
 */
package com.lee.module_base.utils

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.AddTrace
import com.lee.module_base.R
import com.lee.module_base.api.bean.room.MicInfo
import com.lee.module_base.api.bean.staticbean.ThirdGameFlowInfoBean
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.GhostManager
import com.lee.module_base.base.manager.RoomMuteLocalUtils
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.rongCloud.ws.message.RoomUpMicMessage
import app.live.LiveRoomManager
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.bean.user.TikTokBean
import com.lee.module_base.base.rongCloud.ws.message.RoomApplyMicModelChangeData
import com.lee.module_base.base.rongCloud.ws.message.UpMicButtonStateData
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Process-wide state and helpers; every member works on the single AudioRoomManager and
 * UserManager instances, so callers see one shared seat list.
 */
object KtUtils {

    @JvmField
    var isApplyUpMIcQueue: Boolean = false
    /**
     * Filled only by upMicUserNormal. It is declared as List but assigned mutableListOf(), and
     * that method relies on this to cast it and append pairs.
     */
    @JvmStatic
    var resultLover: List<Triple<Boolean, Int, Int>> = mutableListOf()
    @JvmStatic
    var loverDrawMic: Triple<Boolean, Int, Int> = Triple(false, 0, 0)
    /**
     * Read by generateEmptyMicInfo, so each placeholder created while this is true starts in the
     * locked state.
     */
    @JvmField
    var is35MicLock: Boolean = false
    var hideMics: MutableList<Int> = mutableListOf()
    val backHosts = listOf("api.host-one.example", "api.host-two.example", "api.host-three.example")
    @JvmField
    var isPking: Boolean = false
    /**
     * Read from preferences once, when the object is first loaded, with 0 when the key is absent;
     * later preference writes are not seen unless this field is reassigned.
     */
    var rtcSDKType = SPUtils.getInstance().getInt("RTC_SDK_TYPE", 0)
    /**
     * Shared by checkMicListDelay and cancelCheckTimer. Each schedule cancels first, so at most
     * one delayed check is pending at a time.
     */
    var timer: RxTimer? = null


    /**
     * Starts at object load and is reset at the start of every checkMicList run; the update
     * routines compare against it to see how long ago the last check ran.
     */
    var curTime: Long = System.currentTimeMillis()

    /**
     * Each room-type predicate below reads AudioRoomManager's roomType on every call and caches
     * nothing, so results change as soon as the room type changes.
     */
    @JvmStatic
    fun isVideoLive(): Boolean {
        return AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_VIDEO_LIVE
    }

    @JvmStatic
    fun is14LoveMic(): Boolean {
        return AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_14_LOVE
    }

    @JvmStatic
    fun is15Mic(): Boolean {
        return (AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_15)
    }

    @JvmStatic
    fun is9Mic(): Boolean {
        return (AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_9)
    }

    @JvmStatic
    fun is35Mic(): Boolean {
        return (AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_35)
    }

    @JvmStatic
    fun is35MicOrGame(): Boolean {
        return (AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_35) || AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_GAME
    }

    @JvmStatic
    fun is35MicOr14MicLove(): Boolean {
        return (AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_35) || AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_14_LOVE
    }

    @JvmStatic
    fun is9MicOr14LoveMic(): Boolean {
        return ((AudioRoomManager.ROOM_MIC_9 == AudioRoomManager.getInstance().roomType) || (AudioRoomManager.ROOM_MIC_14_LOVE == AudioRoomManager.getInstance().roomType))
    }

    @JvmStatic
    fun is9MicOr15MicOr14MicLove(): Boolean {
        return (AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_15) || (AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_14_LOVE) || (AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_9)
    }

    @JvmStatic
    fun is9MicOr35MicOr14MicLove(): Boolean {
        return (AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_35) || (AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_14_LOVE) || (AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_9)
    }

    @JvmStatic
    fun isGame(): Boolean {
        return AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_GAME
    }

    /**
     * Returns false for null; otherwise compares against the current user id in string form, so
     * "42" matches a numeric id of 42.
     */
    @JvmStatic
    fun isMe(userId: String?): Boolean {
        return userId?.let { it == UserManager.getInstance().userId.toString() } ?: false
    }

    /**
     * Trims at most one entry per call, and only when the list is longer than the limit: micCount
     * when the video line is open, otherwise 35. For example, 36 entries with a limit of 35 leaves
     * 35.
     */
    @JvmStatic
    fun remove35MicLast(mList: MutableList<MicInfo>?) {
        mList?.let {
            val count = if (KtUtils.isVideoLineOpen()) AudioRoomManager.getInstance().roomInfoBean.micCount else 35
            it.let { list ->
                if (list.size > count) {
                    list.apply {
                        if (isNotEmpty()) removeAt(list.lastIndex)
                    }
                }
            }
        }
    }


    /**
     * Drops the last entry only when its micNumber is 0, which is how the placeholder seat is
     * recognised here; an empty or null list is left alone.
     */
    @JvmStatic
    fun removeCustomAddInfo(mList: MutableList<MicInfo>?) {
        LogUtils.dTag("VideoLineApply", "----removeCustomAddInfo:$mList")
        mList?.let {
            if (it.isEmpty()){
                return
            }
            if (it.last().micNumber == 0) {
                it.apply {
                    if (isNotEmpty()) removeAt(it.lastIndex)
                }
            }
        }

    }

    /**
     * Nulling the field makes the next checkMicListDelay build a fresh RxTimer instead of reusing
     * the cancelled one.
     */
    @JvmStatic
    fun cancelCheckTimer() {
        timer?.cancel()
        timer = null
        LogUtils.dTag("VideoLineApply", "cancelCheckTimer")
    }

    /**
     * Compares the server's seat order in the message with the local list by user id at each
     * position, and reloads the seats from the server on any difference.
     */
    private fun checkMicList(message: RoomUpMicMessage) {
        LogUtils.dTag("VideoLineApply", "checkMicList----RoomUpMicMessage：$message")
        curTime = System.currentTimeMillis()
        message.micUserOrderData?.let {
            LogUtils.dTag("VideoLineApply", "checkMicList----micUserOrderData：${it.size}")
            val count = if (isVideoLineOpen()) AudioRoomManager.getInstance().roomInfoBean.micCount else 35
            val size = AudioRoomManager.getInstance().micInfoList.size
            // A trailing placeholder (micNumber 0) has no server counterpart, so it is left out of
            // the size comparison. For example, 11 local entries ending in a placeholder are
            // compared with 10 server entries.
            val realySize = if (AudioRoomManager.getInstance().micInfoList.last().micNumber == 0) size - 1 else size
            if (it.size == realySize) {
                LogUtils.dTag("VideoLineApply", "checkMicList----this.size == count")
                val micList = AudioRoomManager.getInstance().micInfoList
                val iterator = it.listIterator()
                var isSame = true
                while (iterator.hasNext()) {
                    val index = iterator.nextIndex()
                    val next = iterator.next()
                    // A position matches only if it is within the limit, the local seat has a
                    // user, and the user ids are equal; an empty local seat counts as a mismatch.
                    if (index < count && micList[index].user!=null&&next.userId == micList[index].user.userId) {
                    } else {
                        isSame = false
                        break
                    }
                }
                LogUtils.dTag("VideoLineApply", "checkMicList----isSame == $isSame")
                if (!isSame) {
                    AudioRoomManager.getInstance().loadRoomMicUser(AudioRoomManager.getInstance().roomId, false)
                    LogUtils.dTag("VideoLineApply", "server端刷新，mic 数量不一致")
                }
            } else {
                AudioRoomManager.getInstance().loadRoomMicUser(AudioRoomManager.getInstance().roomId, false)
                LogUtils.dTag("VideoLineApply", "server端刷新，mic 数量不一致")
            }
        }
    }

    /**
     * Cancels any pending check and reuses or creates the timer, then runs checkMicList after
     * 3000. If the message is null, the timer still fires but does nothing.
     */
    private fun checkMicListDelay(message: RoomUpMicMessage?) {
        timer?.cancel()
        if (timer == null) {
            timer = RxTimer()
        }
        LogUtils.dTag("VideoLineApply", "upMicUserForVideoLine----checkMicListDelay:$message")
        timer?.timer(3000) { time ->
            LogUtils.dTag("VideoLineApply", "upMicUserForVideoLine----checkMicListDelay-----time:$time")
            message?.let {
                checkMicList(it)
            }
        }
    }

    /**
     * Brings the list to the size the mode expects. In 35-seat mode, or video-live with
     * applications open, the target is 35 or micCount. Each call adds or removes at most one
     * entry, and an empty list gets a single placeholder. Other modes only lose a trailing
     * roomId-0 placeholder. The list is posted with roomType when isRefreshUI is true.
     */
    @JvmStatic
    fun checkRoomModeList(isRefreshUI: Boolean, roomType: Int) {
        LogUtils.dTag("VideoLineApply", "checkRoomModeList...........isRefreshUI:${isRefreshUI} roomType:$roomType micInfoList:${AudioRoomManager.getInstance().micInfoList}")
        AudioRoomManager.getInstance().micInfoList?.let {
            if (AudioRoomManager.ROOM_MIC_35 == roomType || (AudioRoomManager.ROOM_VIDEO_LIVE == roomType && AudioRoomManager.getInstance().isOpenVideoApply)) {
                if (AudioRoomManager.ROOM_MIC_35 == roomType) { // 35Mic
                    if (it.size == 0) {
                        it.add(generateEmptyMicInfo())
                    } else if (it.size > 35) {
                        remove35MicLast(it)
                    } else if (it.size < 35) {
                        // Adds a placeholder only when the last entry is a real seat, so repeated
                        // calls do not stack placeholders. For example, 20 real seats become 21
                        // entries on the first call and stay at 21 after that.
                        if (it.last().roomId != 0L) { // 不是自定义添加的麦位
                            it.add(generateEmptyMicInfo())
                        }
                    }
                    if (isRefreshUI) {
                        LogUtils.d("notify mic adapter", "---checkRoomModeList---roomType 35---> 强制刷新")
                        CHANGE_MICLIST_EVENT.post(Pair(it, roomType))
                    }
                } else { // liveMode
                    val count = AudioRoomManager.getInstance().roomInfoBean.micCount
                    LogUtils.dTag("VideoLineApply", "----checkRoomModeList----size:${it.size},count:$count")
                    if (it.size == 0) {
                        it.add(generateEmptyMicInfo())
                    } else if (it.size > count) {
                        remove35MicLast(it)
                    } else if (it.size < count) {
                        if (it.last().roomId != 0L) { // 不是自定义添加的麦位
                            it.add(generateEmptyMicInfo())
                        }
                    }
                    if (isRefreshUI) {
                        LogUtils.d("notify mic adapter", "---checkRoomModeList---roomType other---> 强制刷新")
                        CHANGE_MICLIST_EVENT.post(Pair(it, roomType))
                    }

                }
            } else {
                // In the other modes, a trailing roomId-0 entry is treated as a leftover
                // placeholder and removed; a refresh is posted only when something was removed.
                if (it.size > 0 && it.last().roomId == 0L) {
                    it.removeLast()
                    if (isRefreshUI) {
                        LogUtils.d("notify mic adapter", "---checkRoomModeList---roomType !35-!live-noOpen---> 强制刷新")
                        CHANGE_MICLIST_EVENT.post(Pair(it, roomType))
                    }
                }
            }
        }
    }

    /**
     * Applies only outside live rooms, where it mutes sound and stops pulling remote audio
     * streams.
     */
    @JvmStatic
    fun closeRoomResetSound() {
        if (!AudioRoomManager.getInstance().isLiveRoom) { // 退出房间时 停止拉流
            AudioRoomManager.getInstance().setMuteSound(true)
            LiveRoomManager.getInstance().pullAudioStreams(false)
        }
    }


    /**
     * 麦位号转换回序号
     */
    fun micNumber15MicReverseIndex(micNumber: Int): Int {
        // Inverse of micNumber15MicConvert for mic numbers 2 to 15; mic number 1 and any
        // out-of-range value fall through to 0, which is also the index that maps to 1. For
        // example, 9 gives 2.
        return when (micNumber) {
            2 -> 1
            3 -> 3
            4 -> 4
            5 -> 7
            6 -> 9
            7 -> 10
            8 -> 13
            9 -> 2
            10 -> 5
            11 -> 6
            12 -> 8
            13 -> 11
            14 -> 12
            15 -> 14
            else -> 0
        }
    }

    /**
     * 转换
     * 请传入要转换的序号
     */
    fun micNumber15MicConvert(index: Int): Int {
        // Maps list indexes 0 to 14 to mic numbers 1 to 15, one to one; any other index gives 0.
        // For example, index 2 gives 9, and micNumber15MicReverseIndex(9) gives 2 back.
        return when (index) {
           0  -> 1
            1 -> 2
            2 -> 9
            3 -> 3
            4 -> 4
            5 -> 10
            6 -> 11
            7 -> 5
            8 -> 12
            9 -> 6
            10 -> 7
            11 -> 13
            12 -> 14
            13 -> 8
            14 -> 15
            else -> 0
        }
    }

    /**
     * Returns null for a null id, otherwise the first seat whose user id equals it; seats without
     * a user never match.
     */
    @JvmStatic
    fun findMicinfoByUserId(find: Long?): MicInfo? {
        find ?: return null
        return AudioRoomManager.getInstance().micInfoList?.find { find == it.user?.userId }
    }

    /**
     * Builds a placeholder seat whose state follows is35MicLock.
     */
    private fun generateEmptyMicInfo(): MicInfo {
        return MicInfo().apply {
            if (KtUtils.is35MicLock) {
                micState = MicInfo.MIC_STATE_LOCK
            } else {
                micState = MicInfo.MIC_STATE_NOMAL
            }
            // Hosts and admins see the placeholder as an invite slot, but only while the video
            // line is open.
            if (isVideoLineOpen() && (AudioRoomManager.getInstance().isHost || AudioRoomManager.getInstance().isAdmin)) {
                micName = ResourceHelper.getString(R.string.video_apply_invite)
                isVideoLineInvite = true
            }
        }
    }

    /**
     * Setting IS_OPEN_SOUND to false is the condition userCardMicMuteNoRoomMute requires before it
     * will touch remote audio.
     */
    @JvmStatic
    fun roomMuteReset() {
        SPUtils.getInstance().put("IS_OPEN_SOUND", false)
    }

    @JvmStatic
    fun isArUI(): Boolean {
        return "" == UserManager.getInstance().language || "" == UserManager.getInstance().language
    }

    @JvmStatic
    fun isVideoLineOpen(): Boolean {
        return AudioRoomManager.getInstance().isLiveRoom && AudioRoomManager.getInstance().isOpenVideoApply
    }

    @JvmStatic
    fun saveLastLoginType(type: String) {
        SPUtils.getInstance().put("user_last_login_type", type)
    }

    /**
     * Dispatches by mode: 35-seat rooms first, whatever the video-line state; then the video line
     * when it is open; otherwise the plain update, which ignores info and message.
     */
    @JvmStatic
    fun upMicUser(micNum: Int, bean: MicInfo.UserBean?, info: MicInfo?, message: RoomUpMicMessage?) {

        LogUtils.eTag("RoomVideoLive", "" + micNum + "" + info + ",bean:" + bean + ",RoomUpMicMessage:" + message)
        if (AudioRoomManager.ROOM_MIC_35 == AudioRoomManager.getInstance().roomType) {
            upMicUserFor35(micNum, bean, info, message)
        } else{
            if (isVideoLineOpen()) { // 视频连麦
                upMicUserForVideoLine(micNum, bean, info, message)
            }else{ // 非连麦
                upMicUserNormal(micNum, bean)
            }
        }


    }
    /**
     * A null bean means the user at micNum left. Otherwise the user took a seat or a seat changed.
     * The list is posted tagged 5.
     */
    @AddTrace(name = "upMic3")
    private fun upMicUserFor35(micNum: Int, bean: MicInfo.UserBean?, info: MicInfo?, message: RoomUpMicMessage?) {
        val trace = FirebasePerformance.startTrace("")
        // A departure removes the entry, then appends a placeholder if the list is under 35 and
        // does not already end in one.
        if (bean == null) { //被下麦
            AudioRoomManager.getInstance().micInfoList.find { it.micNumber == micNum }?.let {
                LogUtils.d("mic_operation", "找到并且下麦")
                AudioRoomManager.getInstance().micInfoList.remove(it)
                if (AudioRoomManager.getInstance().micInfoList.size < 35) { // 底部增加空麦
                    if (AudioRoomManager.getInstance().micInfoList.last().micNumber != 0) {
                        AudioRoomManager.getInstance().micInfoList.add(generateEmptyMicInfo())
                    }
                }
                LogUtils.d("notify mic adapter", "---upMicUserFor35---null--->find user")
                CHANGE_MICLIST_EVENT.post(Pair(AudioRoomManager.getInstance().micInfoList, 5))
                LogUtils.e("mic_operation", "")
                MIC_CHANGE_EVENT.post(it)
            }
        } else { //上麦 或者 更新麦位信息
            // seated is the index of an entry already holding this user, or -1. The when branches
            // are tried in order, so an oversized list is trimmed by one entry before any update
            // is applied.
            AudioRoomManager.getInstance().micInfoList?.let { mList ->
                val seated = mList.indexOfFirst { it.user?.userId == bean.userId }
                when {
                    mList.size > 35 -> {
                        mList.apply {
                            if (isNotEmpty()) removeAt(lastIndex)
                        }
                        LogUtils.d("notify mic adapter", "---upMicUserFor35---no null---> size > 35")
                        CHANGE_MICLIST_EVENT.post(Pair(AudioRoomManager.getInstance().micInfoList, 5))
                    }
                    // An already-seated user is updated in place, so the list size and placeholder
                    // are unchanged.
                    info != null && seated >= 0 -> { // an update for a user already seated replaces that entry
                        info.user = bean
                        mList[seated] = info
                        CHANGE_MICLIST_EVENT.post(Pair(AudioRoomManager.getInstance().micInfoList, 5))
                        MIC_CHANGE_EVENT.post(info)
                    }
                    // Drops the last entry, whatever it holds, then appends the new seat and a
                    // fresh placeholder. For example, 9 users plus a placeholder (10 entries)
                    // become 9, then 10, then 11 entries ending in a placeholder.
                    mList.size < 35 -> {
                        info?.let { mInfo ->
                            LogUtils.d("mic_operation", "" + mList.lastIndex + " " + mInfo.micNumber)
                            mList.apply {
                                if (isNotEmpty()) removeAt(lastIndex)
                            }
                            mInfo.user = bean
                            mList.add(mInfo)
                            mList.add(generateEmptyMicInfo()) // 补充一个空麦位
                            LogUtils.d("notify mic adapter", "---upMicUserFor35---no null---> size < 35")
                            CHANGE_MICLIST_EVENT.post(Pair(AudioRoomManager.getInstance().micInfoList, 5))
                            LogUtils.d("mic_operation", "")
                            MIC_CHANGE_EVENT.post(mInfo)
                        }
                    }
                    else -> {
                        info?.let { mInfo ->
                            LogUtils.d("mic_operation", "" + mList.lastIndex + " " + mInfo.micNumber)
                            // At exactly 35 entries the new seat replaces the trailing
                            // placeholder, leaving 35 real seats with none; if the last entry is a
                            // real seat, the message is ignored.
                            if (mList.isNotEmpty() && mList.last().micNumber == 0) {
                                mList.removeAt(mList.lastIndex)
                                mInfo.user = bean
                                mList.add(mInfo)
                                LogUtils.d("notify mic adapter", "---upMicUserFor35---no null---> size else")
                                CHANGE_MICLIST_EVENT.post(Pair(AudioRoomManager.getInstance().micInfoList, 5))
                                LogUtils.d("mic_operation", "")
                                MIC_CHANGE_EVENT.post(mInfo)
                            }
                        }
                    }
                }
                // 延时校验麦位信息是否一致
                val curTime = System.currentTimeMillis()
                checkMicListDelay(message)
                // The local curTime shadows the field, so KtUtils.curTime here is when
                // checkMicList last ran. If that was more than 3000 ms ago the check is scheduled
                // again; otherwise the pending check is cancelled.
                if (curTime - KtUtils.curTime > 3000 && KtUtils.curTime > 0) {
                   checkMicListDelay(message)
                }else{
                    cancelCheckTimer()
                }
            }
        }
        trace.stop()
    }
    /**
     * Same flow as upMicUserFor35, but the size limit is the room's micCount and the list is
     * posted tagged 15.
     */
    @AddTrace(name = "upMic5")
    private fun upMicUserForVideoLine(micNum: Int, bean: MicInfo.UserBean?, info: MicInfo?, message: RoomUpMicMessage?) {
        val trace = FirebasePerformance.startTrace("")
        LogUtils.dTag("VideoLineApply", "upMicUserForVideoLine-----micNum:" + micNum + ",bean:" + bean + "" + info)
        val count = AudioRoomManager.getInstance().roomInfoBean.micCount
        LogUtils.dTag("VideoLineApply", "upMicUserForVideoLine-----micCount：$count")
        if (bean == null) { //被下麦
            LogUtils.dTag("VideoLineApply", "upMicUserForVideoLine-----this == null")
            LogUtils.dTag("VideoLineApply", "upMicUserForVideoLine-----micInfoList:${AudioRoomManager.getInstance().micInfoList}")
            AudioRoomManager.getInstance().micInfoList.find { it.micNumber == micNum }?.let {
                LogUtils.dTag("VideoLineApply", "找到并且下麦")
                AudioRoomManager.getInstance().micInfoList.remove(it)
                // A departure appends a placeholder only when the list is non-empty, below
                // micCount and not already ending in a placeholder.
                if (AudioRoomManager.getInstance().micInfoList.size < count) { // 底部增加空麦   如果存在 无需添加
                    LogUtils.dTag("VideoLineApply", "micInfoList.size=${AudioRoomManager.getInstance().micInfoList.size}")
                    LogUtils.dTag("VideoLineApply", "AudioRoomManager.getInstance().micInfoList.size < micCount")
                    if (AudioRoomManager.getInstance().micInfoList.isNotEmpty() && AudioRoomManager.getInstance().micInfoList.last().micNumber != 0) {
                        LogUtils.dTag("VideoLineApply","--------")
                        AudioRoomManager.getInstance().micInfoList.add(generateEmptyMicInfo())
                    }
                }
                LogUtils.dTag("VideoLineApply", "CHANGE_MICLIST_EVENT.post")
                LogUtils.d("notify mic adapter", "---upMicUserForVideoLine---null---> find user")
                CHANGE_MICLIST_EVENT.post(Pair(AudioRoomManager.getInstance().micInfoList, 15))
                LogUtils.dTag("VideoLineApply", "")
                MIC_CHANGE_EVENT.post(it)
            }
        } else { //上麦 或者 更新麦位信息
            LogUtils.dTag("VideoLineApply", "upMicUserForVideoLine-----this != null")
            AudioRoomManager.getInstance().micInfoList?.let { mList ->
                LogUtils.dTag("VideoLineApply", "upMicUserForVideoLine-----micInfoList:$mList")
                val seated = mList.indexOfFirst { it.user?.userId == bean.userId }
                when {
                    // The list can exceed micCount because the placeholder acts as an invite seat
                    // during the video line; one entry is trimmed per call.
                    mList.size > count -> { // 因部分麦位在视频连麦时 作为邀请麦位所用
                        LogUtils.dTag("VideoLineApply", "size > micCount")
                        mList.apply {
                            if (isNotEmpty()) removeAt(lastIndex)
                        }
                        LogUtils.d("notify mic adapter", "---upMicUserForVideoLine---no null---> size > micCount($count)")
                        CHANGE_MICLIST_EVENT.post(Pair(AudioRoomManager.getInstance().micInfoList, 15))
                    }
                    info != null && seated >= 0 -> { // an update for a user already seated replaces that entry
                        info.user = bean
                        mList[seated] = info
                        CHANGE_MICLIST_EVENT.post(Pair(AudioRoomManager.getInstance().micInfoList, 15))
                        MIC_CHANGE_EVENT.post(info)
                    }
                    // Unlike the 35-seat path, the last entry is dropped only if it has no user,
                    // so a full last seat is kept, and the new seat and a placeholder are appended
                    // after it.
                    mList.size < count -> {
                        info?.let { mInfo ->
                            LogUtils.dTag("VideoLineApply", "size < micCount")
                            mList.apply {
                                if (isNotEmpty() && mList.last().user==null) {
                                    LogUtils.dTag("VideoLineApply", "删除一个麦位")
                                    removeAt(lastIndex)
                                }
                            }
                            mInfo.user = bean
                            mList.add(mInfo)
                            LogUtils.dTag("VideoLineApply", "添加一个邀请麦位")
                            mList.add(generateEmptyMicInfo()) // 补充一个空麦位
                            LogUtils.d("notify mic adapter", "---upMicUserForVideoLine---no null---> size < micCount($count)")
                            CHANGE_MICLIST_EVENT.post(Pair(AudioRoomManager.getInstance().micInfoList, 15))
                            LogUtils.dTag("VideoLineApply", "")
                            MIC_CHANGE_EVENT.post(mInfo)
                        }
                    }
                    else -> { // 更新视频连麦数据
                        info?.let { mInfo ->
                            LogUtils.dTag("VideoLineApply", "" + mList.lastIndex + " " + mInfo.micNumber)
                            // At exactly micCount entries the new seat replaces a trailing
                            // placeholder; if there is none, nothing changes.
                            if (mList.isNotEmpty() && mList.last().micNumber == 0) {
                                mList.removeAt(mList.lastIndex)
                                mInfo.user = bean
                                mList.add(mInfo)
                                LogUtils.d("notify mic adapter", "---upMicUserForVideoLine---no null---> size  else")
                                CHANGE_MICLIST_EVENT.post(Pair(AudioRoomManager.getInstance().micInfoList, 15))
                                LogUtils.dTag("VideoLineApply", "")
                                MIC_CHANGE_EVENT.post(mInfo)
                            }
                        }
                    }
                }
                // 延时校验麦位信息是否一致
                val curTime = System.currentTimeMillis()
                checkMicListDelay(message)
                // Same timing rule as the 35-seat path: if more than 3000 ms have passed since the
                // last checkMicList the check is scheduled again; otherwise it is cancelled.
                if (curTime - KtUtils.curTime > 3000 && KtUtils.curTime > 0) {
                    checkMicListDelay(message)
                }else{
                    cancelCheckTimer()
                }
            }
        }
        trace.stop()
    }

    //非视频连麦处理
    @AddTrace(name = "upMic4Normal")
    private fun upMicUserNormal(micNum: Int, bean: MicInfo.UserBean?){
        val trace = FirebasePerformance.startTrace("")
        // Non-video-line update: sets the seat at micNum to bean (null clears it) and posts that
        // seat on the greenrobot EventBus rather than LiveEventBus; an unknown micNum does
        // nothing.
        AudioRoomManager.getInstance().micInfoList.find { it.micNumber == micNum }?.let {
            it.user = bean
            // Love pairs are rebuilt only in a 14-seat love room whose list holds exactly 14
            // entries, which keeps the index + 1 lookups in range.
            if (is14LoveMic() && AudioRoomManager.getInstance().micInfoList.size == 14) {
                // 14麦位恋爱房间
                resultLover = mutableListOf()
                // Seats are paired as (0,1), (2,3) and so on up to (12,13); the list is rebuilt
                // from empty on each call.
                mutableListOf(
                    //0,1 2,3 4,5 6,7 8,9 10,11 12,13
                        0, 2, 4, 6, 8, 10, 12,
                ).apply {
                    forEachIndexed { index, _ ->
                        val first = AudioRoomManager.getInstance().micInfoList[this[index]]
                        val second = AudioRoomManager.getInstance().micInfoList[this[index] + 1]
                        // A pair is recorded only when both seats have a user. For example, users
                        // on seats 2 and 3 give Triple(true, 2, 3).
                        if (first.user != null && second.user != null) {
                            (resultLover as MutableList<Triple<Boolean, Int, Int>>).add(Triple(true, this[index], this[index] + 1))
                        }
                    }
                }
                LogUtils.e("", resultLover.toTypedArray())
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(it)
        }

        trace.stop()

    }

    /**
     * Runs only while IS_OPEN_SOUND is false. Shut users are muted remotely by their numeric key.
     * Everyone else is unmuted unless a local mute record exists for them in this room or
     * GhostManager.check flags their key.
     */
    @JvmStatic
    fun userCardMicMuteNoRoomMute() {
        if (!SPUtils.getInstance().getBoolean("IS_OPEN_SOUND", false)) {
            AudioRoomManager.getInstance()?.userStates?.let {
                for (iterator in it) {
                    if (iterator.value.isShut) {
                        LogUtils.eTag("RoomVideoLive", "userCardMicMuteNoRoomMute--it.value.isShut")
                        LiveRoomManager.getInstance().muteRemoteAudio(iterator.key.toInt(), true)
                    } else {
                        if (!RoomMuteLocalUtils.findLocalBean(AudioRoomManager.getInstance().roomId, iterator.value.userId)) {
                            LogUtils.d("Ghost","false  --->")
                            if (!GhostManager.check(iterator.key.toString())) {
                                LiveRoomManager.getInstance().muteRemoteAudio(iterator.key.toInt(), false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first matching case posts: 2 for 35-seat, game or video-live rooms, otherwise 3
     * when applyMicModel is 2; any other case posts nothing.
     */
    fun showUpMicBtnLogic() {
        when {
            KtUtils.is35MicOrGame() || isVideoLive() -> {
                ROOM_SLICE_OPEN_EVENT.post(2)
            }

            AudioRoomManager.getInstance().roomInfoBean.applyMicModel == 2 -> {
                ROOM_SLICE_OPEN_EVENT.post(3)
            }
        }
    }

    /**
     * Stores 4 under SEL_GAMEFLOW_INDEX only for a logged-in user whose id is above minUserId and
     * whose last digit, as a string, is in ending. For example, id 12345 passes when ending
     * contains "5". The value is never cleared here.
     */
    @JvmStatic
    fun setSelectTabIndex(thirdGameFlowInfoBean: ThirdGameFlowInfoBean) {
        if(UserManager.getInstance().isLogin){
            val minUserId = thirdGameFlowInfoBean.minUserId
            val ending = thirdGameFlowInfoBean.ending
            val userId = UserManager.getInstance().userId
            val lastChar = userId.toString().last()
            if (userId > minUserId) {
                if (lastChar.toString() in ending) {
                    SPUtils.getInstance().put("SEL_GAMEFLOW_INDEX", 4)
                }
            }
        }
    }

}

/**
 * Each channel below is a LiveEventBus observable keyed by its string, so any code that uses the
 * same key shares it.
 */
@JvmField
val ROOM_APPLY_UP_MIC_SUCCESS = LiveEventBus.get<Boolean>("ROOM_APPLY_UP_MIC_SUCCESS")

@JvmField
val ROOM_APPLY_UP_MIC_CANCEL_SUCCESS = LiveEventBus.get<Boolean>("ROOM_APPLY_UP_MIC_CANCEL_SUCCESS")

@JvmField
val USER_HEAD_RED_TIP = LiveEventBus.get<Boolean>("USER_HEAD_RED_TIP")

//主播端静音事件ui更新
@JvmField
val ROOM_BOTTOMBAR_MUTE_UI_EVENT = LiveEventBus.get<Boolean>("ROOM_BOTTOMBAR_MUTE_UI_EVENT")
//主播端摄像头状态改变
@JvmField
val ROOM_BOTTOM_BAR_VIDEO_UI_EVENT = LiveEventBus.get<Boolean>("ROOM_BOTTOM_BAR_VIDEO_UI_EVENT")

/**
 * The tag string is the same as the literal "mic_operation" used by the log calls in KtUtils.
 */
const val TAG_MIC_OPERATION = "mic_operation"

//麦位状态刷新
@JvmField
val CHANGE_MICLIST_EVENT = LiveEventBus.get<Pair<MutableList<MicInfo>, Int>>("CHANGE_MICLIST_EVENT")

/**
 * Carries the single seat that changed; for a departure, it is the entry that was just removed
 * from the list.
 */
@JvmField
val MIC_CHANGE_EVENT = LiveEventBus.get<MicInfo>("MIC_CHANGE_EVENT")

@JvmField
val UP_MIC_BUTTON_EVENT = LiveEventBus.get<UpMicButtonStateData>("UP_MIC_BUTTON_EVENT")

/**
 * Carries a Boolean payload on its own key, separate from CHANGE_MICLIST_EVENT, which is the
 * channel the update routines above post to.
 */
@JvmField
val REFRESH_MIC_LIST_EVENT = LiveEventBus.get<Boolean>("REFRESH_MIC_LIST_EVENT")

//重置连麦布局选中的位置
@JvmField
val RESET_MIC_FROME_PK_TOOGLE_LAYOUT_EVENT = LiveEventBus.get<Int>("RESET_MIC_FROME_PK_TOOGLE_LAYOUT_EVENT")

//展示，隐藏麦位相关布局
@JvmField
val TOOGLE_ROOM_LAYOUT_EVENT =
    LiveEventBus.get<Pair<Int, Boolean>>("TOOGLE_ROOM_LAYOUT_EVENT")

//麦位浮动usercard刷新事件
@JvmField
val REFRESH_ALL_MIC_USERCARD_SOUND_UI =
    LiveEventBus.get<Boolean>("REFRESH_ALL_MIC_USERCARD_SOUND_UI")

@JvmField
val SHRINK_EXPAND_IMAGE_SETTING_EVENT = LiveEventBus.get<Boolean>("SHRINK_EXPAND_IMAGE_SETTING_EVENT")

@JvmField
val SHRINK_EXPAND_IMAGE_VISIBLE_EVENT = LiveEventBus.get<Boolean>("SHRINK_EXPAND_IMAGE_VISIBLE_EVENT")

@JvmField
val SHRINK_EXPAND_PROCESS_LOGIC_EVENT =
    LiveEventBus.get<Pair<Int, Boolean>>("SHRINK_EXPAND_PROCESS_LOGIC_EVENT")

/**
 * The key is "RoomMicSlice_MIC15_IMAGE_VISIBLE_EVENT", not a string that matches this field's
 * name, so subscribers using that key directly share this channel.
 */
@JvmField
val RoomMicSlice_MIC15_IMAGE_EXPAND_EVENT =
    LiveEventBus.get<Boolean>("RoomMicSlice_MIC15_IMAGE_VISIBLE_EVENT")

//按钮管理展开收起图标
@JvmField
val RoomMicExpandButtonSlice_MIC15_IMAGE_EXPAND_EVENT =
    LiveEventBus.get<Boolean>("RoomMicExpandButtonSlice_MIC15_IMAGE_EXPAND_EVENT")

@JvmField
val RESUME_MIC15_PK_EVENT =
    LiveEventBus.get<Boolean>("RESUME_MIC15_PK_EVENT")

//房间信息更新
@JvmField
val RoomInfoSlice_Refresh =
    LiveEventBus.get<Pair<Int, RoomInfoBean?>>("RoomInfoSlice_Refresh")

//房间背景信息更新
@JvmField
val RoomBgSlice_Refresh =
    LiveEventBus.get<Pair<Int, RoomInfoBean?>>("RoomBgSlice_Refresh")

//房间类型修改
@JvmField
val RoomType_Change =
    LiveEventBus.get<Int>("RoomType_Change")

//房间公共消息刷新
@JvmField
val RoomPublicChat_Refresh =
    LiveEventBus.get<Pair<Int, Int>>("RoomPublicChat_Refresh")

//房间模式弹框事件
@JvmField
val ROOM_MODE_DIALOG_EVENT =
    LiveEventBus.get<Int>("ROOM_MODE_DIALOG_EVENT")

/**
 * Returns the same channel as the field, through a function call.
 */
fun getROOM_MODE_DIALOG_EVENT() = ROOM_MODE_DIALOG_EVENT

//tiktok login token
@JvmField
val LOGIN_TIKTOK_TOKEN =
    LiveEventBus.get<TikTokBean>("LOGIN_TIKTOK_TOKEN")

/**
 * Receives the 2 or 3 posted by showUpMicBtnLogic.
 */
@JvmField
val ROOM_SLICE_OPEN_EVENT =
    LiveEventBus.get<Int>("ROOM_SLICE_OPEN_EVENT")

//房间连麦模式更改
@JvmField
val ROOM_UP_MIC_MODEL_CHANGE_EVENT =
    LiveEventBus.get<RoomApplyMicModelChangeData>("ROOM_UP_MIC_MODEL_CHANGE_EVENT")

/**
 * Keyed by its own name; separate from ROOM_APPLY_UP_MIC_SUCCESS above.
 */
@JvmField
val ROOM_APPLY_MODEL_UP_MIC_SUCCESS_EVENT = LiveEventBus.get<Boolean>("ROOM_APPLY_MODEL_UP_MIC_SUCCESS_EVENT")

//修改房间信息成功
@JvmField
val ROOM_INFO_UPDATE_SUCCESS_EVENT = LiveEventBus.get<Boolean>("ROOM_INFO_UPDATE_SUCCESS_EVENT")

//加载游戏用户基本信息
@JvmField
val ROOM_LOAD_GAME_USER_EVENT = LiveEventBus.get<Boolean>("ROOM_GAME_USER_EVENT")

//live pk 请求回来 ，成功提示，失败提示
@JvmField
val ROOM_LIVE_PK_TIP = LiveEventBus.get<Boolean>("ROOM_LIVE_PK_TIP")
