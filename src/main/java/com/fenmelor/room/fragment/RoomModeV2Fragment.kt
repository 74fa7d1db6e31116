/*
 * Lets the room owner pick a room mode from a three-column grid and switch the room to it.
 * processLogic observes the view model's list of mode items, removes the video-live mode unless
 * the "video_rights" preference is set, hands the list to RoomModelAdapter and preselects the
 * room's current mode. initData wires the grid and the confirm button, which reads the adapter's
 * selectPosition. The confirm button asks for audio and camera permission first for video-live,
 * then passes the item to changeRoomType. changeRoomType either posts events for other screens to
 * act on or calls RoomOpration.masterChangeRoomType.
 */
package com.fenmelor.room.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fenmelor.base.PreviewOpenEvent
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.home.viewmodel.RoomModeSelectModel
import com.fenmelor.room.R
import com.fenmelor.room.RoomOpration
import com.fenmelor.user.view.GridSpacingItemDecoration
import com.fenmelor.util.VideoPkErrorToast
import com.lee.module_base.api.bean.room.QueryUserPkInviteInfoBean
import com.lee.module_base.api.bean.staticbean.RoomTypeModelItemBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.event.BaseEvent
import com.lee.module_base.base.event.EventKey
import com.lee.module_base.base.fragment.BaseMVVMFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.ROOM_MODE_DIALOG_EVENT
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.dialog.TwoButtonLeftRightDialog
import org.greenrobot.eventbus.EventBus

