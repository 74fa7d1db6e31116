/*
 * Shows a bottom sheet of restricted anchors that loads page by page through the view model, with
 * pull-to-refresh and load-more driven by the refresh layout. The caller sets `from` through
 * showDialog before the dialog is shown, and `from` picks the title. The caller may also register
 * a MyDialogListener to hear the remaining count after each removal. initData builds the adapter,
 * and registerObserver then hooks the three LiveData streams and sends the first request. Each
 * stream dismisses the loading dialog when it fires.
 */
package com.fenmelor.room.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.fenmelor.databinding.DialogAnchorRestrictionsBinding
import com.fenmelor.home.dialog.BaseBindingDialogFragment
import com.fenmelor.room.R
import com.fenmelor.room.adapter.AnchorRestrictionsAdapter
import com.fenmelor.room.viewmodel.SettingsHostInteractionViewModel
import com.fenmelor.user.activity.UserProfileActivity
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.login.UserBean
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.view.LoadingDialog
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class AnchorRestrictionsDialog : BaseBindingDialogFragment<SettingsHostInteractionViewModel, DialogAnchorRestrictionsBinding>(),
    OnRefreshLoadMoreListener {


    private lateinit var mAdapter: AnchorRestrictionsAdapter
    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh and advances only when a
     * response reports more pages.
     */
    private var page = 1
    /**
     * 0 selects the invitations title and any other value selects the PK title; initTitle reads it
     * in initData, so it must be set before show.
     */
    private var from = 0
    private fun initTitle() {
        binding.titleText.text = if (from == 0) ResourceHelper.getString(R.string.host_not_accept_invitations_today) else ResourceHelper.getString(R.string.host_no_longer_conducts_pk)
    }

    private fun registerObserver() {
        mViewModel.blackAnchorsLiveData.observe(this) {
            LoadingDialog.getInstance(context).dismiss()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            it?.let {
                // The first page replaces the whole list; later pages are appended to it.
                if (it.page <= 1) {
                    mAdapter.setNewData(it.list)
                } else {
                    it.list?.let { list -> mAdapter.addData(list) }
                }
                // For example, page 2 of pageCount 3 makes the next request ask for page 3, while
                // page 3 of 3 leaves page unchanged and switches load-more off, so the last page
                // is not requested again.
                if (it.page < it.pageCount) {
                    page += 1
                }
                binding.refreshLayout.setEnableLoadMore(it.page < it.pageCount)
            }
        }
        mViewModel.removeAnchorLiveData.observe(this) {
            LoadingDialog.getInstance(context).dismiss()
            // Removes the row by the emitted value, then reports the list's new size to the
            // listener if one is set.
            mAdapter.remove(it)
            listener?.onPkBlackCount(mAdapter.data.size)
        }
        mViewModel.errorLiveData.observe(this) {
            LoadingDialog.getInstance(context).dismiss()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // The loading dialog covers only this first request; refresh and load-more show the
        // refresh layout's own indicators instead.
        LoadingDialog.getInstance(context).show()
        mViewModel.getUserBlackAnchors(page)
    }

    /**
     * Receives the number of rows left in the adapter after each removal.
     */
    interface MyDialogListener {
        fun onPkBlackCount(count: Int)
    }


    override fun initData() {
        initTitle()
        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        // The adapter starts with no data, and the first page arrives through
        // blackAnchorsLiveData.
        mAdapter = AnchorRestrictionsAdapter(R.layout.item_anchor_restrictions, null).apply {
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as UserBean
                when (view.id) {
                    R.id.userHeadImage -> {
                        UserProfileActivity.jumpActivity(requireContext(), item.userId.toString())
                    }
                    R.id.removeText -> {
                        LoadingDialog.getInstance(context).show()
                        mViewModel.removeBlackAnchor(item.userId, position)
                    }
                }
            }
            setEmptyView(EmptyView(context, R.string.i_have_bottom_line))
        }
        binding.recyclerView.setAdapter(mAdapter)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this@AnchorRestrictionsDialog)
        registerObserver()
    }

    override fun getHeight(): Int {
        return ScreenUtil.getDialogHeight(180f)
    }

    override fun initViews(view: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_anchor_restrictions
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.getUserBlackAnchors(page)
    }

    private var listener: MyDialogListener? = null
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Load-more is re-enabled because reaching the last page in the previous load switched it
        // off.
        binding.refreshLayout.setEnableLoadMore(true)
        mViewModel.getUserBlackAnchors(page)
    }

    fun setListener(listener: MyDialogListener?) {
        this.listener = listener
    }

    /**
     * `from` is stored before show so that initTitle sees it when initData runs.
     */
    fun showDialog(manager: FragmentManager, tag: String, from: Int) {
        this.from = from
        show(manager, tag)
    }
}
