/*
 * Creates a room and joins it, rebuilds the mic-seat list for a room mode, and switches the mode
 * of the current room. createRoom asks the server for a default room and, when the reply carries
 * no room info, reads the room id from the user's profile instead; either id goes to
 * createSuccess, which asks for the microphone permission before joining. resetClientMicAdapter
 * fills the seat list held by AudioRoomManager and posts it on RoomEvent with a layout id.
 * masterChangeRoomType sends the change, writes the new type into AudioRoomManager and
 * LiveRoomManager, posts refresh events and reloads seat users. All room state is read from and
 * written to the AudioRoomManager singleton.
 */
package com.fenmelor.room

import android.Manifest
import android.content.Context
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.room.module_bean.RoomEvent
import com.lee.module_base.api.bean.room.CreateRoomBean
import com.lee.module_base.api.bean.room.MicInfo
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.api.request.UserRequest
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.RoomBgSlice_Refresh
import com.lee.module_base.utils.RoomType_Change
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.fenmelor.room.utils.RoomGameUtil
import app.live.LiveRoomManager

object RoomOpration {
    @JvmStatic
    fun createRoom(context: Context?) {
        // A null context makes the whole call do nothing, including the report.
        context?.let {
            ReportUtils.report(ReportBean.setPoint("DataSta_Click_CreateRoomEnter"))
            RoomRequest.createRoomByDefault(object : RequestCallback<CreateRoomBean?>() {
                // A failure shows a toast and closes the loading dialog taken from the application
                // context.
                override fun onError(e: ApiException) {
                    ToastUtils.showLong(R.string.request_failed)
                    LoadingDialog.getInstance(AppUtils.getContext()).dismiss()
                }

                override fun onSuccess(t: CreateRoomBean?) {
                    if (t != null) {
                        // When the reply has no room info, the room id is read from the user's
                        // profile, requested with the single tag "userRoom".
                        if (t.roomInfoBean != null) {
                            val roomId: Long = t.roomInfoBean.roomId
                            createSuccess(context, roomId)
                        } else {
                            val tag: MutableList<String> = ArrayList()
                            tag.add("userRoom")
                            UserRequest.user_profile(object : RequestCallback<UserProfileBean>() {
                                override fun onError(e: ApiException) {
                                    ToastUtils.showLong(R.string.request_failed)
                                    LoadingDialog.getInstance(AppUtils.getContext()).dismiss()
                                }

                                override fun onSuccess(t: UserProfileBean) {
                                    val userRoom: UserProfileBean.UserRoomBean? = t.userRoom
                                    // If the profile has no room or no room data, no join happens
                                    // and the loading dialog stays open.
                                    if (userRoom != null) {
                                        val data = userRoom.data
                                        if (data != null) {
                                            createSuccess(context, data.roomId)
                                        }
                                    }
                                }
                            }, UserManager.getInstance().userId, tag)
                        }
                    }
                    // This flag is set on every success, even when the reply is null and before
                    // the profile fallback returns; createSuccess sets it again.
                    SPUtils.getInstance().put("IS_FIRST_QUIT_ROOM", true)
                }
            })
        }
    }

    /**
     * The loading dialog is closed first, then RECORD_AUDIO is requested; the room is joined only
     * when it is granted, and a denial does nothing.
     */
    private fun createSuccess(context: Context, roomId: Long) {
        SPUtils.getInstance().put("IS_FIRST_QUIT_ROOM", true)
        LoadingDialog.getInstance(context).dismiss()
            UCropEntity.Builder.create(context)
                .putPermission(Manifest.permission.RECORD_AUDIO)
                .build()
                .start(object : UCropEntity.OnPermission() {
                    override fun permissionSuccess() {
                        AudioRoomManager.getInstance().joinRoom(context, roomId, "", 0)
                    }

                    override fun permissionFailed(e: Throwable) {}
                })
    }

