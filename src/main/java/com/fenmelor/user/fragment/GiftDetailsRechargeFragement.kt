/*
 * Shows a paged list of received gift history with pull-to-refresh and load-more. Refresh resets
 * page to 1 and clears the adapter's rows. Load-more advances page only while page is below the
 * last reported pageCount. Both paths call getReceiveGiftHistory with a page size of 20, and the
 * receiveGiftHistoryLiveData observer appends each page or shows the empty view when total is 0.
 * Tapping a row opens that user's profile.
 */
package com.fenmelor.user.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.fenmelor.common.manager.ErrorAndEmptyManager
import com.fenmelor.databinding.FragementRechargeBinding
import com.fenmelor.room.R
import com.fenmelor.user.activity.UserProfileActivity
import com.fenmelor.user.adapter.GiftGivingAdapter
import com.fenmelor.user.viewmodel.RechargeDetailViewModel
import com.lee.module_base.api.bean.user.SendGiftBean
import com.lee.module_base.base.fragment.BaseVMFragment
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class GiftDetailsRechargeFragement : BaseVMFragment<RechargeDetailViewModel, FragementRechargeBinding>() {
    /**
     * Views are looked up from requireView on every access, so they can only be used while the
     * fragment's view exists.
     */
    private val recycler_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recycler_view)
    private val refresh_view: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = requireView().findViewById(R.id.refresh_view)
    private val root: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.root)

    var adapter: GiftGivingAdapter? = null
    var errorView: ErrorAndEmptyManager? = null


    override fun initData(rootView: View) {

    }

    override fun getLayoutId(): Int = R.layout.fragement_recharge

    /**
     * Total pages reported by the last non-empty response; load-more stops once page reaches it.
     */
    var pageCount: Int = 0

    override fun processLogic() {
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun dataObserve() {
        mViewModel.receiveGiftHistoryLiveData.observe(this) {
            refresh_view.finishLoadMore()
            refresh_view.finishRefresh()
            if (it != null) {
                // A total of 0 hides the list and turns off load-more; any other total turns
                // load-more back on and appends the page.
                if (it.total == 0) {
                    errorView?.showEmpty()
                    recycler_view.visibility = View.GONE
                    refresh_view.setEnableLoadMore(false)
                } else {
                    errorView?.hideAll()
                    recycler_view.visibility = View.VISIBLE
                    refresh_view.setEnableLoadMore(true)
                    pageCount = it.pageCount
                    adapter?.data?.addAll(it.list)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initView() {

        // 加载失败页面
        errorView = ErrorAndEmptyManager(root)

        val sendGiftBeans = ArrayList<SendGiftBean>()

        adapter = GiftGivingAdapter(sendGiftBeans, 3)
        val layoutManager = LinearLayoutManager(context)
        recycler_view.layoutManager = layoutManager
        recycler_view.adapter = adapter
        // The observer is registered before autoRefresh so it receives the first response.
        dataObserve()
        refresh_view.setEnableLoadMore(true)
        refresh_view.setEnableRefresh(true)
        refresh_view.autoRefresh()
        refresh_view.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With pageCount 3, for example, load-more asks for pages 2 and 3, and a further
                // pull only shows a toast and stops the spinner.
                if (page < pageCount) {
                    page++
                    loadList(page, false)
                } else {
                    ToastUtils.showLong(ResourceHelper.getString(R.string.msg_no_data))
                    refresh_view.finishLoadMore()
                }
            }
        })


        refresh_view.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadList(page, true)
            }
        })


        adapter?.setOnItemClickListener { adapter, view, position ->

            val userShopsBean = adapter.data[position] as SendGiftBean
            // Opens the profile for the clicked row's userId.
            context?.let { UserProfileActivity.jumpActivity(it, userShopsBean.userId.toString()) }
        }

    }

    var page = 1
    private fun loadList(pageNum: Int, refresh: Boolean) {
        // Refreshing clears the old rows first because each response is appended to the adapter's
        // data.
        if (refresh) {
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
        }
        mViewModel.getReceiveGiftHistory(pageNum, 20)
    }

}
