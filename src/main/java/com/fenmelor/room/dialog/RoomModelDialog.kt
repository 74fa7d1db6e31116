/*
 * Bottom sheet that hosts room-mode pages in a ViewPager2. The fragments SparseArray supplies the
 * pages, and only the PAGE_ROOM_MODE slot is filled, so the pager shows one RoomModeV2Fragment
 * page. initView fills the title text and drawable lists and then sets up the pager. The dialog
 * closes itself when ROOM_MODE_DIALOG_EVENT emits 0.
 */
package com.fenmelor.room.dialog

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenmelor.databinding.DialogRoomModelBinding
import com.fenmelor.room.R
import com.fenmelor.room.fragment.RoomModeV2Fragment
import com.lee.module_base.base.fragment.BaseBindingDialogFragment
import com.lee.module_base.base.fragment.BaseFragment
import com.lee.module_base.utils.ROOM_MODE_DIALOG_EVENT
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ScreenUtil

class RoomModelDialog : BaseBindingDialogFragment<DialogRoomModelBinding>() {

    companion object {
        const val PAGE_GAME_MODE = 1
        const val PAGE_ROOM_MODE = 0
    }

    val mTitleDataList = mutableListOf<String>()
    private val mTitleImgs = mutableListOf<Drawable>()
    /**
     * Keyed by the page constants. createFragment looks fragments up by pager position, so the
     * keys must run from 0 without gaps; with the single entry at 0, getItemCount is 1 and
     * position 0 returns that fragment.
     */
    private val fragments = SparseArray<BaseFragment>().apply {
        put(PAGE_ROOM_MODE, RoomModeV2Fragment.newInstance())
    }

    override fun initObservable() {
        // Observes with viewLifecycleOwner, so the subscription ends when the dialog's view is
        // destroyed.
        ROOM_MODE_DIALOG_EVENT.observe(viewLifecycleOwner) {
            if (it != null && it == 0) {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initTabLayout() {
        mTitleDataList.add(ResourceHelper.getString(R.string.text_room_party_model))
        mTitleImgs.add(ResourceHelper.getDrawable(R.drawable.ic_room_pagetitle_party))
    }

    private fun initVp() {
        // With no pages, the pager is left without an adapter.
        if (fragments.size() == 0) {
            return
        }
        // A ViewPager2's first child is its internal RecyclerView, which is where the overscroll
        // effect is drawn.
        val vp = binding.viewPager.getChildAt(0)
        vp.overScrollMode = View.OVER_SCROLL_NEVER //去掉滑动到边缘的水波纹提示

        // The pager does not save or restore its own state with the view hierarchy.
        binding.viewPager.isSaveEnabled = false

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {

                // Returns the same prebuilt fragment instance for that position instead of
                // creating a new one.
                return fragments[position] as Fragment
            }

            override fun getItemCount(): Int {
                return fragments.size()
            }
        }
    }

    override fun initView() {
        super.initView()
        initTabLayout()
        initVp()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setGravity(Gravity.BOTTOM)
        // Bottom gravity and a 530dp height are applied before super builds the dialog.
        setHeight(ScreenUtil.dp2px(530f))
        return super.onCreateDialog(savedInstanceState)
    }

    override fun getLayoutId() = R.layout.dialog_room_model

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
