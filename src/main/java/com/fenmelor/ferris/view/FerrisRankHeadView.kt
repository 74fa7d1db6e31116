/*
 * Shows the top three ranked users in three FerrisTopView slots and opens a user's profile when a
 * slot is tapped. initView inflates the layout into this view, turns on each slot's level icon and
 * attaches the click handlers. Later, setData fills the slots by list position. Each handler reads
 * the slot's userId at click time, so a tap before setData finds it null and does nothing.
 */
package com.fenmelor.ferris.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fenmelor.R
import com.fenmelor.databinding.ViewFerrisRankHeadBinding
import com.fenmelor.user.activity.UserProfileActivity
import com.lee.module_base.api.bean.ferris.FerrisRankItem
import com.lee.module_base.utils.RxViewUtils

class FerrisRankHeadView : ConstraintLayout {

    private lateinit var binding: ViewFerrisRankHeadBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_ferris_rank_head, this, true)

        binding.firstTopView.setBgVisible(true)
        binding.secondTopView.setBgVisible(true)
        binding.thirdTopView.setBgVisible(true)

        RxViewUtils.setOnClickListeners(binding.firstTopView, {
            val userId = binding.firstTopView.userId
            if (userId != null)
                UserProfileActivity.jumpActivity(context,userId)
        }, 0)
        RxViewUtils.setOnClickListeners(binding.secondTopView, {
            val userId = binding.secondTopView.userId
            if (userId != null)
                UserProfileActivity.jumpActivity(context,userId)
        }, 0)
        RxViewUtils.setOnClickListeners(binding.thirdTopView, {
            val userId = binding.thirdTopView.userId
            if (userId != null)
                UserProfileActivity.jumpActivity(context,userId)
        }, 0)
    }

    fun setData(list: List<FerrisRankItem>) {
        // Index 0 goes to the first slot, index 1 to the second, and every later index to the
        // third. With five items, the third slot ends up showing the item at index 4. Slots with
        // no matching item keep the visibility their layout gives them, and an empty list changes
        // nothing.
        list.forEachIndexed { i, rankData ->
            when (i) {
                0 -> {
                    binding.firstTopView.apply {
                        visibility = View.VISIBLE
                        setRankData(i, rankData)
                    }
                }
                1 -> {
                    binding.secondTopView.apply {
                        visibility = View.VISIBLE
                        setRankData(i, rankData)
                    }
                }
                else -> {
                    binding.thirdTopView.apply {
                        visibility = View.VISIBLE
                        setRankData(i, rankData)
                    }
                }
            }
        }
    }
}
