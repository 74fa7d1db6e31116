/*
 * Shows a paged recharge history list with pull-to-refresh and load-more. A refresh resets the
 * page to 1 and clears the rows, and a load-more advances the page only while it is below the last
 * known pageCount. Each request asks the view model for the current page with a size of 20. The
 * observer ends both spinners, then either shows the empty state or appends the rows and stores
 * pageCount. Views are looked up through requireView() each time, so this code needs the
 * fragment's view to exist.
 */
package com.fenmelor.user.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.fenmelor.common.manager.ErrorAndEmptyManager
import com.fenmelor.databinding.FragementRechargeBinding
import com.fenmelor.room.R
import com.fenmelor.user.adapter.RechargeDetailAdapter
import com.fenmelor.user.viewmodel.RechargeDetailViewModel
import com.lee.module_base.api.bean.user.RechargeBean
import com.lee.module_base.base.fragment.BaseVMFragment
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RechargeFragement : BaseVMFragment<RechargeDetailViewModel, FragementRechargeBinding>() {

    /**
     * Total pages from the latest response; it stays 0 until a result arrives, so a load-more
     * before then only shows the no-data toast.
     */
    var pageCount = 0
    /**
     * The 1-based page most recently requested.
     */
    var page = 1
    var errorView: ErrorAndEmptyManager? = null
    var adapter: RechargeDetailAdapter? = null
    private fun dataObserve() {
        mViewModel.rechargeDetailLiveData.observe(this, Observer {
            // Both spinners are finished on every result, because the observer does not track
            // which kind of request it answers.
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).finishRefresh()
            if (it != null) {
                val list = it
                // A total of 0 hides the list and disables load-more, and a nonzero total shows
                // the list and enables load-more again.
                if (list.total == 0) {
                    errorView?.showEmpty()
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).setEnableLoadMore(false)
                } else {

                    errorView?.hideAll()
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).setEnableLoadMore(true)
                    pageCount = list.pageCount
                    // Rows are always appended, never replaced, so a refresh depends on loadList
                    // having cleared the data before its request.
                    adapter?.data?.addAll(list.list)
                    adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    private fun initView() {
        // The observer is registered before autoRefresh below starts the first request.
        dataObserve()
        errorView = ErrorAndEmptyManager(requireView().findViewById<ConstraintLayout>(R.id.root))
        val mData = ArrayList<RechargeBean>()
        // mData becomes the adapter's backing list, and changes to it are followed by
        // notifyDataSetChanged.
        adapter = RechargeDetailAdapter(mData, 1)
        val linearLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).setEnableLoadMore(true);
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).setEnableRefresh(true);
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).autoRefresh()

        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With pageCount 3, pages 2 and 3 load, and the next attempt shows the toast
                // instead.
                if (page < pageCount) {
                    page++
                    loadList(page, false)
                } else {
                    ToastUtils.showLong(ResourceHelper.getString(R.string.msg_no_data))
                    // No request is made here, so the spinner has to be finished directly because
                    // no result will arrive to finish it.
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).finishLoadMore()
                }
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resets the counter so that the next load-more continues from page 2.
                page = 1;
                loadList(page, true)
            }
        })


    }

    private fun loadList(
        pageNo: Int,
        refresh1: Boolean,
    ) {
        // Clearing before the request means the page-1 result replaces the old rows instead of
        // adding to them.
        if (refresh1) {
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
        }
        // The first argument is fixed at 1 and the page size at 20.
        mViewModel.getBalanceHistory(1, pageNo, 20)
    }

    override fun processLogic() {
        initView()
    }

    override fun initData(rootView: View) {
    }

    override fun getLayoutId(): Int = R.layout.fragement_recharge

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
