/*
 * Shows the end-of-game settlement from a JSON result passed in the arguments, either as a
 * two-player face-off or as a ranked list, and counts down ten seconds before replaying
 * automatically. initViews must run before initData: it reads the arguments, builds both adapters
 * and picks which layout is visible, and initData then fills that layout. The close button, the
 * replay button and the countdown each set isAgain before calling dismiss. dismiss turns that flag
 * into the result code 1 (again) or 2 (close) for the listener and the report, then stops the
 * timer and drops the listener.
 */
package com.fenmelor.sud.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.fenmelor.databinding.DialogGameSettleAccountBinding
import com.fenmelor.home.dialog.BaseBindingDialogFragment
import com.fenmelor.room.R
import com.fenmelor.sud.adapter.GameSettleAccountAdapter
import com.fenmelor.sud.adapter.GameSettleAccountAdapter2
import com.fenmelor.sud.viewmodel.GameSettleAccountViewModel
import com.lee.module_base.api.bean.sud.GameRoomResultBean
import com.lee.module_base.api.bean.sud.SettleResult2Bean
import com.lee.module_base.api.bean.sud.SettleResultBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.invisible
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxTimer
import com.lee.module_base.utils.RxViewUtils

class GameSettleAccountDialog : BaseBindingDialogFragment<GameSettleAccountViewModel, DialogGameSettleAccountBinding>() {

    private lateinit var mAdapter: GameSettleAccountAdapter
    /**
     * Used only for game type 12, whose rows are the rank groups built by getListFk.
     */
    private lateinit var mAdapter2: GameSettleAccountAdapter2
    private var rxTimer:RxTimer? = null

    /**
     * Receives the button and countdown callbacks; it is set to null in dismiss, so no callback
     * reaches it after the first dismissal.
     */
    var mListener: OnSettleAccountListener? = null
    private var mRoomId: Long? = 0L
    /**
     * JSON text of a GameRoomResultBean; if it is null or blank, initData fills nothing and no
     * countdown starts.
     */
    private var gameRoomResult:String? = ""
    private var mGameType = 1

    /**
     * Set by whichever path ends the dialog, just before dismiss reads it.
     */
    private var isAgain = false

    override fun getAnimStyle() = R.style.CenterDialog

