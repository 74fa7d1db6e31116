/*
 * Shows a centered dialog for one red packet whose id comes from the fragment arguments. initView
 * reads the id, wires the click handlers and LiveData observers, then asks the view model for the
 * packet's details. The observers fill in the sender's name, avatar and text, show a countdown
 * while robbing is not yet allowed, and switch to the rob action once canRobEvent reports true. A
 * tap on closeImage robs under per-type rules. Either the rob result or an error code is handed to
 * RedPacketManager as the packet's new state, and then the dialog closes.
 */
package com.fenmelor.red.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.fenmelor.databinding.DialogRedPacketOpenBinding
import com.fenmelor.red.activity.RedPacketDetailActivity
import com.fenmelor.red.viewmodel.RedPacketOpenViewModel
import com.fenmelor.room.R
import com.fenmelor.room.bean.RedPacketKeyEvent
import com.lee.module_base.api.bean.RedPacketInfoBean
import com.lee.module_base.base.fragment.BaseVMDialogFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.RedPacketManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class RedPacketOpenDialog : BaseVMDialogFragment<DialogRedPacketOpenBinding, RedPacketOpenViewModel>() {
    /**
     * Set by the redPacketInfoEvent observer and null until details arrive, so closeImage taps
     * before then do nothing and refreshRedPacket skips the state update.
     */
    private var redPackInfo: RedPacketInfoBean? = null

    private var redPacketId: Long? = null

    companion object {
        fun newInstance(redPacketId: Long): RedPacketOpenDialog =
            RedPacketOpenDialog().apply {
                arguments = Bundle().apply {
                    putLong("redPacketId", redPacketId)
                }
            }
    }

    override fun getLayoutId(): Int = R.layout.dialog_red_packet_open

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setGravity(Gravity.CENTER)
        return super.onCreateDialog(savedInstanceState)
    }

    private fun initClick() {
        RxViewUtils.setOnClickListeners(binding.iconImage) {
            dismissAllowingStateLoss()
        }
        RxViewUtils.setOnClickListeners(binding.tipText) {
            // Opens the detail page for this packet, falling back to id 0 when none was read;
            // nothing happens once the fragment has no context.
            context?.let { context ->
                RedPacketDetailActivity.jumpActivity(context, redPacketId ?: 0L)
                dismissAllowingStateLoss()
            }
        }
        RxViewUtils.setOnClickListeners(binding.closeImage) {
            // A rob needs both the view model's canRob flag and loaded details; if either is
            // missing the tap is ignored.
            if (viewModel.canRob) {
                redPackInfo?.let {
                    // type 4: only room followers or the host may rob
                    if (it.redPacketType == 4) {
                        if (AudioRoomManager.getInstance().isFollow || AudioRoomManager.getInstance().isHost) {
                            robRedPacket()
                        } else {
                            ToastUtils.showShort(R.string.read_packet_follow_room)
                            dismissAllowingStateLoss()
                        }
                    } else {
                        // type 3: the packet text is posted as a key event before robbing
                        if (it.redPacketType == 3) {
                            val keyword = redPackInfo?.redPacketText ?: ""
                            EventBus.getDefault().post(RedPacketKeyEvent(keyword))
                        }
                        robRedPacket()
                    }
                }
            }
        }
    }

    private fun initObserve() {
        viewModel.redPacketInfoEvent.observe(this) { rpi ->
            redPackInfo = rpi
            val nickName = rpi?.nickName ?: ""
            val headPic = rpi?.headPicUrl ?: ""
            val text = rpi?.redPacketText ?: ""
            binding.statusText.text = nickName
            ImageUtil.displayStaticImage(context, binding.avatarImage, UrlManager.getRealHeadPath(headPic))
            binding.amountText.text = text
            // tipText, which links to the detail page, is shown only to the user who sent the
            // packet; a null sender hides it.
            if (rpi?.sender == null || rpi.sender != UserManager.getInstance().userId) {
                binding.tipText.visibility = View.GONE
            } else {
                binding.tipText.visibility = View.VISIBLE
            }
        }
        // Each tick carries the remaining seconds; the first tick reveals the wish and name texts
        // if they were still hidden.
        viewModel.countDownEvent.observe(this) { rc ->
            if (binding.wishText.visibility == View.GONE) {
                binding.wishText.visibility = View.VISIBLE
                binding.nameText.visibility = View.VISIBLE
            }
            binding.wishText.text = DateTimeUtils.secToTimeNoFormatMinute(rc)
        }
        // True swaps the countdown texts for the rob label; false brings the countdown texts back.
        viewModel.canRobEvent.observe(this) { canRob ->
            if (canRob) {
                binding.actionText.text = ResourceHelper.getString(R.string.read_packet_rob)
                binding.actionText.visibility = View.VISIBLE
                binding.nameText.visibility = View.GONE
                binding.wishText.visibility = View.GONE
            } else {
                binding.actionText.visibility = View.GONE
                binding.nameText.visibility = View.VISIBLE
                binding.wishText.visibility = View.VISIBLE
            }
        }
        viewModel.robResult.observe(this) { res ->
            context?.let {
                // Adds the robbed gold to the locally cached balance, e.g. 100 held plus 25 robbed
                // gives 125; a null self leaves the balance unchanged.
                res.self?.let { mine ->
                    UserManager.getInstance().setGoldNum(UserManager.getInstance().gold + mine.robRedPacketGold)
                }
                // state code reported after a successful rob
                refreshRedPacket(500004)
                dismissAllowingStateLoss()
            }
        }
        // Any error code from the view model is stored as the packet's new state before the dialog
        // closes.
        viewModel.errorCodeEvent.observe(this) {
            refreshRedPacket(it)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Forwards the packet id, the given code, and the sender's name and avatar (empty when null);
     * does nothing when details never loaded.
     */
    private fun refreshRedPacket(errorCode: Int) {
        redPackInfo?.let {
            RedPacketManager.refreshRedPacketState(
                it.redPacketId,
                errorCode,
                it.nickName ?: "",
                it.headPicUrl ?: ""
            )
        }

    }


    override fun initView() {
        super.initView()
        // Bundle.getLong gives 0 for a missing key, so the id is null only when the arguments
        // themselves are absent.
        redPacketId = arguments?.getLong("redPacketId")
        // Dismissal does not return early, so the clicks and observers are still set up, but no
        // details request is made without an id.
        if (redPacketId == null) {
            dismissAllowingStateLoss()
        }
        initClick()
        initObserve()
        redPacketId?.let {
            viewModel.getRedDelInfo(it)
        }
    }


    private fun robRedPacket() {
        redPacketId?.let {
            viewModel.robRedPacket(it)
        }

    }

    /**
     * Releases the countdown so it stops ticking once the dialog is detached.
     */
    override fun onDetach() {
        super.onDetach()
        viewModel.releaseCountDown()
    }
}
