/*
 * Shows one red packet page inside a list and lets the user try to rob it. initData reads the
 * packet bean from the arguments. processLogic then fills in the sender's name, avatar and text,
 * wires the click handlers, registers the view model observers and starts the countdown from
 * robTime. The view model's LiveData switches the layout between a countdown state and a "rob"
 * state. A rob result and an error code both go to refreshRedPacket, which passes the outcome to
 * RedPacketManager and asks the list dialog to close. onPause and onResume are forwarded to the
 * view model.
 */
package com.fenmelor.red.fragment

import android.os.Bundle
import android.view.View
import com.fenmelor.databinding.FragmentRedPacketListItemBinding
import com.fenmelor.red.activity.RedPacketDetailActivity
import com.fenmelor.red.viewmodel.RedPacketListItemViewModel
import com.fenmelor.room.R
import com.fenmelor.room.bean.RedPacketKeyEvent
import com.lee.module_base.api.bean.RedPacketInfoBean
import com.lee.module_base.base.fragment.BaseVMFragment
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

class RedPacketListItemFragment :
    BaseVMFragment<RedPacketListItemViewModel, FragmentRedPacketListItemBinding>() {

    companion object {

        /**
         * The bean may be null and is stored under the same "redPacketInfo" key that initData
         * reads back.
         */
        fun newInstance(redPacketInfo: RedPacketInfoBean?): RedPacketListItemFragment {
            val fragment = RedPacketListItemFragment()
            val bundle = Bundle()
            bundle.putParcelable("redPacketInfo", redPacketInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set only in initData. It stays null when there are no arguments; processLogic then falls
     * back to empty strings, id 0 and robTime 0.
     */
    private var redPacketInfo: RedPacketInfoBean? = null

    private fun initObserve() {
        // When the first tick arrives while the time is hidden, the time and name are shown. Each
        // tick's value is formatted with secToTimeNoFormatMinute.
        mViewModel.countDownEvent.observe(this) {
            if (binding.timeText.visibility == View.GONE) {
                binding.timeText.visibility = View.VISIBLE
                binding.nameText.visibility = View.VISIBLE
            }
            binding.timeText.text = DateTimeUtils.secToTimeNoFormatMinute(it)
        }
        // true shows only the rob title and hides the name and time; false restores the name and
        // countdown and hides the title.
        mViewModel.canRobEvent.observe(this) {
            if (it) {
                binding.titleText.text = ResourceHelper.getString(R.string.read_packet_rob)
                binding.titleText.visibility = View.VISIBLE
                binding.nameText.visibility = View.GONE
                binding.timeText.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.GONE
                binding.nameText.visibility = View.VISIBLE
                binding.timeText.visibility = View.VISIBLE
            }
        }
        // The packet's gold is added to the cached balance only when the result has a self part.
        // The refresh with the fixed code 500004 runs either way.
        mViewModel.robResult.observe(this) {
            it.self?.run {
                UserManager.getInstance().setGoldNum(UserManager.getInstance().gold + robRedPacketGold)
            }
            refreshRedPacket(500004)
        }
        // An error code from the view model takes the same refresh path as a finished rob, with
        // the code passed through unchanged.
        mViewModel.errorCode.observe(this) {
            refreshRedPacket(it)
        }
    }

    /**
     * The id, the code and the sender's name and avatar (empty when null) go to RedPacketManager.
     * The dismiss event is posted even when redPacketInfo is null.
     */
    private fun refreshRedPacket(robResult: Int) {
        redPacketInfo?.run {
            RedPacketManager.refreshRedPacketState(redPacketId, robResult,
                nickName ?: "", headPicUrl ?: "")
        }
        RedPacketListDialog.dismissRedPacketListDialogEvent.post(true)
    }

    override fun initData(rootView: View) {
        redPacketInfo = arguments?.getParcelable("redPacketInfo")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_red_packet_list_item
    }

    override fun processLogic() {
        val userName = redPacketInfo?.nickName ?: ""
        val userAvatar = redPacketInfo?.headPicUrl ?: ""
        val redPacketText = redPacketInfo?.redPacketText ?: ""
        binding.statusText.text = userName
        //加载头像
        ImageUtil.displayStaticImage(context,
            binding.avatarImage,
            UrlManager.getRealHeadPath(userAvatar))
        //设置标题
        binding.contentText.text = redPacketText
        //详情
        if (redPacketInfo?.sender != UserManager.getInstance().userId) {
            binding.amountText.visibility = View.GONE
        } else {
            binding.amountText.visibility = View.VISIBLE
        }
        RxViewUtils.setOnClickListeners(binding.amountText) {
            context?.let {
                // Falls back to id 0 when the bean is missing.
                RedPacketDetailActivity.jumpActivity(it, redPacketInfo?.redPacketId ?: 0)
            }
        }
        //抢红包
        RxViewUtils.setOnClickListeners(binding.iconImage) {
            val canRob = mViewModel.canRob
            if (canRob) {
                redPacketInfo?.run {
                    if (redPacketType == 4) {
                        //关注了房间或是房主才可以抢
                        if (AudioRoomManager.getInstance().isFollow || AudioRoomManager.getInstance().isHost) {
                            mViewModel.robRedPacket(redPacketId)
                        } else {
                            ToastUtils.showShort(R.string.read_packet_follow_room)
                        }
                    } else {
                        if (redPacketType == 3) {
                            //口令红包，发送口令事件
                            val content = this.redPacketText ?: ""
                            EventBus.getDefault()
                                .post(RedPacketKeyEvent(content))
                        }
                        //发送请求抢红包
                        mViewModel.robRedPacket(redPacketId)
                    }
                }
            }
        }
        initObserve()
        // A missing bean starts the countdown from 0.
        mViewModel.startCountDown(redPacketInfo?.robTime ?: 0)
    }

    override fun onPause() {
        super.onPause()
        mViewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
