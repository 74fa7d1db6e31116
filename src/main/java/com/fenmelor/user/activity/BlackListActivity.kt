/*
 * Shows a paged blacklist with pull-to-refresh and lets the user remove one selected entry.
 * Refresh resets pageNumber to 1, and load-more increments it before calling getBlackList. A
 * single blackListLiveData observer then uses pageNumber to replace or append rows, and on failure
 * it rolls the page back. The adapter reports selection through onCheckChange, the toolbar menu
 * deletes checkedItem, and deleteBlackLiveData removes the row and clears the selection.
 */
package com.fenmelor.user.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.common.manager.ErrorAndEmptyManager
import com.fenmelor.databinding.ActivityBlackListBinding
import com.fenmelor.room.R
import com.fenmelor.user.adapter.BlackListAdapter
import com.fenmelor.user.viewmodel.UserProfileViewModel
import com.lee.module_base.base.activity.BaseVMActivity

class BlackListActivity : BaseVMActivity<UserProfileViewModel, ActivityBlackListBinding>(),
    BlackListAdapter.OnCheckChangeListener {
    /**
     * These getters call findViewById on every access rather than caching the views.
     */
    private val rv_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_list)
    private val srl_refresh: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(R.id.srl_refresh)
    private val toolbar: com.lee.module_base.base.custom.BaseToolBar get() = findViewById(R.id.toolbar)

    val adapter = BlackListAdapter(arrayListOf(), this)
    var errorView: ErrorAndEmptyManager? = null
    /**
     * Holds the last page requested, which the listeners and the observer share, so each result is
     * read against the most recent request.
     */
    private var pageNumber = 1
    override fun getLayoutId(): Int {
        return R.layout.activity_black_list
    }

    override fun initData(bundle: Bundle?) {

    }

    private fun initView() {
        errorView = ErrorAndEmptyManager(this)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = adapter
        toolbar.setBackIcon(R.drawable.icon_title_bar_back)
        toolbar.setTitle(getString(R.string.blacklist))
        toolbar.setMenu(getString(R.string.remove)) {
            val checkedItem = adapter.checkedItem
            // Nothing happens if no row is selected or the selected item has no userId.
            checkedItem?.userId?.let { mViewModel.deleteBlack(it) }
        }
        srl_refresh.setOnRefreshListener {
            pageNumber = 1
            mViewModel.getBlackList(pageNumber)
        }
        srl_refresh.setOnLoadMoreListener {
            // The prefix increment stores the new page before the request, so after page 1 this
            // asks for page 2 and pageNumber becomes 2.
            mViewModel.getBlackList(++pageNumber)
        }
    }

    private fun setMenuColor() {
        toolbar.setMenuColor(if (adapter.checkedPosition != null) R.color.text_blue else R.color.text_black_light)
    }

    override fun processLogic() {
        initView()
        // This triggers the refresh listener, so initView must already have set it; that listener
        // loads page 1.
        srl_refresh.autoRefresh()
        mViewModel.blackListLiveData.observe(this) { bean ->
            if (bean != null) {
                val list = bean.list
                if (!list.isNullOrEmpty()) {
                    // Page 1 replaces the rows and later pages append, so page 2's rows follow the
                    // first page's rows.
                    if (pageNumber == 1) {
                        adapter.data.clear()
                    }
                    adapter.data.addAll(list)
                    srl_refresh.finishLoadMore()
                    srl_refresh.finishRefresh()
                    adapter.notifyDataSetChanged()
                } else {
                    // An empty first page shows the empty view, while an empty later page only
                    // ends load-more with no more data.
                    if (pageNumber == 1) {
                        errorView?.showEmpty()
                    }
                    srl_refresh.finishRefresh()
                    srl_refresh.finishLoadMoreWithNoMoreData()
                }
            } else {
                if (pageNumber == 1) {
                    errorView?.showError()
                } else {
                    // A failed load-more rolls the page back, so if page 3 fails, pageNumber
                    // returns to 2 and the next swipe requests 3 again.
                    pageNumber--
                }
                srl_refresh.finishLoadMore(false)
                srl_refresh.finishRefresh(false)
            }
        }
        mViewModel.deleteBlackLiveData.observe(this) {
            if (it) {
                // The row is removed at the adapter's recorded position, and clearing the
                // selection turns the menu back to the inactive colour; a false result keeps the
                // selection.
                adapter.checkedPosition?.let { it1 -> adapter.remove(it1) }
                adapter.checkedPosition = null
                adapter.checkedItem = null
                setMenuColor()
            }
        }
    }

    override fun onCheckChange() {
        setMenuColor()
    }
}
