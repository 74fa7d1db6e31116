package com.fenmelor.user.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import refresh.RefreshLayout
import com.fenmelor.common.manager.ErrorAndEmptyManager
import com.fenmelor.databinding.FragementRechargeBinding
import com.fenmelor.R.id
import com.fenmelor.room.R
import com.fenmelor.user.adapter.RechargeDetailAdapter
import com.fenmelor.user.viewmodel.RechargeDetailViewModel
import com.lee.module_base.api.bean.user.RechargeBean
import com.lee.module_base.base.fragment.BaseVMFragment
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import listener.OnLoadMoreListener
import listener.OnRefreshListener

class RechargeFragement : BaseVMFragment<RechargeDetailViewModel, FragementRechargeBinding>() {

    /**
     * pageCount stays 0 until the first response. Until then, load-more takes the no-data branch.
     */
    var pageCount = 0
    var page = 1
    var errorView: ErrorAndEmptyManager? = null
    var adapter: RechargeDetailAdapter? = null
    private fun dataObserve() {
        mViewModel.rechargeDetailLiveData.observe(this, Observer {
            // These run on every response, whether it came from refresh or load-more.
            requireView().findViewById<SmartRefreshLayout>(id.refresh_view).e()
            requireView().findViewById<SmartRefreshLayout>(id.refresh_view).v()
            if (it != null) {
                val list = it
                // A total of 0 shows the empty view and hides the list.
                if (list.total == 0) {
                    errorView?.showEmpty()
                    requireView().findViewById<RecyclerView>(id.recycler_view).visibility = View.GONE
                    requireView().findViewById<SmartRefreshLayout>(id.refresh_view).c(false)
                } else {

                    errorView?.hideAll()
                    requireView().findViewById<RecyclerView>(id.recycler_view).visibility = View.VISIBLE
                    pageCount = list.pageCount
                    // Rows are appended here. Refresh empties the list earlier, in loadList,
                    // before the request is sent.
                    adapter?.data?.addAll(list.list)
                    adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    private fun initView() {
        dataObserve()
        // The observer uses errorView with ?., so a response arriving before this line is still
        // handled.
        errorView = ErrorAndEmptyManager(requireView().findViewById<ConstraintLayout>(id.root))
        val mData = ArrayList<RechargeBean>()
        adapter = RechargeDetailAdapter(mData, 1)
        val linearLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(id.recycler_view).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(id.recycler_view).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(id.refresh_view).c(true);
        requireView().findViewById<SmartRefreshLayout>(id.refresh_view).G(true);
        requireView().findViewById<SmartRefreshLayout>(id.refresh_view).p()

        requireView().findViewById<SmartRefreshLayout>(id.refresh_view).I(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is 1-based. With pageCount 3, requests stop after page 3 and the no-data
                // toast shows instead.
                if (page < pageCount) {
                    page++
                    loadList(page, false)
                } else {
                    ToastUtils.showLong(ResourceHelper.getString(R.string.msg_no_data))
                    requireView().findViewById<SmartRefreshLayout>(id.refresh_view).e()
                }
            }
        })
        requireView().findViewById<SmartRefreshLayout>(id.refresh_view).J(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1;
                loadList(page, true)
            }
        })


    }

    private fun loadList(
        pageNo: Int,
        refresh1: Boolean,
    ) {
        // The list is cleared as soon as refresh starts, so the old rows are gone before the new
        // response arrives.
        if (refresh1) {
            adapter?.data?.clear()
        }
        // Pages are requested 20 rows at a time.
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