class RoomModeV2Fragment : BaseMVVMFragment<RoomModeSelectModel>() {
    /**
     * Both views are looked up through requireView on every access, so these getters only work
     * while the fragment's view exists.
     */
    private val modelRv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.modelRv)
    private val choiceTv: android.widget.TextView get() = requireView().findViewById(R.id.choiceTv)

    /**
     * Holds at most one list, because the observer clears it before adding each new emission.
     */
    private var micList: java.util.ArrayList<List<RoomTypeModelItemBean>> = java.util.ArrayList()

    private val adapter = RoomModelAdapter()

    companion object {
        fun newInstance(): RoomModeV2Fragment {
            val instance = RoomModeV2Fragment()
            val args = Bundle()
            instance.arguments = args
            return instance

        }
    }


    override fun getLayoutId(): Int = R.layout.dialog_room_mode_v2

    override fun initData(rootView: View) {
        modelRv.layoutManager = GridLayoutManager(context, 3)
        // The span count of 3 matches the GridLayoutManager above, with 10dp gaps between cells.
        modelRv.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtil.dp2px(10f), false, 0))
        modelRv.adapter = adapter.apply {
            // A tap only moves the highlight. Assigning selectPosition makes the adapter redraw,
            // and the actual switch waits for the confirm button.
            setOnItemClickListener { adapter, view, position ->
                selectPosition = position
            }
        }
        choiceTv.setOnClickListener {
            val selectPosition = adapter.selectPosition
            // selectPosition starts at 0 before any data arrives. With an empty list, 0 > 0 fails
            // and the click does nothing.
            if (adapter.data.size > selectPosition) {
                adapter.getItem(selectPosition)?.let {
                    if (it.roomType == AudioRoomManager.ROOM_VIDEO_LIVE) {
                        // Video mode needs audio and camera permissions before switching
                        val builder = UCropEntity.Builder.create(context)
                        builder.putPermission("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
                        builder.build().start(object : UCropEntity.OnPermission() {
                            override fun permissionSuccess() {
                                changeRoomType(it)
                            }

                            // When permission is denied nothing happens, and the room keeps its
                            // mode.
                            override fun permissionFailed(e: Throwable) {
                            }

                        })
                    } else {
                        changeRoomType(it)
                    }
                }
            }
        }
    }

    override fun processLogic() {
        mViewModel.roomTypeModelMutableLiveData.observe(this) {
            micList.clear()
            // The items are removed from the emitted list object itself, so the list the view
            // model holds loses the video-live entries too.
            if (!SPUtils.getInstance().getBoolean("video_rights")) {
                (it as MutableList<RoomTypeModelItemBean>).removeAll {
                    it.roomType == AudioRoomManager.ROOM_VIDEO_LIVE
                }
            }
            micList.add(it)
            adapter.setNewData(it)
            // indexOfFirst returns -1 when the current room type is not listed, for example when
            // video-live was filtered out, and that falls back to the first item. For the list [A,
            // B, C] with current type C, the result is 2.
            adapter.selectPosition = it.indexOfFirst {
                it.roomType == AudioRoomManager.getInstance().roomType
            }.takeIf { it >= 0 } ?: 0
        }
        // The observer is registered first, so the list produced by this load is delivered to it.
        mViewModel.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The switch only runs when the chosen type differs from the room's current type. Picking the
     * current mode again only matters for the mic game mode, which reopens its selection.
     */
    fun changeRoomType(currentBean: RoomTypeModelItemBean) {
        val roomType = AudioRoomManager.getInstance().roomType
        if (roomType != currentBean.roomType) {
            if (currentBean.roomType == AudioRoomManager.ROOM_VIDEO_LIVE) {
                // Video-live is not switched here. PreviewOpenEvent(1) is posted so that another
                // screen can run the preview flow.
                EventBus.getDefault().post(PreviewOpenEvent(1))
            } else {
                // While a live room is broadcasting, leaving for a non-game mode needs
                // confirmation. Any pending video PK invite is also cancelled first, and the mode
                // changes only after that cancel succeeds or when no invite exists.
                if (AudioRoomManager.getInstance().isLiveRoom && AudioRoomManager.getInstance().isStartLive) {
                    // Mic game mode opens a selection dialog through an event instead of changing
                    // the type directly.
                    if (currentBean.roomType == AudioRoomManager.ROOM_MIC_GAME) {
                        EventBus.getDefault().post(BaseEvent<Any?>(EventKey.EVENT_SHOW_SELECT_DIALOG, null))
                    } else {
                        TwoButtonLeftRightDialog(requireActivity())
                            .setContentRes(R.string.room_live_exit_tip)
                            .setSure(R.string.sure) {
                                RoomRequest.getQueryUserPkInvite(object : RequestCallback<QueryUserPkInviteInfoBean>() {
                                    override fun onSuccess(bean: QueryUserPkInviteInfoBean?) {
                                        // A non-null result is taken to mean an invite exists. If
                                        // cancelling it fails, the PK error is shown and the mode
                                        // stays unchanged.
                                        if (bean != null) {
                                            RoomRequest.getCancelUserVideoPkInvite(object : RequestCallback<Int>() {
                                                override fun onSuccess(integer: Int?) {
                                                    masterChangeRoomType(currentBean)
                                                }

                                                override fun onError(e: ApiException) {
                                                    VideoPkErrorToast.showPkError(e.code)
                                                }
                                            })
                                        } else {
                                            masterChangeRoomType(currentBean)
                                        }
                                    }

                                    override fun onError(e: ApiException) {
                                        ToastUtils.showShort(e.code)
                                    }
                                })
                            }
                            .setCancel(R.string.cancel, null)
                            .show()
                    }
                } else {
                    if (currentBean.roomType == AudioRoomManager.ROOM_MIC_GAME) {
                        EventBus.getDefault().post(BaseEvent<Any?>(EventKey.EVENT_SHOW_SELECT_DIALOG, null))
                    } else {
                        masterChangeRoomType(currentBean)
                    }
                }
            }
            (ROOM_MODE_DIALOG_EVENT.post(0))
        } else {
            if (currentBean?.roomType == AudioRoomManager.ROOM_MIC_GAME) {
                EventBus.getDefault().post(BaseEvent<Any?>(EventKey.EVENT_SHOW_SELECT_DIALOG, null))
                (ROOM_MODE_DIALOG_EVENT.post(0))
            }
        }
        // roomType was read before any change, so the report carries the previous mode and not the
        // chosen one. It is sent on every call, including when the same mode was picked again.
        ReportUtils.report(
            ReportBean.setPoint(
                "modeType", 1, "modeDetail", roomType.toString(), "DataSta_Click_RoomChangeMode"
            )
        )

    }

    /**
     * The request uses the current room's id and the chosen type. The room's actual mode update
     * happens outside this fragment.
     */
    private fun masterChangeRoomType(currentBean: RoomTypeModelItemBean) {
        RoomOpration.masterChangeRoomType(
            AudioRoomManager.getInstance().roomId, currentBean.roomType
        )
    }
}
