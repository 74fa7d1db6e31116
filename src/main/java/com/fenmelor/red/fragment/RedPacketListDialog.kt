/*
 * Shows the room's red packets as a centred dialog with a paged carousel. initView wires the close
 * and detail clicks and builds the ViewPager2, whose adapter reads redPacketList lazily. It then
 * observes the view model's list event and the shared dismiss event before requesting the list, so
 * the result arrives with observers in place. A non-empty emission replaces the list contents and
 * refreshes the pager, while an empty or null one shows the placeholder views instead.
 */
package com.fenmelor.red.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.fenmelor.databinding.DialogRedPacketListBinding
import com.fenmelor.red.activity.RedPacketDetailActivity
import com.fenmelor.red.viewmodel.RedPacketListViewModel
import com.fenmelor.room.R
import com.fenmelor.widget.Vp2ScalePageTransformer
import com.lee.module_base.api.bean.RedPacketInfoBean
import com.lee.module_base.base.fragment.BaseVMDialogFragment
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ScreenUtil
import com.jeremyliao.liveeventbus.LiveEventBus

class RedPacketListDialog : BaseVMDialogFragment<DialogRedPacketListBinding, RedPacketListViewModel>() {
    /**
     * Owned by this dialog and read by the pager adapter. It stays null until the first non-empty
     * list, so the pager reports zero pages until then.
     */
    var redPacketList: MutableList<RedPacketInfoBean>? = null

    override fun initView() {
        super.initView()
        RxViewUtils.setOnClickListeners(binding.rightImage) {

            dismissAllowingStateLoss()
        }
        RxViewUtils.setOnClickListeners(binding.contentText) {
            // Opens the detail page for the packet id stored under the room_red_packet_last
            // preference key.
            val packetId = SPUtils.getInstance().getLong("room_red_packet_last")
            RedPacketDetailActivity.jumpActivity(it.context, packetId)
        }
        initVp()
        dismissRedPacketListDialogEvent.observe(this) {
            dismissAllowingStateLoss()
        }
        viewModel.roomRedPacketListEvent.observe(this) {
            if (it.isNullOrEmpty()) {
                binding.leftImage.visibility = VISIBLE
                binding.contentText.visibility = VISIBLE
                binding.titleText.visibility = VISIBLE
                // INVISIBLE rather than GONE, so the pager keeps its space in the layout.
                binding.pager.visibility = View.INVISIBLE
            } else {
                binding.titleText.visibility = GONE
                binding.leftImage.visibility = GONE
                binding.pager.visibility = VISIBLE
                if (redPacketList==null){
                    redPacketList = arrayListOf()
                }
                // Contents are replaced in place, so the adapter, which holds no copy, sees the
                // new list on notifyDataSetChanged.
                redPacketList?.clear()
                redPacketList?.addAll(it)
                binding.pager.adapter?.notifyDataSetChanged()
            }
        }
        viewModel.getRedPackList()
    }



    private fun initVp() {
        val pager = binding.pager
        // The first child of ViewPager2 is its internal RecyclerView. Padding of 28dp on each side
        // with clipToPadding off lets neighbouring pages show at the edges.
        val pagerChild = pager.getChildAt(0) as RecyclerView?
        if (pagerChild != null) {
            val padding = ScreenUtil.dp2px(28f)
            pagerChild.setPaddingRelative(padding, 0, padding, 0)
            pagerChild.clipToPadding = false
            // 不弹拉
            pagerChild.overScrollMode = View.OVER_SCROLL_NEVER
        }
        val compositeTransformer = CompositePageTransformer()
        // Transformers run in the order added: a 20 px margin between pages first, then the
        // scaling transformer.
        compositeTransformer.addTransformer(MarginPageTransformer(20))
        compositeTransformer.addTransformer(Vp2ScalePageTransformer())
        pager.setPageTransformer(compositeTransformer)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = RedPacketListItemFragment.newInstance(redPacketList?.get(position))
            override fun getItemCount(): Int = redPacketList?.size ?: 0
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setGravity(Gravity.CENTER)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun getLayoutId() = R.layout.dialog_red_packet_list

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object{
        /**
         * A process-wide bus channel: posting any Boolean to this key dismisses every dialog
         * instance currently observing it.
         */
        val dismissRedPacketListDialogEvent = LiveEventBus.get<Boolean>("DISMISS_RED_PACKET_LIST_DIALOG_EVENT")
    }
}
