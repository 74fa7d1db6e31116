/*
 * Keeps the mic-seat logic of a voice room in one singleton: it sizes and lays out the seat grid,
 * rebuilds the seat list after a room-type change, and builds and dispatches the per-seat menu.
 * Layout data passes through two shared fields, mMicColumns and mShrinkCount.
 * generateMicRecyclerProp fills them and toggleMicModeLayout then reads them, so the former must
 * run first. toggleRoomTypeRefresh fetches seats and room info together, replaces
 * AudioRoomManager's seat list, then runs the reset, sizing, layout and event posts in a fixed
 * order. Seat taps go from showMicMenuDialog through getMicMenuList, which tags each entry with an
 * integer code, to micMenuCallBack, which switches on that code.
 */
package com.fenmelor.room

import android.Manifest
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.LiveRoomManager
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.room.activity.RoomActivity
import com.fenmelor.room.activity.RoomOnlineActivity
import com.fenmelor.room.adapter.BugFixGridLayoutManager
import com.fenmelor.room.adapter.RoomMicsAdapter
import com.fenmelor.room.bean.SendGiftBean
import com.fenmelor.room.dialog.ApplyTieLineHostDialog
import com.fenmelor.room.dialog.RoomJumpMicDialog
import com.fenmelor.room.dialog.RoomMicMenuDialog
import com.fenmelor.room.module_bean.MicMenuItemBean
import com.fenmelor.room.utils.RoomGameUtil
import com.fenmelor.room.view.CustomMicNameDialog
import com.fenmelor.room.view.CustomMicUrlDialog
import com.fenmelor.room.viewmodel.RoomViewModel
import com.lee.module_base.api.bean.event.MicChangeEvent
import com.lee.module_base.api.bean.room.MicInfo
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.rongCloud.ws.message.MasterChangeRoomTypeData
import com.lee.module_base.base.rongCloud.ws.message.UserMicUpdateSoulCpMessage
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.MusicManager
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.utils.REFRESH_MIC_LIST_EVENT
import com.lee.module_base.utils.SHRINK_EXPAND_IMAGE_SETTING_EVENT
import com.lee.module_base.utils.SHRINK_EXPAND_IMAGE_VISIBLE_EVENT
import com.lee.module_base.utils.RESET_MIC_FROME_PK_TOOGLE_LAYOUT_EVENT
import com.lee.module_base.utils.ROOM_LOAD_GAME_USER_EVENT
import com.lee.module_base.utils.RoomBgSlice_Refresh
import com.lee.module_base.utils.RoomMicSlice_MIC15_IMAGE_EXPAND_EVENT
import com.lee.module_base.utils.RoomMicExpandButtonSlice_MIC15_IMAGE_EXPAND_EVENT
import com.lee.module_base.utils.showAllowingStateLoss
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.Observable
import com.jeremyliao.liveeventbus.core.Observable as EventLiveData

/**
 * 麦上操作相关逻辑
 */

object RoomMicOperation {

    const val spacePkToggle = 47.0f

    //麦上礼物接收蒙层显示效果liveData
    @JvmField
    val RoomGiftAllMic_UI_EVENT: EventLiveData<List<SendGiftBean>> = LiveEventBus.get("RoomGiftAllMic_UI_EVENT")

    /**
     * Overwritten by initShrink; toggleRoomTypeRefresh passes false for the game room type and
     * true for every other type.
     */
    @JvmField
    var isExpand = true //麦上管理器 收起|展开 的状态

    /**
     * Rewritten together with mMicColumns by generateMicRecyclerProp for each room type and read
     * by toggleMicModeLayout, so the starting values only hold until the first
     * generateMicRecyclerProp call; they equal the ROOM_MIC_9 and fallback values.
     */
    @JvmField
    var mShrinkCount = 9 //mi list中收起时显示的麦数
    /**
     * Used as the grid spanCount by toggleMicModeLayout; for example ROOM_MIC_35 sets it to 7, so
     * seven seats share a row.
     */
    @JvmField
    var mMicColumns = 4 //麦上管理器 spanCount 横列数量

    //NOTE: -------------------------------------------- 15麦数据转换 -----------------------------------------------------//
    /**
     * 重构mic list 排序，用于15麦RV 数据处理
     */
    @JvmStatic
    fun generate15MicPkData(list: List<MicInfo>?): List<MicInfo> {
        // Builds a new list rather than reordering the input, so the caller's list keeps its
        // seat-number order.
        val mic15List = mutableListOf<MicInfo>()
        try {
            list?.let {
                // One pass per input index, each mapped by KtUtils.micNumber15MicConvert to a
                // 1-based seat number whose entry is appended. An index whose converted number
                // exceeds the list size is skipped, so a short input yields a shorter output
                // rather than a padded one.
                for (index in it.indices) {
                    val micNumber = KtUtils.micNumber15MicConvert(index)
                    //越界判断
                    if (micNumber <= it.size) mic15List.add(it[micNumber - 1])
                }
            }
        } catch (e: Exception) {
            // A converted number of zero or below makes it[micNumber - 1] throw; the catch logs
            // and returns whatever was collected so far, so callers get a partial list instead of
            // an exception.
            LogUtils.e("mic_operation", "generate15MicPkData,数组越界，或者其他异常")
        }
        return mic15List
    }
    //NOTE: -------------------------------------------- 15麦数据转换 -----------------------------------------------------//