    @JvmStatic
    fun resetClientMicAdapter(roomType: Int) {
        // 麦位数据
        val mMicInfoList: MutableList<MicInfo> = AudioRoomManager.getInstance().micInfoList
        // Column properties come from the manager's current room type, not from the roomType
        // argument.
        RoomMicOperation.generateMicRecyclerProp(AudioRoomManager.getInstance().roomType)
        // With no room info the count is 0, so the loop below adds no seats.
        val micCount = if (AudioRoomManager.getInstance().roomInfoBean != null)
            AudioRoomManager.getInstance().roomInfoBean.micCount else 0
        // Game mode always empties the list so that it is rebuilt below.
        if (roomType == AudioRoomManager.ROOM_MIC_GAME) {
            mMicInfoList.clear()
        }
        // Seats are only created when the video line is off and the list is empty; otherwise the
        // existing seats are kept. Example: micCount 8 gives seats numbered 1 to 8, each with the
        // current room id, while the 35-mic case adds one blank MicInfo with no room id or number.
        if (!KtUtils.isVideoLineOpen() && mMicInfoList.size == 0) {
            if (KtUtils.is35Mic()) {
                mMicInfoList.add(MicInfo())
            } else {
                for (i in 0 until micCount) {
                    val index = i + 1
                    val micInfo = MicInfo()
                    micInfo.setRoomId(AudioRoomManager.getInstance().roomId)
                    micInfo.setMicNumber(index)
                    mMicInfoList.add(micInfo)
                }
            }
        }
        val layoutId: Int
        // 根据不同房间模式，创建Adapter
        when (roomType) {
            AudioRoomManager.ROOM_MIC_GAME -> {
                layoutId = R.layout.item_mics_small
            }

            AudioRoomManager.ROOM_MIC_35, AudioRoomManager.ROOM_VIDEO_LIVE -> {
                layoutId = R.layout.item_mics_35
            }

            AudioRoomManager.ROOM_MIC_1V1 -> {
                layoutId = R.layout.item_mics_1v1
            }

            else -> {
                layoutId = R.layout.item_mics_10
            }
        }
        LogUtils.dTag("VideoLineApply", "resetClientMicAdapter--mMicColumns：${RoomMicOperation.mMicColumns}")
        LogUtils.dTag("VideoLineApply", "resetClientMicAdapter--roomType：$roomType")
        LogUtils.dTag("VideoLineApply", "resetClientMicAdapter--micInfos：" + mMicInfoList.size)
        // The listener gets the layout id, the room type and the seat list as one Triple.
        RoomEvent.roomMicSliceResetAdapterEvent.post(
            Triple(
                layoutId,
                roomType,
                mMicInfoList
            )
        )
    }

    /**
     * Uses micId 0, applyMicModel 0 and an empty tickets string.
     */
    fun masterChangeRoomType(roomId: Long, roomType: Int) {
        masterChangeRoomType(roomId, roomType, 0, 0, "")
    }

    fun masterChangeRoomType(
        roomId: Long,
        roomType: Int,
        micId: Long,
        applyMicModel: Int,
        tickets: String
    ) {
        // 切换房间模式，需要更新当前房间的麦位适配器数据
        RoomRequest.masterChangeRoomType(
            roomId, roomType, micId, applyMicModel, tickets,
            object : RequestCallback<RoomInfoBean>() {
                // A failed change is only logged; local room state stays as it was.
                override fun onError(e: ApiException?) {
                    LogUtils.e("mic_operation", "切换房间模式失败......")
                }

                override fun onSuccess(t: RoomInfoBean?) {
                    if (t != null) {
                        // Only for the host of a live room that is currently live, both stream
                        // mute calls run with false before the type changes.
                        if (AudioRoomManager.getInstance().isLiveRoom()) {
                            if (AudioRoomManager.getInstance().isStartLive()) {
                                if (AudioRoomManager.getInstance().isHost()) {
                                    LogUtils.eTag("RoomVideoLive", "当前为直播房，并且正在直播，关闭视频音频推流")
                                    LiveRoomManager.getInstance().muteVideoStream(false)
                                    LiveRoomManager.getInstance().muteAudioStream(false)
                                }
                            }
                        }
                        // The new type is stored in both managers before RoomType_Change is
                        // posted, so listeners read the new value.
                        AudioRoomManager.getInstance().setRoomType(t.roomType)
                        LiveRoomManager.getInstance().setRoomType(t.roomType)
                        RoomType_Change.post(t.roomType)
                        // This expects roomInfoBean to be set on the manager.
                        AudioRoomManager.getInstance().roomInfoBean.setApplyMicModel(t.applyMicModel)
                        // For game mode the room info is fetched again and posted with tag 2;
                        // other modes post the reply at once with tag 1. A failed fetch is
                        // ignored.
                        if (t.roomType == AudioRoomManager.ROOM_MIC_GAME) {
                            RoomRequest.roomInfo(t.roomId.toString(), object : RequestCallback<RoomInfoBean>() {
                                override fun onSuccess(it: RoomInfoBean?) {
                                    if (it != null) {
                                        RoomGameUtil.setRoomToGameChanged(it)
                                        RoomBgSlice_Refresh.post(
                                            Pair(2, it)
                                        )
                                    }
                                }

                                override fun onError(e: ApiException?) {
                                }
                            })
                        } else {
                            RoomGameUtil.setRoomToGameChanged(t)
                            RoomBgSlice_Refresh.post(Pair(1, t))
                        }
                        // Video live skips the seat-user reload; other types reload with the
                        // roomId argument and the returned room info.
                        if (t.roomType != AudioRoomManager.ROOM_VIDEO_LIVE) {
                            AudioRoomManager
                                .getInstance()
                                .loadRoomMicUser4ToggleRoom(roomId, t)
                        }
                    }
                }
            })
    }
}
