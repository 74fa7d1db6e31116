/*
 * Shows the noble privileges as a four-column grid and opens a detail dialog when a cell is
 * tapped. On the first resume it asks the view model for all rights. When they arrive it stores
 * them and requests the config for the current level. When the config arrives the adapter gets the
 * level, rights and config together. The dialog is built from the stored config plus the tapped
 * item's detail text, so it does nothing until the config has loaded.
 */
package com.fenmelor.user.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fenmelor.R
import com.fenmelor.databinding.FragmentNobleInfoBinding
import com.fenmelor.user.adapter.NobleLevelAdapter
import com.fenmelor.user.view.NobleRewardNewDialog
import com.fenmelor.user.viewmodel.NobleInfoViewModel
import com.lee.module_base.api.bean.user.NoblePowerBean
import com.lee.module_base.api.bean.user.NoblePowersConfigBean
import com.lee.module_base.base.fragment.BaseVMFragment
import com.lee.module_base.utils.showAllowingStateLoss

class NobleInfoFragment : BaseVMFragment<NobleInfoViewModel, FragmentNobleInfoBinding>() {

    companion object {
        const val NOBLE_LEVEL = "NOBLE_LEVEL"
        fun newInstance(
            level: Int
        ): NobleInfoFragment {
            return NobleInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt(NOBLE_LEVEL, level)
                }
            }
        }
    }

    /**
     * Held between the two observers: set when the rights list arrives and passed to the adapter
     * once the config follows.
     */
    private var nobelPowerBeans:List<NoblePowerBean>? = null
    private var nobleConfigs : NoblePowersConfigBean?=null
    private var level = 1
    private val nobleLevelAdapter = NobleLevelAdapter(R.layout.item_noble_power)

    override fun getLayoutId(): Int = R.layout.fragment_noble_info
    override fun initData(rootView: View) {
        arguments?.apply {
            level = getInt(NOBLE_LEVEL)
        }
    }

    /**
     * Limits the rights request to the first resume of this instance; unlike NobleFragmentNew it
     * is never reset.
     */
    private var isFirst = true
    override fun onResume() {
        super.onResume()
        if(isFirst){
            mViewModel.getNobleAllRights()
            isFirst = false
        }
    }

    override fun processLogic() {
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 4)
        binding.recyclerView.adapter = nobleLevelAdapter.apply {
            setOnItemClickListener { _, _, position ->
                showPowersDialog(position)
            }
        }
        initObserve()
    }

    private fun initObserve(){
        mViewModel.nobelPowerBeansLiveData.observe(this) {
            nobelPowerBeans = it
            // The config is fetched only after the rights list lands, so updateData never runs
            // with the list still unloaded.
            mViewModel.getNobleConfig(level)
        }
        mViewModel.nobleConfig.observe(this) {
            nobleConfigs = it
            nobleLevelAdapter.updateData(level,nobelPowerBeans,nobleConfigs)
        }
    }

    private fun showPowersDialog(position: Int){
        // Taps before the config arrives are ignored, which also keeps the later !! reads from
        // throwing.
        if(nobleConfigs == null){
            return
        }
        NobleRewardNewDialog().apply {
            arguments = Bundle().apply {
                putInt("CLICK_POSITION",position)
                putInt("CURRENT_LEVEL",level)

                putInt("GOLD_COIN_DAY",nobleConfigs!!.goldCoinDay)
                putInt("LOCK_ROOM_PRICE",nobleConfigs!!.lockRoomPrice)
                putInt("FREE_KICK_COUNT",nobleConfigs!!.freeKickingCount)
                // The detail text comes from the adapter's current data at the tapped position, so
                // the position must index the list that updateData produced.
                putString("DETAIL_STR",nobleLevelAdapter.data[position].detail)
            }
        }.showAllowingStateLoss(childFragmentManager, "NobleRewardNewDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
