/*
 * Shows the outcome of one ferris round as a bottom sheet: the round number, the winner's avatar
 * and coins, the user's own bets for that round and up to three rank slots. getInstance packs the
 * round, image, winning item and rank list into arguments, and initView reads them back under the
 * same keys once the view exists. Saved bet data from FerrisUtils is listed only if it belongs to
 * the same round. After the views are filled, a five-second countdown shows the remaining seconds
 * and then dismisses the dialog, and onDestroy cancels that timer.
 */
package com.fenmelor.ferris.result

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.databinding.DialogFerrisResultBinding
import com.fenmelor.ferris.FerrisUtils
import com.fenmelor.room.R
import com.lee.module_base.api.bean.ferris.FerrisRankItem
import com.lee.module_base.api.bean.ferris.WinningListItem
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FerrisResultDialogFragment : DialogFragment() {
    private lateinit var binding: DialogFerrisResultBinding

    companion object {
        /**
         * Values go into arguments rather than fields so they are restored if the fragment is
         * recreated; the key strings must match the ones read in initView.
         */
        fun getInstance(round: Int, winImg: String?, winListItem: WinningListItem?, ranks: ArrayList<FerrisRankItem>?): FerrisResultDialogFragment {
            val fragment = FerrisResultDialogFragment()
            val bundle = Bundle()
            bundle.putInt("round", round)
            bundle.putString("winImg", winImg)
            bundle.putParcelable("winListItem", winListItem)
            bundle.putParcelableArrayList("ranks", ranks)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(STYLE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        dialog.window?.let {
            val attributes = it.attributes
            // A transparent window background with full width, bottom gravity and 0.5 dim makes
            // the layout sit like a sheet over a dimmed screen.
            it.setBackgroundDrawable(ColorDrawable(0x00000000))
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            attributes.dimAmount = 0.5f
            attributes.windowAnimations = android.R.style.Animation_InputMethod
            it.attributes = attributes
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =  DataBindingUtil.inflate(inflater, R.layout.dialog_ferris_result, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // Width and height are applied again each time the fragment starts, in addition to the
            // attributes set in onCreateDialog.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     *倒计时
     */
    private fun countDown() {
        // Five seconds in one-second ticks; CountDownTimer fires its first tick right after start.
        countDownTimer = object : CountDownTimer((5 * 1000).toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so the +1 rounds up: 4999 ms gives 4 + 1 =
                // 5s and 800 ms gives 0 + 1 = 1s.
                val time = (millisUntilFinished / 1000).toInt() + 1
                binding.thirdText.text = (time.toString() + "s")
                // The dialog closes 300 ms after the tick that shows 1s, or in onFinish if that
                // tick is skipped. lifecycleScope cancels the delay if the fragment is destroyed first.
                if (time == 1) {
                    lifecycleScope.launch {
                        delay(300)
                        dismissAllowingStateLoss()
                    }
                }
            }

            override fun onFinish() {
                dismissAllowingStateLoss()
            }
        }
        countDownTimer?.start()
    }

    private fun initView() {
        // getInt already yields 0 for a missing key; the fallback covers null arguments.
        val round = arguments?.getInt("round") ?: 0
        val winImg = arguments?.getString("winImg")
        val winListItem = arguments?.getParcelable<WinningListItem>("winListItem")
        val ranks = arguments?.getParcelableArrayList<FerrisRankItem>("ranks")
        // Tapping the divider dismisses at once, without waiting for the countdown.
        binding.dividerView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        //我的下注
        binding.firstText.text = ResourceHelper.getString(R.string.ferris_my_bet) + ":"
        //赢币
        binding.seventhText.text = ResourceHelper.getString(R.string.ferris_win_coin) + ":"
        binding.recordList.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        //第几轮
        binding.fifthText.text = round.toString() + ResourceHelper.getString(R.string.ferris_round)
        //头像
        ImageUtil.displayStaticImage(context,binding.avatarImage, UrlManager.getRealHeadPath(winImg))
        //金额
        if (winListItem != null){
            // Coins fall back to "0" when either the winning item or its money is null.
            binding.sixthText.text = winListItem.money ?: "0"
        }else{
            binding.sixthText.text = "0"
        }
        //我的下注
        val betData = FerrisUtils.getSaveBetData()
        if (betData == null) {
            binding.secondText.visibility = View.VISIBLE
            binding.secondText.text = ResourceHelper.getString(R.string.ferris_no_bet)
        } else {
            // Bets are listed only when the saved data is for this same round and has at least one
            // entry; a stale round or an empty list shows the no-bet text, as when nothing was
            // saved.
            if (betData.rounds == round && !betData.betList.isNullOrEmpty()) {
                binding.recordList.visibility = View.VISIBLE

                val adapter = FerrisResultBetAdapter()
                adapter.setNewData(betData.betList)
                binding.recordList.adapter = adapter

            } else {
                binding.secondText.visibility = View.VISIBLE
                binding.secondText.text = ResourceHelper.getString(R.string.ferris_no_bet)
            }
        }

        //排行榜
        ranks?.forEachIndexed { index, ferrisRankItem ->
            when (index) {
                // Indices 0 and 1 get their own slots, and every index from 2 on goes to
                // topViewThird, so with more than three ranks the last one is what stays shown.
                0 -> {
                    binding.topViewFirst.visibility = View.VISIBLE
                    binding.topViewFirst.setRankData(index, ferrisRankItem)
                }
                1 -> {
                    binding.topViewSecond.visibility = View.VISIBLE
                    binding.topViewSecond.setRankData(index, ferrisRankItem)
                }
                else -> {
                    binding.topViewThird.visibility = View.VISIBLE
                    binding.topViewThird.setRankData(index, ferrisRankItem)
                }
            }

        }
        // The fourth text shows only when there is no rank data at all.
        binding.fourthText.visibility = if (ranks.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The countdown starts last, after every view has been filled.
        countDown()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick and onFinish calls, which would otherwise touch binding
        // and dismiss after the fragment is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
