/*
 * Shows the apply-for-mic button and the count of waiting applicants in rooms that use the
 * apply-to-go-up mic mode. It also opens the applicant list for users allowed to see it. Views are
 * bound in `initData` before `initObserver` registers its listeners, because those listeners touch
 * the `lateinit` fields. Several event streams update the shared `KtUtils.isApplyUpMIcQueue` flag,
 * and each one ends by re-evaluating the apply button through `showOrHideBtn`. Whether the whole
 * slice is shown follows the room info: only 14-love, 15-mic or 9-mic rooms with `applyMicModel ==
 * 2` show it.
 */
package com.fenmelor.room.slice

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenmelor.R
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.databinding.DialogRoomApplyUpMicMemberBinding
import com.fenmelor.room.activity.RoomActivity
import com.fenmelor.room.dialog.RoomApplyUpMicListDialog
import com.fenmelor.room.viewmodel.RoomApplyUpMicViewModel
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.base.fragment.BaseVMDialogFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.rongCloud.ws.message.RoomApplyMicChangeMessage
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.ROOM_APPLY_MODEL_UP_MIC_SUCCESS_EVENT
import com.lee.module_base.utils.ROOM_APPLY_UP_MIC_CANCEL_SUCCESS
import com.lee.module_base.utils.ROOM_APPLY_UP_MIC_SUCCESS
import com.lee.module_base.utils.ROOM_UP_MIC_MODEL_CHANGE_EVENT
import com.lee.module_base.utils.RxViewUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The `lateinit` views are assigned in `initData`, and any observer firing before that would
 * throw.
 */
class RoomUpMicApplyBtnSlice : BaseSlice<RoomActivity>() {
    private lateinit var btnUpMic: ImageView
    private lateinit var btnToList: View
    private lateinit var tvUpNum: TextView
    private lateinit var ivBg: ImageView

    override fun getLayoutId(): Int {
        return R.layout.layout_room_up_mic_apply_btn
    }


    override fun initData() {
        btnUpMic = mRootView.findViewById(R.id.iv_apply_mic)
        btnToList = mRootView.findViewById(R.id.iv_apply_mic_fore)
        tvUpNum = mRootView.findViewById(R.id.tv_apply_mic_num)
        ivBg = mRootView.findViewById(R.id.bg)
        // Asks for microphone permission first, and calls `upMic(1)` only when it is granted.
        RxViewUtils.setOnClickListeners(btnUpMic) {
            UCropEntity.Builder.create(activity)
                .putPermission(Manifest.permission.RECORD_AUDIO).build()
                .start(object : UCropEntity.OnPermission() {
                    override fun permissionSuccess() {
                        AudioRoomManager.getInstance().upMic(1)
                    }

                    override fun permissionFailed(e: Throwable) {

                    }

                })

        }
        RxViewUtils.setOnClickListeners(btnToList) {
            // Same condition that hides the apply button in `showOrHideBtn`, so the list opens
            // only for users who cannot apply right now.
            if (AudioRoomManager.getInstance().isHost || AudioRoomManager.getInstance().isAdmin || AudioRoomManager.getInstance().isOnMic || KtUtils.isApplyUpMIcQueue) {
                val mFragment: BaseVMDialogFragment<DialogRoomApplyUpMicMemberBinding, RoomApplyUpMicViewModel> =
                    RoomApplyUpMicListDialog()
                mFragment.show(activity.supportFragmentManager, "toApplyList")
            }
        }

        initObserver()

    }

    private fun initObserver() {
        // Re-evaluated on each room info update, so switching room type or apply mode shows or
        // hides the whole slice.
        AudioRoomManager.getInstance().roomInfoLiveData.observe(activity) { roomInfo: RoomInfoBean ->
            if ((AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_14_LOVE
                        || AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_15
                        || AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_9)
                && roomInfo.applyMicModel == 2
            ) {
                show()
            } else {
                hide()
            }
        }
        ROOM_UP_MIC_MODEL_CHANGE_EVENT.observe(activity) { data ->
            if (data.component1() == 2) {
                tvUpNum.text = "0"
                KtUtils.isApplyUpMIcQueue = false
                showOrHideBtn()
            }
        }
        ROOM_APPLY_UP_MIC_SUCCESS.observe(activity) {
            // Once the application succeeds, the apply button and its background are hidden
            // directly, without waiting for a recount.
            KtUtils.isApplyUpMIcQueue = true
            btnUpMic.visibility = View.GONE
            ivBg.visibility = View.GONE
        }
        ROOM_APPLY_UP_MIC_CANCEL_SUCCESS.observe(activity) {
            KtUtils.isApplyUpMIcQueue = false
            showOrHideBtn()
        }

        // The count text is always replaced. The queue flag is overwritten only when the message
        // comes from the load state, so live updates keep the locally tracked flag.
        LiveEventBus.get<RoomApplyMicChangeMessage>("room_up_mic_change_event")
            .observe(activity) {
                tvUpNum.text = it.userCount
                if (it.isFromLoadState){
                    KtUtils.isApplyUpMIcQueue =  it.isOnMicQueue

                }
                showOrHideBtn()
            }
        ROOM_APPLY_MODEL_UP_MIC_SUCCESS_EVENT.observe(activity) {
            showOrHideBtn()
        }

    }


    private fun showOrHideBtn() {
        // Hosts, admins, users already on a mic and users already queued all lose the apply
        // button. Everyone else sees it along with its background.
        if (AudioRoomManager.getInstance().isHost || AudioRoomManager.getInstance().isAdmin || AudioRoomManager.getInstance().isOnMic || KtUtils.isApplyUpMIcQueue) {
            btnUpMic.visibility = View.GONE
            ivBg.visibility = View.GONE
        } else {
            btnUpMic.visibility = View.VISIBLE
            ivBg.visibility = View.VISIBLE
        }
    }

}