    /**
     * 根据房间类型生成麦列表view属性
     */
    @JvmStatic
    fun generateMicRecyclerProp(roomType: Int) {
        // Only writes the two shared fields; the grid itself changes only when toggleMicModeLayout
        // or micShrinkExpend reads them. Example: ROOM_MIC_15 sets 5 columns and a shrink count of
        // 8, so the expanded grid puts five seats per row.
        when (roomType) {
            AudioRoomManager.ROOM_MIC_15 -> {
                mShrinkCount = 8
                mMicColumns = 5
            }
            AudioRoomManager.ROOM_MIC_10 -> {
                mShrinkCount = 9
                mMicColumns = 5
            }
            AudioRoomManager.ROOM_MIC_35 -> {
                mShrinkCount = 8
                mMicColumns = 7
            }
            AudioRoomManager.ROOM_MIC_9 -> {
                mShrinkCount = 9
                mMicColumns = 4
            }
            AudioRoomManager.ROOM_MIC_1V1 -> {
                mShrinkCount = 2
                mMicColumns = 2
            }
            AudioRoomManager.ROOM_MIC_14_LOVE -> {
                mShrinkCount = 7
                mMicColumns = 4
            }
            AudioRoomManager.ROOM_MIC_GAME -> {//突发游戏房
                mShrinkCount = 6
                mMicColumns = 9
            }
            else -> {
                // Any room type not listed lands here; with the video line open the grid collapses
                // to one column and one shrink cell, otherwise it takes the same 9 and 4 as
                // ROOM_MIC_9.
                if (KtUtils.isVideoLineOpen()) {
                    mShrinkCount = 1
                    mMicColumns = 1
                } else {
                    //默认
                    mShrinkCount = 9
                    mMicColumns = 4
                }
            }
        }
    }

    /**
     * 获取点击麦上item的菜单列表
     */
    private fun getMicMenuList(info: MicInfo, activity: RoomActivity): MutableList<MicMenuItemBean> {
        // Entries are added in the order the menu shows them; the third argument of each
        // MicMenuItemBean is the code micMenuCallBack switches on, so a new item needs a matching
        // branch there.
        val list = mutableListOf<MicMenuItemBean>()
        //管理员没在麦上，且麦未锁时可以上麦
        if (info.micState != MicInfo.MIC_STATE_LOCK && AudioRoomManager.getInstance().isAdmin() && !AudioRoomManager.getInstance().isOnMic()) {
            // Code 999 is re-checked against the lock state when tapped; code 888 below has no
            // lock check, so a host can take a locked seat.
            list.add(MicMenuItemBean(activity.getString(R.string.up_mic), R.drawable.room_take_mic, 999))
        }
        //主持锁麦后可以进麦，主持没在麦上
        if (AudioRoomManager.getInstance().isHost() && !AudioRoomManager.getInstance().isOnMic()) {
            list.add(MicMenuItemBean(activity.getString(R.string.up_mic), R.drawable.room_take_mic, 888))
        }
        //邀请麦，全部人可用
        list.add(MicMenuItemBean(activity.getString(R.string.invite_mic), R.drawable.room_invite_mic, 555))

        //锁麦
        if (info.micState == MicInfo.MIC_STATE_LOCK) {
            // Exactly one of unlock (333) or lock (444) is always added, chosen from the tapped
            // seat's current state.
            list.add(MicMenuItemBean(activity.getString(R.string.un_lock), R.drawable.room_lock_mic, 333))
        } else {
            list.add(MicMenuItemBean(activity.getString(R.string.lock), R.drawable.room_unlock_mic, 444))
        }

        //35麦隐藏此功能
        if (!KtUtils.is35Mic() && info.micState != MicInfo.MIC_STATE_LOCK) {
            //闭麦，如果是锁麦的话不用显示闭开麦了
            if (info.micState == MicInfo.MIC_STATE_CLOSE) {
                // Mute toggles appear only for unlocked seats outside 35-mic rooms: a closed seat
                // offers unmute (777), any other state offers mute (666).
                list.add(MicMenuItemBean(activity.getString(R.string.un_mute), R.drawable.room_turn_on_mic, 777))
            } else {
                list.add(MicMenuItemBean(activity.getString(R.string.mute), R.drawable.room_turn_off_mic, 666))
            }
        }

        //管理员以上在麦上时可以跳麦
        if (!KtUtils.is35Mic() && (AudioRoomManager.getInstance().isAdmin() || AudioRoomManager.getInstance().isHost()) && AudioRoomManager.getInstance().isOnMic() && info.micState != MicInfo.MIC_STATE_LOCK && AudioRoomManager.getInstance().roomType != AudioRoomManager.ROOM_MIC_1V1) {
            // Jump (1111) needs all of these: not a 35-mic room, caller is admin or host and
            // already seated, target seat unlocked, and the room is not 1V1.
            list.add(MicMenuItemBean(activity.getString(R.string.jump_mic), R.drawable.room_jump_mic, 1111))
        }

        //麦位美化
        val price = SPUtils.getInstance().getInt("MIC_NAME")
        // Both prices come from SPUtils under fixed keys and are only formatted into the labels of
        // the host-only customisation items below.
        val imgPrice = SPUtils.getInstance().getInt("MIC_URL")
        //如果为主播，显示麦位定制功能
        if (AudioRoomManager.getInstance().isHost() && !KtUtils.is35Mic() && !KtUtils.isGame()) {
            val micName = ResourceHelper.format(ResourceHelper.getString(R.string.set_mic_name_prise), price)
            list.add(MicMenuItemBean(micName, R.drawable.room_cust_name_mic, 111))
            val micBack = ResourceHelper.format(ResourceHelper.getString(R.string.set_mic_img_prise), imgPrice)
            list.add(MicMenuItemBean(micBack, R.drawable.room_cust_back_mic, 222))
        }

        //房间个人麦位火力值
        if (!AudioRoomManager.getInstance().isLiveRoom() && !KtUtils.is35MicOrGame()
                        && (AudioRoomManager.getInstance().isHost() || AudioRoomManager.getInstance().isAdmin())
                        && AudioRoomManager.getInstance().roomInfoBean != null
                        && AudioRoomManager.getInstance().roomInfoBean.isRoomMicHotShow) {
            // roomInfoBean is null-checked before isRoomMicHotShow is read, so a room whose info
            // has not loaded simply omits this entry.
            list.add(MicMenuItemBean(activity.getString(R.string.clear_firepower_value_the_room), R.drawable.room_mic_hot, 5555))
        }
        return list
    }

