/*
 * Shows the result of a failed rob. newInstance packs the packet id, the sender's name and avatar,
 * and the result code into the arguments under private keys. initView reads them back, picks the
 * note text from the code, shows the sender and wires the close and detail buttons. onCreateDialog
 * centers the dialog before the base class builds it.
 */
package com.fenmelor.red.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import com.fenmelor.databinding.DialogRedPacketNoBinding
import com.fenmelor.red.activity.RedPacketDetailActivity
import com.fenmelor.red.viewmodel.RedPacketNoViewModel
import com.fenmelor.room.R
import com.lee.module_base.base.fragment.BaseVMDialogFragment
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.RxViewUtils

/**
 * 抢红包结果提示框
 */
class RedPacketNoDialog : BaseVMDialogFragment<DialogRedPacketNoBinding, RedPacketNoViewModel>() {

    /**
     * 伴生对象
     */
    companion object {

        /**
         * 创建实例
         * @param redPacketId Long 红包ID
         * @param name String 发红包的用户名称
         * @param avatar String 发红包的用户头像
         * @param robResult Int 抢红包的结果
         * @return RedPacketNoDialog 弹框
         */
        fun newInstance(
            redPacketId: Long,
            name: String,
            avatar: String,
            robResult: Int,
        ): RedPacketNoDialog {
            val dialog = RedPacketNoDialog()
            val bundle = Bundle()
            bundle.putLong(RED_PACKET_ID, redPacketId)
            bundle.putString(RED_PACKET_ROB_USER_NAME, name)
            bundle.putString(RED_PACKET_ROB_USER_AVATAR, avatar)
            bundle.putInt(RED_PACKET_ROB_RESULT, robResult)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * These keys are private, so only newInstance and initView share them.
         */
        private const val RED_PACKET_ID = "RED_PACKET_ID"

        private const val RED_PACKET_ROB_USER_AVATAR = "RED_PACKET_ROB_USER_AVATAR"

        private const val RED_PACKET_ROB_USER_NAME = "RED_PACKET_ROB_USER_NAME"

        private const val RED_PACKET_ROB_RESULT = "RED_PACKET_ROB_RESULT"
    }

    /**
     * 定义红包ID，用于点击进入红包详情
     */
    private var redPacketId: Long? = null

    /**
     * 初始化界面
     */
    override fun initView() {
        super.initView()
        //红包ID
        redPacketId = arguments?.getLong(RED_PACKET_ID)
        // Missing arguments and a missing key both fall back to 500007. For example, robResult
        // 500007 or no arguments shows read_packet_expire_tip, while 500004 shows read_packet_no.
        val robState = arguments?.getInt(RED_PACKET_ROB_RESULT, 500007) ?: 500007
        if (robState == 500007) {
            //红包过期，没有抢到
            binding.noteText.setText(R.string.read_packet_expire_tip)
        } else {
            //红包抢完，没有抢到
            binding.noteText.setText(R.string.read_packet_no)
        }
        //设置名称
        val userName = arguments?.getString(RED_PACKET_ROB_USER_NAME) ?: ""
        // The sender name is joined directly to the send-packet suffix, so an empty name leaves
        // only the suffix.
        binding.nameText.text = userName + getString(R.string.read_packet_send_packet)
        //设置头像
        val userAvatar = arguments?.getString(RED_PACKET_ROB_USER_AVATAR) ?: ""
        ImageUtil.displayStaticImage(context,
            binding.avatarImage,
            UrlManager.getRealHeadPath(userAvatar))
        //关闭弹框
        RxViewUtils.setOnClickListeners(binding.iconImage) {
            // dismissAllowingStateLoss closes the dialog without throwing if the fragment's state
            // has already been saved.
            dismissAllowingStateLoss()
        }
        //跳转红包详情
        RxViewUtils.setOnClickListeners(binding.numberText) {
            // Both the detail jump and the dismiss sit inside the context check, so a detached
            // dialog stays open on this click.
            context?.let {
                redPacketId?.let { id ->
                    RedPacketDetailActivity.jumpActivity(it, id)
                }
                //关闭弹框
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 创建弹框
     * @param savedInstanceState Bundle
     * @return Dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The gravity is set before the base class creates the Dialog.
        setGravity(Gravity.CENTER)
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * 获取布局ID
     * @return Int
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_red_packet_no
    }

    /**
     * 销毁
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
