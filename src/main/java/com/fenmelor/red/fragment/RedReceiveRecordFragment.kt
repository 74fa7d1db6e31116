/*
 * Shows who received a red packet as a paged list beneath a header that summarizes the packet.
 * processLogic connects pull-to-refresh and load-more to the view model, observes recordEvent, and
 * then starts an automatic refresh. A page-1 result fills the header and replaces the list. Later
 * pages are appended until a short or empty page turns off loading.
 */
package com.fenmelor.red.fragment

import android.view.View
import com.fenmelor.databinding.FragmentRedReceiveRecordBinding
import com.fenmelor.red.adapter.RedPacketReceiveRecordAdapter
import com.fenmelor.red.viewmodel.RedReceiveRecordViewModel
import com.fenmelor.room.R
import com.fenmelor.user.activity.UserProfileActivity
import com.lee.module_base.api.bean.RedPacketRecordItem
import com.lee.module_base.base.fragment.BaseVMFragment
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper

class RedReceiveRecordFragment : BaseVMFragment<RedReceiveRecordViewModel, FragmentRedReceiveRecordBinding>() {

    companion object {
        fun newInstance() = RedReceiveRecordFragment()
    }

    private val adapter : RedPacketReceiveRecordAdapter by lazy {
        RedPacketReceiveRecordAdapter()
    }

    override fun getLayoutId(): Int = R.layout.fragment_red_receive_record

    override fun initData(rootView: View) {

    }

    override fun processLogic() {
        // A child-view tap in a row opens the profile of that row's sender; rows without a sender,
        // or taps while detached, do nothing.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            (adapter.getItem(position) as? RedPacketRecordItem)?.let {
                if (context != null) {
                    it.sender?.let { sender->
                        UserProfileActivity.jumpActivity(requireContext(), sender.toString())
                    }
                }
            }
        }
        binding.recordList.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.refreshRecord()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            mViewModel.loadMoreRecord()
        }
        initObserve()
        // Runs after initObserve so the first page's result reaches the observer.
        binding.refreshLayout.autoRefresh()
    }

    private fun initObserve() {
        mViewModel.recordEvent.observe(this) {
            // A null result stops the refresh spinner, and also the load-more spinner when rows
            // are already shown, so neither keeps spinning.
            if (it == null) {
                if (adapter.data == null || adapter.data.isEmpty()) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            } else if (it.pageNo == 1) {
                // The first page carries the header summary: avatar, receive line, gold, count and
                // luck value.
                ImageUtil.displayStaticImage(context, binding.avatarImage, UrlManager.getRealHeadPath(it.headPicUrl))
                binding.timeText.text = ResourceHelper.format(ResourceHelper.getString(R.string.read_packet_receive_amount), it.nickName)
                binding.titleText.text = it.redPacketGold.toString()
                binding.amountText.text = it.redPacketCount.toString()
                binding.nameText.text = it.luckCont.toString()
                adapter.setNewData(it.list)
                binding.refreshLayout.finishRefresh()
                // a page shorter than 20 records is the last one
                binding.refreshLayout.setEnableLoadMore(it.list.size >= 20)
            } else {
                // Later page: an empty page turns off loading, and a short one (e.g. 12 of 20) is
                // appended and also turns off loading.
                if (it.list.isNullOrEmpty()) {
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    if (it.list.size < 20) {
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                    adapter.addData(it.list)
                }
                // Load-more is ended for every later page, whether or not it added rows.
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

}
