/*
 * Shows the user's gift-sending history as a paged list that refreshes and loads more by pull
 * gestures. Once processLogic runs, initView builds the error/empty manager and adapter,
 * subscribes to the view model, and starts an automatic refresh. Refresh resets the page to 1 and
 * clears the list, and load-more bumps the page; both call getSendGiftHistory. The single LiveData
 * observer ends both spinners and then shows an empty state or appends the returned rows, so it
 * must be attached before the first request's result arrives.
 */
package com.fenmelor.user.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.R
import com.fenmelor.common.manager.ErrorAndEmptyManager
import com.fenmelor.databinding.FragementRechargeBinding
import com.fenmelor.user.adapter.GiftGivingAdapter
import com.fenmelor.user.viewmodel.RechargeDetailViewModel
import com.lee.module_base.base.fragment.BaseVMFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class GiftGivingRechargeFragement:
    BaseVMFragment<RechargeDetailViewModel, FragementRechargeBinding>() {

    var errorView: ErrorAndEmptyManager? = null

    /**
     * Next page to request; the refresh listener resets it to 1 and the load-more listener
     * increments it before each call.
     */
    var page: Int = 1
    var adapter: GiftGivingAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragement_recharge
    }

    override fun initData(rootView: View) {
    }


    private fun initView() {
        // Views are looked up through requireView, so this must run only after the fragment's view
        // exists, which is why it is called from processLogic.
        errorView = ErrorAndEmptyManager(requireView().findViewById<ConstraintLayout>(R.id.root))
        adapter = GiftGivingAdapter(ArrayList(), 2)
        val linearLayoutManager: LinearLayoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // The observer is attached before autoRefresh so the first result is not missed.
        dataObserve()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).setEnableScrollContentWhenLoaded(true)

        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).autoRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).setOnLoadMoreListener {
            page++
            loadList(page, false)
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).setOnRefreshListener {
            page = 1
            loadList(page, true)
        }

    }

    /**
     * Refresh empties the list first, so the observer's addAll rebuilds it from page 1 instead of
     * appending duplicates.
     */
    private fun loadList(page: Int, isRefresh: Boolean) {
        if (isRefresh) {
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
        }
        mViewModel.getSendGiftHistory(page, 20)
    }

    private fun dataObserve() {
        mViewModel.sendGiftHistoryLiveData.observe(this) {
            // Both finish calls run on every result, because the observer cannot tell whether a
            // refresh or a load-more produced it.
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).finishRefresh()
            if (it != null) {
                // A total of 0 hides the list and disables load-more, so no further pages are
                // requested until a refresh returns rows.
                if (it.total == 0) {
                    errorView?.showEmpty()
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).setEnableLoadMore(false)
                } else {
                    errorView?.hideAll()
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).setEnableLoadMore(true)
                    // Rows are appended, not replaced: after pages 1 and 2 the adapter holds both,
                    // relying on loadList having cleared it on refresh.
                    adapter?.data?.addAll(it.list)
                    adapter?.notifyDataSetChanged()
                }
            }

        }
    }

    override fun processLogic() {
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
