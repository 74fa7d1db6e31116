package com.fenmelor.room.slice

import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenmelor.databinding.LayoutLiveHostLeaveBinding
import com.fenmelor.databinding.LayoutVideoLivePkBinding
import com.fenmelor.room.R
import com.fenmelor.room.activity.RoomActivity
import com.fenmelor.room.utils.EmojInfo
import com.fenmelor.util.CountDown
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.ext.childViews
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper

class RoomLiveSlice : BaseSlice<RoomActivity>() {

    companion object {
        const val STATE_PREVIEW = 1 //直播准备页面
        const val STATE_LIVE_READY = 2 //直播之前的倒计时
        const val STATE_LIVING = 3 //正式直播

        const val STATE_LIVE_PK_START = 4 //pk中
        const val STATE_LIVE_PK_END = 6  //pk结束
        const val STATE_LIVE_PK_OVER = 7  //结束pk的倒计时状态
        const val STATE_LIVE_PK_CLOSE = 8  //关闭pk界面


        const val STATE_LIVE_END = 9  //直播结束
    }

    @JvmField
    var state = STATE_PREVIEW
    private var pkBinding: LayoutVideoLivePkBinding? = null
    private var binding: LayoutLiveHostLeaveBinding? = null
    private var liveContainer: FrameLayout? = null
    private var infoLayout: RelativeLayout? = null
    private var readyTip: TextView? = null
    private var switchCamera: ImageView? = null
    private var stopLive: TextView? = null
    private var countDownTime: TextView? = null
    private var title: TextView? = null
    private var openLive: TextView? = null
    private var close: ImageView? = null
    var countDownTimer: CountDown? = null