    override fun getLayoutId() = R.layout.dialog_game_settle_account

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View?) {
        arguments?.let {
            mRoomId = it.getLong("roomId")
            mGameType = it.getInt("gameType")
            gameRoomResult = it.getString("gameRoomResult")
        }

        mAdapter = GameSettleAccountAdapter(mGameType)
        mAdapter2 = GameSettleAccountAdapter2(mGameType)

        // Types 3 and 10 use the fixed two-player layout; every other type uses the RecyclerView.
        if (is1V1()) {
            binding.rootLayout.visible()
            binding.playerList.gone()
        } else {
            binding.rootLayout.gone()
            binding.playerList.visible()
        }

        RxViewUtils.setOnClickListeners(binding.closeButton) {
            mListener?.onClose()
            isAgain = false
            dismiss()
        }

        // titleText acts as the replay button: canShowAgainBtn decides whether it is visible, and
        // the countdown writes its label.
        RxViewUtils.setOnClickListeners(binding.titleText) {
            mListener?.onAgain()
            isAgain = true
            dismiss()
        }
    }


    /**
     * 是否有段位
     */
    private fun hasDan():Boolean {
        // Types 7, 10 and 12 have no rank, so their award texts are hidden in the two-player
        // layout.
        return mGameType != 7 &&
                mGameType != 10 &&
                mGameType != 12
    }

    /**
     * 判断是否是1V1
     */
    private fun is1V1() = mGameType == 3 || mGameType == 10

    private fun report(type:Int) {
        // nextType carries the same code as onSettleAccountDismiss: 1 for replay, 2 for close.
        ReportUtils.report(ReportBean.reportGameRoom("DataSta_Click_G3GameNextPlay", "nextType", type))
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The list adapter is attached here rather than in initViews. If parsing or filling
        // throws, the exception is printed, the list stays empty and the countdown never starts.
        if (!gameRoomResult.isNullOrBlank()) {
            try {
                val bean = GsonUtil.fromJson(
                    gameRoomResult,
                    GameRoomResultBean::class.java
                )
                if (bean != null) {
                    if (is1V1()) {
                        set1V1Data(bean)
                    } else {
                        // Type 12 shows one row per rank, and each row holds all players of that
                        // rank.
                        if (mGameType == 12) {
                            binding.playerList.adapter = mAdapter2
                            mAdapter2.setNewData(getListFk(bean))
                        } else {
                            binding.playerList.adapter = mAdapter
                            mAdapter.setNewData(bean.list)
                        }
                    }

                    canShowAgainBtn(bean)

                    // The countdown starts only after a result has been parsed and shown.
                    timer()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 是否显示重开按钮
     */
    @SuppressLint("SetTextI18n")
    private fun canShowAgainBtn(bean: GameRoomResultBean?) {
        bean?.list?.let {
            for (item in it) {
                // The replay button stays hidden unless the current user appears among the
                // results; the entry's userId is converted with toLong before comparing.
                if (item.userId.toLong() == UserManager.getInstance().userId) {
                    binding.titleText.visible()
                    break
                }
            }
        }
    }

    /**
     * 获取放空分组列表
     */
    private fun getListFk(bean: GameRoomResultBean?): MutableList<SettleResult2Bean> {
        val list = mutableListOf<SettleResult2Bean>()
        bean?.list?.let {
            // mutableMapOf keeps insertion order, so groups come out in the order their rank first
            // appears. For example, ranks 1, 1, 2 with winChip 50, 50, 0 give two groups: rank 1
            // with two players and chip 50, then rank 2 with one player and chip 0.
            val maps = mutableMapOf<Int?, MutableList<SettleResultBean>>()
            for (item in it) {
                val rank = item.rank
                var list = maps[rank]
                if (list == null) {
                    list = mutableListOf()
                    maps[rank] = list
                }
                list.add(item)
            }

            if (maps.isNotEmpty()) {
                for (map in maps.entries) {
                    val beans = map.value
                    // Each group takes the winChip of its first player as its value; a group
                    // always holds at least one item, so index 0 exists.
                    list.add(SettleResult2Bean(beans[0].winChip, beans))
                }
            }
        }

        // A null bean or list gives an empty result.
        return list
    }

    @SuppressLint("SetTextI18n")
    private fun set1V1Data(bean: GameRoomResultBean?) {
        bean?.list?.let {
            // With fewer than two entries the layout is left as inflated. Entry 0 fills the first
            // side and entry 1 the second.
            if (it.size >= 2) {
                ImageUtil.displayStaticImage(binding.avatarImage, UrlManager.getRealHeadPath(it[0].headPicUrl))
                // coinText holds the nickname, rankText the award and nameText the winChip; for
                // entry 1, resultText, timeText and scoreText take the same roles.
                binding.coinText.text = it[0].nickName
                if (hasDan()) {
                    binding.rankText.text = it[0].award.toString()
                    binding.rankText.visible()
                } else {
                    // invisible rather than gone keeps the space the text would take.
                    binding.rankText.invisible()
                }
                binding.nameText.text = it[0].winChip.toString()

                ImageUtil.displayStaticImage(binding.coverImage, UrlManager.getRealHeadPath(it[1].headPicUrl))
                binding.resultText.text = it[1].nickName
                if (hasDan()) {
                    binding.timeText.text = it[1].award.toString()
                    binding.timeText.visible()
                } else {
                    binding.timeText.invisible()
                }
                binding.scoreText.text = it[1].winChip.toString()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requests full height before super creates the dialog.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT)
        return super.onCreateDialog(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    private fun timer() {
        rxTimer = RxTimer().apply {
            interval(0, 1000L) { number: Long ->
                val nowTime = 10L - number
                if (nowTime >= 0) {
                    binding.titleText.text = ResourceHelper.format(R.string.play_again, nowTime.toString() + "s")
                    //执行
                    if (nowTime <= 0L) {
                        // The automatic replay calls onAutoAgain rather than onAgain, but it
                        // reports the same code 1.
                        mListener?.onAutoAgain()
                        isAgain = true
                        dismiss()
                    }
                }
            }
        }
    }

    override fun dismiss() {
        // The listener is told the result before it is cleared below.
        mListener?.onSettleAccountDismiss(if (isAgain) 1 else 2)
        report(if (isAgain) 1 else 2)
        // Cancelling here stops ticks from writing to the view after the dialog closes.
        rxTimer?.cancel()
        rxTimer = null
        mListener = null
        super.dismiss()
    }

    /**
     * Each button or countdown callback is followed by onSettleAccountDismiss, called from
     * dismiss.
     */
    interface OnSettleAccountListener {
        fun onAgain()
        fun onAutoAgain()
        fun onClose()
        fun onSettleAccountDismiss(result:Int)
    }
}
