/*
 * Shows the records of red packets a user has sent, as a paged list with pull-to-refresh and
 * load-more. processLogic wires the row click handler, points the refresh and load-more listeners
 * at the view model and registers the record observer. It then starts a refresh that loads the
 * first page. A page numbered 1 fills the header (avatar, nickname, gold total, packet count) and
 * replaces the rows, while later pages append rows. A page size of 20 decides whether load-more
 * stays enabled.
 */
package com.fenmelor.red.fragment

import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import com.fenmelor.databinding.FragmentRedSendRecordBinding
import com.fenmelor.red.adapter.RedPacketSendRecordAdapter
import com.fenmelor.red.viewmodel.RedSendRecordViewModel
import com.fenmelor.room.R
import com.fenmelor.user.activity.UserProfileActivity
import com.lee.module_base.api.bean.RedPacketRecordItem
import com.lee.module_base.base.fragment.BaseVMFragment
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper

class RedSendRecordFragment : BaseVMFragment<RedSendRecordViewModel, FragmentRedSendRecordBinding>() {
    /**
     * Lazy, so it is built on first use in processLogic; the click handler and the observer share
     * this one instance.
     */
    private val adapter: RedPacketSendRecordAdapter by lazy { RedPacketSendRecordAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_red_send_record

    override fun initData(rootView: View) {}

    override fun processLogic() {

        // Tapping a child view opens the profile of that row's sender. Rows that are not
        // RedPacketRecordItem, or that have no sender, do nothing, and nothing opens while the
        // fragment has no context.
        adapter.setOnItemChildClickListener { quickAdapter, _, position ->
            (quickAdapter.getItem(position) as? RedPacketRecordItem)?.apply {
                sender?.let { senderId ->
                    context?.apply { UserProfileActivity.jumpActivity(requireContext(), senderId.toString()) }
                }
            }
        }

        binding.rv.adapter = adapter

        // Load-more starts enabled and the observer adjusts it from the size of each page.
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {

            mViewModel.refreshRecord()

        }
        binding.refreshLayout.setOnLoadMoreListener {

            mViewModel.loadMoreRecord()

        }

        // The observer is registered before autoRefresh, so the first page that autoRefresh
        // requests is not missed.
        initObserve()

        // This fires the refresh listener above, which calls refreshRecord.
        binding.refreshLayout.autoRefresh()


    }

    /**
     * A null record means no page arrived. With no rows yet, it makes the same v() call as a
     * loaded first page. Otherwise it finishes both indicators.
     */
    private fun initObserve() {
        mViewModel.recordEvent.observe(this, Observer {
            if (it == null) {
                if (adapter.data.isNullOrEmpty()) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                return@Observer
            }
            // Page 1 is treated as a refresh: the header is rebuilt and the rows are replaced
            // rather than appended.
            if (it.pageNo == 1) {
                ImageUtil.displayStaticImage(context, binding.ivHead, UrlManager.getRealHeadPath(it.headPicUrl))
                binding.tvSendAmount.text = ResourceHelper.format(
                    ResourceHelper.getString(R.string.read_packet_send_amount),
                    it.nickName
                )
                binding.tvRedPacketGold.text = it.redPacketGold.toString()
                binding.tvSendTotal.text = Html.fromHtml(
                    ResourceHelper.getString(
                        R.string.read_packet_send_total,
                        it.redPacketCount.toString()
                    )
                )
                adapter.setUserInfo(it.nickName, it.headPicUrl)
                adapter.setNewData(it.list)
                binding.refreshLayout.finishRefresh()
                // Fewer than 20 rows marks the last page. For example, 20 rows keep load-more on
                // and 12 rows turn it off.
                binding.refreshLayout.setEnableLoadMore(it.list.size >= 20)
            } else {
                // An empty later page adds nothing and stops further load-more.
                if (it.list.isNullOrEmpty()) {
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    // For example, a page of 7 rows is appended and then load-more is switched
                    // off.
                    if (it.list.size < 20) binding.refreshLayout.setEnableLoadMore(false)
                    adapter.addData(it.list)
                }
                // Runs on every later-page branch, so the load-more indicator always stops.
                binding.refreshLayout.finishLoadMore()
            }
        })

    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): RedSendRecordFragment {
            return RedSendRecordFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
