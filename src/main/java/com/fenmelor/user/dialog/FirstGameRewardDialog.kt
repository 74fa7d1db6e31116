/*
 * Shows a full-screen first game reward that cannot be cancelled by back or by an outside touch.
 * It displays the current game-coin balance and the award passed in the "first_award" argument
 * while a reward animation plays. Tapping either side image plays a one-shot effect animation. The
 * dialog listens to that animation, and when it finishes the dialog closes and adds the award to
 * the locally held game-coin balance.
 */
package com.fenmelor.user.dialog

import android.view.View
import android.view.WindowManager
import com.fenmelor.databinding.DialogFirstGameRewardBinding
import com.fenmelor.room.R
import com.fenmelor.room.utils.SVGAUtils
import com.lee.module_base.base.fragment.BaseBindingDialogFragment
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.ext.processClick
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.CheckUtils
import com.lee.module_base.utils.NumberUtils
import com.opensource.svgaplayer.SVGACallback

class FirstGameRewardDialog : BaseBindingDialogFragment<DialogFirstGameRewardBinding>(), SVGACallback {

    override var mCanceledOnTouchOutside: Boolean = false
    override var mHeight: Int = WindowManager.LayoutParams.MATCH_PARENT
    override var anim: Int = R.style.DialogFullScreenAnim
    override var mCancelable: Boolean = false


    /**
     * Read once on first use; a missing argument bundle or key gives 0.
     */
    private val firstAward by lazy {
        arguments?.getInt("first_award", 0) ?: 0
    }

    /**
     * super.dismiss() can throw once the host's state is saved, so that case falls back to a
     * dismissal that allows state loss.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        binding.titleText.text = NumberUtils.formatNum(UserManager.getInstance().gameCoinNum)
        binding.descText.text = firstAward.toString()
        // Registered before any tap, so onFinished fires when the effect animation ends.
        binding.effectAnimation.callback = this
        SVGAUtils.displayAssetSVGA(binding.rewardAnimation,"first_game_center.svga",true)
        val clickListener = View.OnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(500)) {
                processClick(view, Runnable {
                    // The effect asset is chosen by layout direction, with a separate file for
                    // right-to-left.
                    SVGAUtils.displayAssetSVGA(binding.effectAnimation,if(AppUtils.isRTL()) "first_game_add_ar.svga" else "first_game_add.svga",false)
                })
            }
        }
        listOf(binding.rightImage, binding.leftImage).forEach {
            it?.setOnClickListener(clickListener)
        }
    }

    override fun getLayoutId() = R.layout.dialog_first_game_reward

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFinished() {
        dismiss()
        // Credits the award on the client only: a balance of 120 with an award of 50 becomes 170.
        // This runs again each time the effect animation finishes.
        UserManager.getInstance().gameCoinNum = UserManager.getInstance().gameCoinNum.plus(firstAward)
    }

    override fun onRepeat() {
        //ignore
    }

    override fun onStep(step: Int, progress: Double) {
        //ignore
    }
}
