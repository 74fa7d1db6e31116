/*
 * Shows one red packet's details. It reads the packet id from the launching intent and asks the
 * view model for the data. When the result arrives, it fills the header, the caller's own share
 * and the list of users who took a part. The list adapter is created lazily and reused, so each
 * new result replaces its rows. The observer is attached before the request is made. The back text
 * opens the record screen before closing this one.
 */
package com.fenmelor.red.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.fenmelor.databinding.ActivityRedPacketDetailBinding
import com.fenmelor.red.adapter.RedPacketInfoAdapter
import com.fenmelor.red.viewmodel.RedPacketDetailViewModel
import com.fenmelor.room.R
import com.fenmelor.user.activity.UserProfileActivity
import com.lee.module_base.base.activity.BasicVMActivity
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils

class RedPacketDetailActivity : BasicVMActivity<RedPacketDetailViewModel, ActivityRedPacketDetailBinding>() {

    //---------------------- parameter -------------------------
    private var redPacketId = 0L

    companion object {
        /**
         * This is the only shown way to pass the id. initData reads the same "redPacketId" key, so
         * both must change together.
         */
        fun jumpActivity(context: Context, redPacketId: Long) {
            val intent = Intent(context, RedPacketDetailActivity::class.java)
            intent.putExtra("redPacketId", redPacketId)
            context.startActivity(intent)
        }
    }

    private val robAdapter by lazy { RedPacketInfoAdapter() }

    override fun initData(bundle: Bundle?) {
        // A missing extra or a null intent leaves the id at 0, and that 0 is still sent to the
        // request below.
        redPacketId = intent?.getLongExtra("redPacketId", 0L) ?: 0L
    }

    override fun processLogic() {

        // Tapping a child view in a row opens the profile of the user at that row's position in
        // the adapter data.
        robAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val userId = robAdapter!!.data!![position]!!.userId
            UserProfileActivity.jumpActivity(this, userId.toString())
        }
        binding!!.recordList.adapter = robAdapter

        initClick()
        initObserve()
        //redPacketId也可以用intent传递
        viewModel.getRedDelInfo(redPacketId)
    }

    override fun isShowAudioRoomView(): Boolean {
        return false
    }

    private fun initClick() {
        RxViewUtils.setOnClickListeners(binding.iconImage) {
            finish()
        }
        RxViewUtils.setOnClickListeners(binding.backText) {
            //红包记录
            RedPacketRecordActivity.jumpActivity(this)
            finish()
        }
    }

    private fun initObserve() {
        viewModel.redPacketInfoEvent.observe(this) {
            binding.statusText.text = it.nickName
            ImageUtil.displayStaticImage(this, binding.avatarImage, UrlManager.getRealHeadPath(it.headPicUrl))
            binding.contentText.text = it.redPacketText


            // The rate is built as HTML so only the percentage is drawn in red. Html.fromHtml
            // turns the font tag into styled text for the view.
            var redPacketRate = getString(R.string.read_packet_rate) + "&nbsp; <font color='#EA4147'>" + it.redPacketFeePercent + "</font>"
            binding.senderText.text = Html.fromHtml(redPacketRate)
            var robUserBeans = it.robUsers
            // When the list is null or empty, the self section's visibility is not touched, so it
            // keeps whatever the layout or an earlier result set.
            if (robUserBeans != null && robUserBeans.isNotEmpty()) {
                var robUserBean = robUserBeans!!.find {
                    it.userId == UserManager.getInstance().userId//自己是否领取
                }
                // The amount, fee and rate rows show only if the signed-in user's id is among the
                // takers.
                changeSelfInfoVisible(robUserBean != null)
                if (robUserBean != null) {
                    binding.titleText.text = robUserBean!!.robRedPacketGold.toString() //实际领取
                    var redPacketFee = getString(R.string.read_packet_service_charge) + "&nbsp; <font color='#EA4147'>" + ResourceHelper.format(R.string.invite_coin_total, robUserBean.redPacketFee.toString()) + "</font>"
                    binding.timeText.text = Html.fromHtml(redPacketFee)
                }
            }

            // A null count becomes "0". It is compared as an Int and passed as text to the
            // formatted strings below.
            var redPacketCount = it.redPacketCount ?: "0"
            val robUserCount = if (robUserBeans != null) {
                robUserBeans!!.size
            } else {
                0
            }

            // Equal counts mean every part is taken. With 5 parts and 5 takers, the finished text
            // shows 5 and lootAllTime minus robTime formatted by secToTime. With 3 takers, it
            // shows 3 of 5 instead.
            binding.noteText.text = if (robUserCount == redPacketCount.toInt()) {//是否领完
                ResourceHelper.format(
                    ResourceHelper.getString(R.string.read_packet_finsh_up_info),
                    redPacketCount, secToTime(it.lootAllTime - it.robTime)
                )
            } else {
                ResourceHelper.format(
                    ResourceHelper.getString(R.string.read_packet_receive_result),
                    robUserCount.toString(), redPacketCount
                )
            }
            // The full list, including the caller's own row, goes to the adapter. A null list is
            // passed through as is.
            robAdapter!!.setNewData(robUserBeans)
        }


    }

    /**
     * All five views switch together, so the caller's share is either fully shown or fully hidden.
     */
    private fun changeSelfInfoVisible(isReceiver :Boolean) {
        if (isReceiver) {//领取到红包
            binding.rootLayout.visibility = View.VISIBLE

            binding.amountText.visibility = View.VISIBLE
            binding.timeText.visibility = View.VISIBLE
            binding.senderText.visibility = View.VISIBLE
            binding.dividerLine.visibility = View.VISIBLE
        } else {//未领取到红包
            binding.rootLayout.visibility = View.GONE

            binding.amountText.visibility = View.GONE
            binding.timeText.visibility = View.GONE
            binding.senderText.visibility = View.GONE
            binding.dividerLine.visibility = View.GONE
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_red_packet_detail
    }


    /**
     * Turns a span in milliseconds into hours and minutes, or minutes, or seconds, dropping lower
     * units. For example, 3,725,000 ms is 3725 s, which is 62 minutes, so it shows 1 hour 2
     * minutes. 90,000 ms gives 1 minute. 60,000 ms is 60 s, which is not above 60, so it stays 60
     * seconds.
     */
    fun secToTime(time: Long): String {
        var timeStr: String?
        var hour: Long
        var minute: Long
        var second: Long
        second = time / 1000
        // Both checks are strict, so exactly 60 seconds or exactly 60 minutes stay in the smaller
        // unit.
        if (second > 60) {
            minute = second / 60
            if (minute > 60) {
                hour = minute / 60
                minute %= 60
                timeStr = hour.toString() + getString(R.string.text_util_hour) + minute + getString(R.string.text_util_minute)
            } else {
                timeStr = minute.toString() + getString(R.string.text_util_minute)
            }
        } else {
            timeStr = second.toString() + getString(R.string.text_util_second)
        }

        return timeStr
    }
}