    /**
     * 初始化麦位列表的收起|展开状态
     */
    @JvmStatic
    fun initShrink(isInit: Boolean, mRoomMicsAdapter: RoomMicsAdapter?) {
        // Only isExpand follows the argument; the adapter's itemExpand is set to true in every
        // case.
        this.isExpand = isInit
        mRoomMicsAdapter?.itemExpand = true
    }

    /**
     * 判断是否存在上麦的数据，防止重复上麦（极速游戏房）
     * true 已上麦   false 未上麦
     */
    private fun isExistUpMic(): Boolean {
        // Outside ROOM_MIC_GAME this returns false without scanning, so userUpMic always goes on
        // to upMic in other room types.
        var isUpMic = false
        if (AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_GAME) {
            val micInfoList = AudioRoomManager.getInstance().micInfoList
            // Scans every seat that has a user and matches on the current user's id; any single
            // match makes the result true.
            micInfoList.forEach {
                val user = it.user
                if (user != null) {
                    if (user.userId == UserManager.getInstance().userId) {
                        isUpMic = true
                    }
                }
            }
        }
        return isUpMic
    }


    /**
     * 处理35麦最后一个麦位的锁定状态
     */
    @JvmStatic
    fun lock35MicButton(adapter: RoomMicsAdapter, is35MicLock: Boolean) {
        // Returns early on a null or empty seat list; otherwise the last seat is the one updated.
        if (null == AudioRoomManager.getInstance().micInfoList || AudioRoomManager.getInstance().micInfoList.isEmpty()) return

        val last = AudioRoomManager.getInstance().micInfoList.lastOrNull()
        last?.let {
            // The lock flag and seat state change only when the last seat's micNumber is 0; a last
            // seat with any other number is still pushed to the adapter unchanged.
            if (it.micNumber == 0) {
                KtUtils.is35MicLock = is35MicLock
                if (is35MicLock) {
                    it.micState = MicInfo.MIC_STATE_LOCK
                } else {
                    it.micState = MicInfo.MIC_STATE_NOMAL
                }
            }
            // The position comes from AudioRoomManager's list size, so this relies on the adapter
            // showing that list in the same order and length.
            val index = AudioRoomManager.getInstance().micInfoList.size - 1
            adapter.setData(index, it)
            LogUtils.dTag("VideoLineApply", "lock35MicButton---notifyItemChanged")
            adapter.notifyItemChanged(index)
        }

    }