    /**
     * The state is stored before resetUi() and the branch run. Each branch shows or hides only the
     * views it names, and the rest stay as resetUi() left them. Values not listed in the companion
     * object only log.
     */
    fun setState(i: Int) {
        LogUtils.eTag("VideoLivePK", "之前状态:" + i)
        state = i
        resetUi()
        when (i) {
            STATE_PREVIEW -> {

                LogUtils.eTag("VideoLivePK", "现在状态:STATE_PREVIEW")
                liveContainer?.visible()
                infoLayout?.visible()
                switchCamera?.visible()
                close?.visible()
                title?.visible()
                openLive?.visible()
            }
            STATE_LIVE_READY -> {
                LogUtils.eTag("VideoLivePK", "现在状态:STATE_LIVE_READY")
                liveContainer?.visible()
                countDownTime?.visible()
                stopLive?.visible()
                readyTip?.visible()
                switchCamera?.visible()
                close?.visible()
                title?.visible()
            }
            STATE_LIVING -> {
                LogUtils.eTag("VideoLivePK", "现在状态:STATE_LIVING")
                liveContainer?.visible()
            }
            STATE_LIVE_PK_END -> {
                LogUtils.eTag("VideoLivePK", "现在状态:STATE_LIVE_PK_END")
                liveContainer?.visible()
                initPkLayout()
                pkBinding?.pkResultImage?.visible()
                pkBinding?.pkResultLayout?.visible()
                pkBinding?.pkProgressLayout?.gone()
                pkBinding?.pkStartSvga?.gone()
            }
            STATE_LIVE_PK_OVER -> {
                LogUtils.eTag("VideoLivePK", "现在状态:STATE_LIVE_PK_OVER")

                // A viewer does not get the finish countdown. The PK layer is dropped through
                // setLiveNormal() even though state already reads STATE_LIVE_PK_OVER.
                if (!AudioRoomManager.getInstance().isHost()) {
                    setLiveNormal();
                    return
                }
                initPkLayout()
                // 10 * 1000L = 10000 ms, so the host gets a 10-second countdown before the PK
                // layer ends.
                startCountDownTime(10 * 1000L)
                pkBinding?.pkAnimSvga?.gone()
                pkBinding?.pkResultLayout?.gone()
                pkBinding?.pkProgressLayout?.gone()
                pkBinding?.pkIconImage?.gone()
                pkBinding?.pkCloseImage?.gone()
                pkBinding?.pkTipText?.visible()
                pkBinding?.pkTipText?.text = ResourceHelper.getString(R.string.the_pk_finish_other_tip)

                pkBinding?.pkStartSvga?.gone()
                pkBinding?.pkEffectContainer?.childViews()?.forEach {
                    it.gone()
                }
                pkBinding?.pkOverText?.visible()
                pkBinding?.finishPkText?.visible()
                pkBinding?.finishPkText?.text = ResourceHelper.getString(R.string.finish_pk)
                pkBinding?.pkPunishLayout?.gone()
                pkBinding?.pkInfoLayout?.gone()

            }
            STATE_LIVE_PK_START -> {
                LogUtils.eTag("VideoLivePK", "现在状态:STATE_LIVE_PK_START")
                liveContainer?.visible()
                initPkLayout()

                // Both sides start every new PK from zero progress.
                setProgress(0, 0)
                // Only the host gets the close button, and the comments switch is turned off for
                // the host.
                if (AudioRoomManager.getInstance().isHost()) {
                    pkBinding?.pkCloseImage?.visible()
                    setCommentsSwitchStatus(false)
                }
                pkBinding?.finishPkText?.gone()
                pkBinding?.pkOverText?.gone()
                pkBinding?.pkTipText?.gone()
                pkBinding?.pkInfoLayout?.gone()
                pkBinding?.pkProgressLayout?.visible()
                pkBinding?.pkMatchingLayout?.gone()
                pkBinding?.pkPunishLayout?.gone()
                pkBinding?.pkResultLayout?.gone()
                // Clearing the image before hiding it stops the last PK's result from showing if
                // the view is made visible again.
                pkBinding?.pkResultImage?.setImageResource(0)
                pkBinding?.pkResultImage?.gone()
                pkBinding?.pkLeftImage?.gone()
                pkBinding?.pkRightImage?.gone()
                pkBinding?.pkIconImage?.visible()
                pkBinding?.pkIconImage?.setImageResource(R.drawable.icon_live_pk)
                pkBinding?.pkCloseImage?.setImageResource(R.drawable.icon_pk_close)
                pkBinding?.pkStartSvga?.visible()
                pkBinding?.pkStartSvga?.q()
                // Contributor lists are emptied so entries from an earlier PK do not carry over.
                pkBinding?.pkLeftList?.removeAllViews()
                pkBinding?.pkRightList?.removeAllViews()
                pkBinding?.pkLeftBadge?.visible()
                pkBinding?.pkRightBadge?.visible()

            }
            STATE_LIVE_PK_CLOSE -> {
                LogUtils.eTag("VideoLivePK", "现在状态:STATE_LIVE_PK_CLOSE")

                pkBinding?.pkIconImage?.gone()
                pkBinding?.pkCloseImage?.gone()
                pkBinding?.pkStartSvga.gone()
                pkBinding?.pkAnimSvga?.gone()
                pkBinding?.pkResultImage?.setImageResource(0)
                pkBinding?.pkResultImage?.gone()
                pkBinding?.pkLeftImage?.gone()
                pkBinding?.pkRightImage?.gone()
                pkBinding?.pkPunishLayout?.gone()
                pkBinding?.pkInfoLayout?.gone()
                pkBinding?.pkEffectContainer?.childViews()?.forEach {
                    it.gone()
                }
                pkBinding?.pkTipText?.visible()
                pkBinding?.pkTipText?.text = ResourceHelper.getString(R.string.other_exit_the_pk_tip)
                pkBinding?.pkOverText?.visible()
                pkBinding?.finishPkText?.visible()
                pkBinding?.finishPkText?.text = ResourceHelper.getString(R.string.finish_pk)

                // The countdown is cancelled and dropped so it cannot fire after the other side
                // has left. A later STATE_LIVE_PK_OVER starts a fresh one.
                countDownTimer?.cancel()
                countDownTimer = null
            }
            STATE_LIVE_END -> {
                LogUtils.eTag("VideoLivePK", "现在状态:STATE_LIVE_END")
                liveContainer?.visible()
                setNotStartView()
            }
            else -> {

                LogUtils.eTag("VideoLivePK", "现在状态:else")
            }
        }
    }

    /**
     * The cover stays on screen for bean.resultShowTime ms. canSpecialFace is set back to true
     * only for fancy faces: after that delay when there is a cover, or at once when there is none.
     */
    private fun showResult(bean: EmojInfo, resultCover: String?, isFancyFace: Boolean) {
        // TextUtils.isEmpty is true for both null and "", so either one skips the image.
        if (!TextUtils.isEmpty(resultCover)) {
            binding?.run {
                imageView1?.let { iv ->
                    iv.visible()
                    ImageUtil.displayAssetsFile(iv, resultCover)
                    iv.postDelayed({
                        if (isFancyFace)
                            AudioRoomManager.getInstance().canSpecialFace = true
                        val act = activity
                        // The view is hidden only while the activity is still alive. The
                        // canSpecialFace flag above is reset either way.
                        if (act != null && act.isFinishing.not()) {
                            iv.gone()
                        }
                    }, bean.resultShowTime)
                }
            }

        } else {
            if (isFancyFace) {
                AudioRoomManager.getInstance().canSpecialFace = true
            }
        }
    }

}
