/*
 * Shows the upgrade rewards for one noble level, which newInstance passes in through the arguments
 * bundle. initData reads the level back, and processLogic registers the observer and requests that
 * level's config. When the config arrives, the observer fills in the title and three reward items
 * from its upgrade award.
 */
package com.fenmelor.user.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fenmelor.databinding.FragmentNobleRewardBinding
import com.fenmelor.room.R
import com.fenmelor.user.viewmodel.NobleInfoViewModel
import com.fenmelor.util.NobleResources
import com.lee.module_base.base.fragment.BaseVMFragment
import com.lee.module_base.utils.ResourceHelper

class NobleRewardFragment : BaseVMFragment<NobleInfoViewModel, FragmentNobleRewardBinding>() {
    /**
     * 1-based level, kept at 1 when no arguments are set.
     */
    private var level = 1

    companion object {
        const val NOBLE_LEVEL = "NOBLE_LEVEL"

        fun newInstance(level: Int): NobleRewardFragment {
            return NobleRewardFragment().apply {
                arguments = Bundle().apply {
                    putInt(NOBLE_LEVEL, level)
                }
            }
        }
    }

    private var isFirst = true


    private fun initObserve(){
        mViewModel.nobleConfig.observe(this, { config ->
            val title = ResourceHelper.getString(NobleResources.getLevelText(level - 1))
            binding.rewardTitle.text = ResourceHelper.format(R.string.text_noble_reward_dialog_title, title)
            val awardBean = config.upgradeAwardBean
            // Each of the three items gets its own slot index 0, 1 or 2, the same level title, and
            // one award from upgradeAwardBean.
            binding.rewardItemOne.setContent(0,title,awardBean.getPendant())
            binding.rewardItemTwo.setContent(1,title,awardBean.getTaillight())
            binding.rewardItemThree.setContent(2,title,awardBean.getProfilePendant())
        })
    }

    override fun initData(rootView: View) {
        level = arguments?.getInt(NOBLE_LEVEL) ?: 1
    }

    override fun processLogic() {
        val layoutManager = GridLayoutManager(activity, 3)
        initObserve()
        mViewModel.getNobleConfig(level)
    }

    override fun onResume() {
        super.onResume()
        // Requests the config again only on the first resume; later resumes rely on the value
        // already observed.
        if (isFirst) {
            mViewModel.getNobleConfig(level)
            isFirst = false
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_noble_reward


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