    /**
     * 15麦pk模式 列表显示方案（8列走）
     */
    @JvmStatic
    fun mic15PKLayout(mGridLayoutManager: BugFixGridLayoutManager, roomType: Int): Boolean {
        // Eight spans per row lets PK seats sit in halves and quarters. Positions 1-2 fill one row
        // (4+4), 3-6 the next (2+2+2+2), then 7-8, 9-12 and 13-14. For ROOM_MIC_15 the host at
        // position 0 spans all 8 and sits alone.
        mGridLayoutManager.spanCount = 8
        mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (position) {
                    //主持位
                    0 -> {
                        when (roomType) {
                            AudioRoomManager.ROOM_MIC_15 -> 8
                            else -> 1
                        }
                    }
                    //pk位占4
                    1, 2 -> 4
                    3, 4 -> 2
                    5, 6 -> 2
                    7, 8 -> 4
                    9, 10 -> 2
                    11, 12 -> 2
                    13, 14 -> 4
                    else -> 1
                }
            }
        }
        // Always returns true; the result says nothing about the layout.
        return true
    }

    /**
     * 房间类型切换后刷新 mic list 数据
     */
    @JvmStatic
    fun toggleRoomTypeRefresh(roomId: Long, mGridLayoutManager: BugFixGridLayoutManager, mRoomMicsAdapter: RoomMicsAdapter, masterBean: MasterChangeRoomTypeData) {

        // Both requests are combined by zip, which waits for one emission from each; a failure of
        // either errors the zipped stream.
        val mic_users_future = HttpManager.getInstance().service.getRoomMicUsers(UrlManager.getUrl("mic_users"), roomId)
        val room_info_future = HttpManager.getInstance().service.getRoomInfo(UrlManager.getUrl("room_info"), roomId.toString())

        Observable.zip(mic_users_future, room_info_future, { baseBean, infoBean ->
            AudioRoomManager.getInstance().loadIsAdmin()
            // The seat list is replaced inside the zip function, before onSuccess runs, so every
            // later step that reads micInfoList, such as lock35MicButton, sees the new seats. A
            // null data field keeps the old list.
            baseBean.data.let {
                if (it != null) {
                    AudioRoomManager.getInstance().micInfoList?.clear() //先清除老数据
                    AudioRoomManager.getInstance().micInfoList?.addAll(it)
                }
            }
            LogUtils.dTag("VideoLineApply", "toggleRoomTypeRefresh---麦位：${baseBean.data}")
            // Only the room info is passed on; the seat response is consumed here.
            infoBean.data
        }).compose(RxMainHelper.applySchedulers()).subscribe(object : RequestCallback<RoomInfoBean>() {

            override fun onSuccess(bean: RoomInfoBean?) {
                LogUtils.dTag("VideoLineApply", "toggleRoomTypeRefresh---")
                bean?.let {
                    // The room type is adopted only when the response carries the same room id;
                    // the layout calls below use it.roomType either way.
                    if (it.roomId != null && it.roomId == roomId) {
                        AudioRoomManager.getInstance().roomType = it.roomType
                    }
                    //直播房主播自动上1号麦
                    if (AudioRoomManager.getInstance().isLiveRoom() && AudioRoomManager.getInstance().isHost) {
                        LogUtils.eTag("RoomLiveSlice", "主播上1号麦")
                        AudioRoomManager.getInstance().upMic(1)
                    }

                    // In 1V1 rooms both roles are seated automatically: the host on seat 1, anyone
                    // else on seat 2.
                    if(AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_1V1){
                        if(AudioRoomManager.getInstance().isHost){//主持上一号麦
                            AudioRoomManager.getInstance().upMic(1)
                        }else{//观众上二号麦
                            AudioRoomManager.getInstance().upMic(2)
                        }
                    }

                    //转换前画布恢复初始值
                    RoomOpration.resetClientMicAdapter(it.roomType)

                    // RecyclerView's Adapter.setHasStableIds throws once observers are registered,
                    // so stable ids are only enabled while the adapter has none.
                    if (!mRoomMicsAdapter.hasObservers()) {
                        mRoomMicsAdapter.setHasStableIds(true)
                    }

                    // Game rooms start collapsed and all other types start expanded. This must
                    // come before generateMicRecyclerProp and toggleMicModeLayout, and
                    // generateMicRecyclerProp must come before toggleMicModeLayout because the
                    // latter reads mMicColumns and mShrinkCount.
                    if (it.roomType == AudioRoomManager.ROOM_MIC_GAME) {
                        initShrink(false, mRoomMicsAdapter)
                    } else {
                        initShrink(true, mRoomMicsAdapter)
                    }

                    // 画布属性生成
                    generateMicRecyclerProp(it.roomType)
                    // 切换麦位布局
                    toggleMicModeLayout(mGridLayoutManager, it.roomType)

                    // From here the decisions use masterBean.roomType from the pushed message, not
                    // it.roomType from the server. 35-mic and video-live rooms hide the
                    // shrink/expand image and apply the message's up-mic button state to the last
                    // seat.
                    if (masterBean.roomType == AudioRoomManager.ROOM_MIC_35 || masterBean.roomType == AudioRoomManager.ROOM_VIDEO_LIVE) {
                        KtUtils.checkRoomModeList(true, masterBean.roomType)
                        SHRINK_EXPAND_IMAGE_VISIBLE_EVENT.post(false)
                        lock35MicButton(mRoomMicsAdapter, masterBean.upMicButtonState)
                    } else {
                        KtUtils.checkRoomModeList(true, masterBean.roomType)
                    }

                    // Game rooms also trigger a game-state query and post 2 with the room info to
                    // the background slice; all other types post 1.
                    // RoomGameUtil.setRoomToGameChanged runs in both branches.
                    if (masterBean.roomType == AudioRoomManager.ROOM_MIC_GAME) {
                        SHRINK_EXPAND_IMAGE_VISIBLE_EVENT.post(false)
                        LogUtils.eTag("SuddenGameRoom", "查询游戏状态，ROOM_LOAD_GAME_USER_EVENT")
                        ROOM_LOAD_GAME_USER_EVENT.post(true) // 调接口查询房间游戏状态
                        RoomGameUtil.setRoomToGameChanged(it)
                        RoomBgSlice_Refresh.post(Pair(2, it))
                    } else {
                        RoomGameUtil.setRoomToGameChanged(it)
                        RoomBgSlice_Refresh.post(Pair(1, it))
                    }

                    // Posted only after the seat list and layout have been rebuilt, so listeners
                    // refresh against the new room type.
                    org.greenrobot.eventbus.EventBus.getDefault().post(MicChangeEvent()) //房间类型变更，刷新麦模式
                    KtUtils.userCardMicMuteNoRoomMute()

                    // 麦的sharedata刷新
                    RoomMicSlice_MIC15_IMAGE_EXPAND_EVENT.post(false)
                    // 举麦和展开按钮的sharedata刷新
                    RoomMicExpandButtonSlice_MIC15_IMAGE_EXPAND_EVENT.post(true)
                    //观众举麦模式,更新
                    AudioRoomManager.getInstance().roomInfoBean.applyMicModel = it.applyMicModel
                }

                //加载魂匹魔力值
                RoomRequest.loadSoulGem(object : RequestCallback<List<UserMicUpdateSoulCpMessage.MicSoulCpBean>>() {

                    // The soul gem load runs even when bean is null; a non-null result is
                    // serialised with Gson and rebroadcast as a UserMicUpdateSoulCpMessage, and
                    // errors are ignored.
                    override fun onSuccess(cpMicList: List<UserMicUpdateSoulCpMessage.MicSoulCpBean>?) {
                        cpMicList?.let {
                            //通知魂匹麦位刷新界面
                            val list: String = GsonUtil.GsonString(it)
                            org.greenrobot.eventbus.EventBus.getDefault().post(UserMicUpdateSoulCpMessage(list))
                            LogUtils.e("mic_operation", "loadSoulGem......")
                        }
                    }

                    override fun onError(e: ApiException) {
                    }
                })

                //刷新上麦按钮
                KtUtils.showUpMicBtnLogic()
            }

            // Errors from either request, or thrown inside the zip function, are handed to
            // AudioRoomManager; none of the layout steps in onSuccess run in that case.
            override fun onError(e: ApiException) {
                AudioRoomManager.getInstance().handleError(e)
            }
        })
    }

    /**
     * 按麦位号排序后设置麦位列表
     */
    @JvmStatic
    fun resetMicData(itemList: MutableList<MicInfo>?) {
        // Sorting is skipped for null or single-element lists. A list of seats numbered 3, 1, 2
        // becomes 1, 2, 3 in place, and that same list object, null included, becomes
        // AudioRoomManager's seat list.
        if (itemList != null && itemList.size > 1) {
            itemList.sortWith(Comparator { o1, o2 ->
                compareValues(o1.micNumber, o2.micNumber)
            })
        }
        AudioRoomManager.getInstance().micInfoList = itemList
    }

    /**
     * 具体某个麦位数据变化
     */
    @JvmStatic
    fun micInfoChange(info: MicInfo, mRoomMicsAdapter: RoomMicsAdapter) {

        // Every adapter entry with the same micNumber is replaced, not just the first.
        val micNumber = info.micNumber
        LogUtils.dTag("VideoLineApply", "micInfoChange micNumber=$micNumber")
        mRoomMicsAdapter.getData().forEachIndexed { index, micInfo ->
            if (micInfo.micNumber == micNumber) {
                LogUtils.dTag("VideoLineApply", "micInfoChange info.micNumber == micNumber index:$index info=$micInfo")
                // In 15-mic PK mode the adapter holds the reordered list built by
                // generate15MicPkData, so the target position comes from
                // KtUtils.micNumber15MicReverseIndex instead of the scanned index.
                if (KtUtils.is15Mic() && KtUtils.isPking) {  //15麦pk模式时处理列表对应的情况
                    mRoomMicsAdapter.setData(KtUtils.micNumber15MicReverseIndex(micNumber), info)
                } else
                    mRoomMicsAdapter.setData(index, info)
            }
        }

    }

    /**
     * 麦上管理器 展开收起的适配
     * 并设置每一行显示的麦数量
     */
    @JvmStatic
    fun micShrinkExpend(isShrink: Boolean, mGridLayoutManager: BugFixGridLayoutManager, columnCount: Int, shrinkCount: Int, roomType: Int) {
        // In this branch spanCount takes columnCount. In ROOM_MIC_9 with 4 columns the host at
        // position 0 spans 4 and fills a row. In ROOM_MIC_14_LOVE position 0 spans 2, and position
        // 1 spans 2 whenever KtUtils.is14LoveMic holds.
        if (isShrink) { //调整spanCount & spanSizeLookup
            mGridLayoutManager.spanCount = columnCount
            mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (position) {
                        //主持位
                        0 -> when (roomType) {
                            AudioRoomManager.ROOM_MIC_9 -> 4
                            AudioRoomManager.ROOM_MIC_14_LOVE -> 2
                            else -> 1
                        }
                        //副主持占两列
                        1 -> if (KtUtils.is14LoveMic()) 2 else 1
                        else -> 1
                    }
                }
            }
        } else { //调整spanCount & spanSizeLookup
            // Otherwise spanCount takes shrinkCount and every seat spans 1, so each row holds
            // shrinkCount seats; with the ROOM_MIC_15 values that is 8 per row.
            mGridLayoutManager.spanCount = shrinkCount
            mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = 1
            }
        }
        // Posted in both branches so the button icon matches the layout just applied.
        SHRINK_EXPAND_IMAGE_SETTING_EVENT.post(isShrink) //同步收起展开按钮图标
    }

    /**
     * 加入连麦 发起连麦申请
     */
    @JvmStatic
    fun openLineDialog(activity: AppCompatActivity?) {
        // RECORD_AUDIO is requested first; the role branches below run only on grant, and a
        // refusal does nothing.
        val permissions: String = Manifest.permission.RECORD_AUDIO
        UCropEntity.Builder.create(activity)
                .putPermission(permissions)
                .build()
                .start(object : UCropEntity.OnPermission() {
                    override fun permissionSuccess() {// 成功
                        // Host, and admin in apply mode, open the same dialog under different
                        // tags. An admin outside apply mode and an unseated audience member go
                        // straight to seat 1. With a null activity the dialog branches do nothing,
                        // but the upMic branches still run.
                        if (AudioRoomManager.getInstance().isHost) { //主持连麦申请
                            activity?.supportFragmentManager?.let { t -> ApplyTieLineHostDialog().show(t, "ApplyTieLineHost") }
                        } else if (AudioRoomManager.getInstance().isAdmin) { //管理员 连麦申请
                            if (AudioRoomManager.getInstance().isVideoApplyMicModel) {
                                activity?.supportFragmentManager?.let { t -> ApplyTieLineHostDialog().show(t, "ApplyTieLine") }
                            } else { //免审 直接上1号麦
                                AudioRoomManager.getInstance().upMic(1)
                            }
                        } else {
                            //观众发起连麦
                            if (AudioRoomManager.getInstance().isOnMic) {
                                // An audience member already on a seat gets a toast instead of a
                                // second upMic; only the direct audience upMic is reported.
                                ToastUtils.showShort(ResourceHelper.getString(R.string.already_live_with_the_host))
                            } else {
                                AudioRoomManager.getInstance().upMic(1)
                                ReportUtils.report(ReportBean.liveTieLine("DataSta_Click_VideoRCApply", -1))
                            }
                        }
                    }

                    override fun permissionFailed(t: Throwable) {}
                })
    }

    /**
     * 展示邀请连麦中的展示
     */
    @JvmStatic
    fun showInviteVideoLineDialog(info: MicInfo, context: RoomActivity) {
        // The dialog learns it is in invite mode only through the boolean argument "invite".
        val applyTieLineHostDialog = ApplyTieLineHostDialog()
        val bundle = Bundle()
        bundle.putBoolean("invite", true)
        applyTieLineHostDialog.arguments = bundle
        applyTieLineHostDialog.show(context.supportFragmentManager, "ApplyTieLineHostDialog")
    }

    /**
     * 展示麦上长按菜单，dialog形式
     */
    @JvmStatic
    fun showMicMenuDialog(info: MicInfo, context: RoomActivity) {
        //菜单列表
        val list = getMicMenuList(info, context)
        // The menu items are built once, from the seat state at the time of the tap.
        val micMenuDialog = RoomMicMenuDialog()
        micMenuDialog.setData(list)
        // A click first dispatches the item's code to micMenuCallBack with the same seat, then
        // dismisses with state loss allowed, so the dismiss does not fail after the activity has
        // saved its state.
        micMenuDialog.setItemClick { type ->
            micMenuCallBack(type, info, context)
            micMenuDialog.dismissAllowingStateLoss()
        }
        context.supportFragmentManager.let { it -> micMenuDialog.show(it, "micMenuDialog") }
    }

    /**
     * 具体麦菜单的逻辑处理接口，分发响应事件
     */
    private fun micMenuCallBack(type: Int, info_: MicInfo, activity: RoomActivity) {
        // Scoped to the activity's ViewModelStore, so repeated menu taps reuse one instance.
        val mRoomViewModel = ViewModelProviders.of(activity).get(RoomViewModel::class.java)
        // Each code matches one assigned in getMicMenuList; an unknown code does nothing.
        when (type) {
            111 -> {
                CustomMicNameDialog(activity, info_.micNumber, info_.micName).show()
            }
            222 -> {
                CustomMicUrlDialog(activity, info_.micNumber).show()
            }
            888 -> {
                //用户点击麦进行上麦
                userUpMic(info_.micNumber, activity)
            }
            // Re-checks the lock state of the seat captured when the menu was built, unlike 888,
            // which takes the seat regardless.
            999 -> {
                //麦未锁时用户点击麦进行上麦
                if (info_.micState != MicInfo.MIC_STATE_LOCK) {
                    userUpMic(info_.micNumber, activity)
                }
            }
            666 -> {
                // info_.user may be null for an empty seat, so the user id passed on can be null.
                mRoomViewModel.muteMic(info_.micNumber, info_.roomId, info_.user?.userId)
            }
            777 -> {
                mRoomViewModel.unMuteMic(info_.micNumber, info_.roomId, info_.user?.userId)
            }
            // In 35-mic rooms lock and unlock go to the room-wide call with AudioRoomManager's
            // room id and ignore the seat number; elsewhere they target the tapped seat.
            333 -> {
                if (KtUtils.is35Mic()) {
                    mRoomViewModel.lockUnlockMic35Mic(false, AudioRoomManager.getInstance().roomId)
                } else {
                    mRoomViewModel.unLockMic(info_.micNumber, info_.roomId, info_.user?.userId)
                }
            }
            444 -> {
                if (KtUtils.is35Mic()) {
                    mRoomViewModel.lockUnlockMic35Mic(true, AudioRoomManager.getInstance().roomId)
                } else {
                    mRoomViewModel.lockMic(info_.micNumber, info_.roomId, info_.user?.userId)
                }
            }
            1111 -> {
                // A seated host jumps at once; everyone else who reaches this code confirms
                // through RoomJumpMicDialog first.
                if (AudioRoomManager.getInstance().isHost && AudioRoomManager.getInstance().isOnMic) {
                    AudioRoomManager.getInstance().jumpMic(info_.micNumber)
                } else {
                    val jumpMicDialog = RoomJumpMicDialog()
                    jumpMicDialog.setCommitCallBack {
                        AudioRoomManager.getInstance().jumpMic(info_.micNumber)
                    }
                    jumpMicDialog.showAllowingStateLoss(activity.supportFragmentManager, "RoomJumpMic")
                }
            }
            555 -> {
                // Host and admin open the online list with 1, others with 2, together with the
                // target seat number.
                val type = if (AudioRoomManager.getInstance().isHost || AudioRoomManager.getInstance().isAdmin) {
                    1
                } else 2
                RoomOnlineActivity.jumpActivity(activity, type, info_.micNumber)
            }
            5555 -> {//房间个人麦位火力值
                RoomRequest.setRoomMicNumberHotValue(info_.micNumber, info_.roomId, object : RequestCallback<String>() {
                    override fun onError(e: ApiException) {
                        // Only error code 140009 gets feedback, a no-permission toast; every other
                        // error, and success, are silent.
                        if (e.code == 140009) {
                            ToastUtils.showShort(R.string.operation_without_permission)
                        }
                    }

                    override fun onSuccess(t: String?) {}

                })
            }
        }
    }

    /**
     * 用户上麦
     */
    @JvmStatic
    fun userUpMic(micNumber: Int, context: Context) {
        // Configured to show a permission prompt with title, text and image before asking for
        // RECORD_AUDIO.
        val build = UCropEntity.Builder.create(context).apply {
            putPermission(Manifest.permission.RECORD_AUDIO)
            isShowPermissionPrompt = true
            permissionPrompt = R.string.upmic_permission_remind
            permissionImage = R.drawable.permission_audio
            permissionTitle = R.string.upmic_permission_title
        }
        build.build().start(object : UCropEntity.OnPermission() {
            override fun permissionSuccess() {
                //未上麦时才上麦，防止重复上麦
                if (!isExistUpMic()) {
                    // The duplicate check runs after permission is granted, so in game rooms a
                    // seat the user already holds is still caught.
                    AudioRoomManager.getInstance().upMic(micNumber)
                }
            }

            override fun permissionFailed(t: Throwable) {}
        })
    }

    /**
     * 根据房间类型切换麦位布局
     */
    @JvmStatic
    fun toggleMicModeLayout(mGridLayoutManager: BugFixGridLayoutManager, roomType: Int) {
        //切换模式时暂停音乐
        if (MusicManager.playState == 2 && MusicManager.instance.currentSongInfo != null) {
            // Music is paused only when MusicManager reports play state 2 and a song is loaded;
            // other states are left alone.
            MusicManager.instance.pauseMusic()
        }
        //默认进来或者模式切换，重置为观众
        LiveRoomManager.getInstance().setClientRole(2)

        LogUtils.eTag("RoomMicOperation", "toggleMicModeLayout：roomType：$roomType")
        // Only the game, 9-mic and 15-mic types reshape the grid, all in expanded form with the
        // fields from generateMicRecyclerProp. Other types keep their layout but still get the
        // music pause, role reset and refresh post. Example: ROOM_MIC_9 gives 4 columns with the
        // host spanning 4, so nine seats form rows of 1, 4 and 4.
        when (roomType) {
            //突发游戏房
            AudioRoomManager.ROOM_MIC_GAME -> {
                micShrinkExpend(true, mGridLayoutManager, mMicColumns, mShrinkCount, AudioRoomManager.ROOM_MIC_GAME)
            }
            AudioRoomManager.ROOM_MIC_9 -> {//走4列
                micShrinkExpend(true, mGridLayoutManager, mMicColumns, mShrinkCount, AudioRoomManager.ROOM_MIC_9)
                // Only the 9-mic case posts the PK-layout reset event, carrying the room type.
                RESET_MIC_FROME_PK_TOOGLE_LAYOUT_EVENT.post(roomType)
            }
            AudioRoomManager.ROOM_MIC_15 -> {//走5列
                micShrinkExpend(true, mGridLayoutManager, mMicColumns, mShrinkCount, AudioRoomManager.ROOM_MIC_15)
            }

        }
        // Posted for every room type, after any layout change above.
        REFRESH_MIC_LIST_EVENT.post(false)
    }

    /**
     * 初始化麦位网格列表
     */
    @JvmStatic
    fun micInitRecyclerView(context: Context, mRoomMicsAdapter: RoomMicsAdapter, micRv: RecyclerView, columnCount: Int, roomType: Int): BugFixGridLayoutManager {
        // columnCount is the starting spanCount; GridLayoutManager rejects a span size larger than
        // it, so the 14-love rule below needs at least 2 columns.
        val mGridLayoutManager = BugFixGridLayoutManager(context, columnCount, RecyclerView.VERTICAL, false)
        micRv.setAdapter(mRoomMicsAdapter)
        // Example with columnCount 4: ROOM_MIC_9 puts the host alone on the first row;
        // ROOM_MIC_14_LOVE gives positions 0 and 1 two spans each, sharing the first row;
        // ROOM_MIC_15 and other types use one span per seat.
        mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (position) {
                    // 主持麦：14占两格，4占满一行
                    0 -> {
                        when (roomType) {
                            AudioRoomManager.ROOM_MIC_15 -> 1
                            AudioRoomManager.ROOM_MIC_14_LOVE -> 2
                            AudioRoomManager.ROOM_MIC_9 -> columnCount
                            else -> 1
                        }
                    }
                    // 14：恋爱房模式，占据两格
                    1 -> {
                        if (roomType == AudioRoomManager.ROOM_MIC_14_LOVE) 2 else 1
                    }
                    else -> 1
                }
            }
        }
        micRv.setLayoutManager(mGridLayoutManager)
        // The adapter and layout manager are set before the refresh event, so listeners refreshing
        // the list find both in place.
        REFRESH_MIC_LIST_EVENT.post(false)

        // Callers keep this manager; the span-changing methods here all take a
        // BugFixGridLayoutManager as an argument rather than reading it from the RecyclerView.
        return mGridLayoutManager
    }

    /**
     * 麦位纵向列表
     */
    @JvmStatic
    fun micInitRecyclerView(context: Context, mRoomMicsAdapter: RoomMicsAdapter, micRv: RecyclerView): LinearLayoutManager {
        // Vertical single-column variant with no span rules; like the grid version it attaches the
        // adapter and manager before posting the refresh event.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        micRv.setAdapter(mRoomMicsAdapter)
        micRv.setLayoutManager(linearLayoutManager)
        REFRESH_MIC_LIST_EVENT.post(false)
        return linearLayoutManager;
    }

}
