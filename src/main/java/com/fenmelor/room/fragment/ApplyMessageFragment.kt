/*
 * Shows the paged list of users applying to go on mic, with pull-to-refresh and load-more driven
 * by ApplyTieLineViewModel. The view model's LiveData results fill or extend the adapter, and page
 * advances after each non-null page. Tapping a row's invite area lets the host or an admin approve
 * the applicant; otherwise it lets users cancel their own application. Results of those actions
 * come back through allowApplyLiveData, which shows toasts and removes the affected row.
 */
package com.fenmelor.room.fragment

import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.fenmelor.databinding.FragmentApplyMessageBinding
import com.fenmelor.room.R
import com.fenmelor.room.adapter.ApplyTieLineAdapter
import com.fenmelor.room.viewmodel.ApplyTieLineViewModel
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.room.RoomUsersBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.fragment.BaseVMFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 上麦申请列表
 */
class ApplyMessageFragment : BaseVMFragment<ApplyTieLineViewModel, FragmentApplyMessageBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Holds the next page to request. Example: a refresh sets it to 1, and a non-null result bumps
     * it to 2. A load-more then asks for page 2, and another non-null result makes it 3.
     */
    private var page: Int = 1
    private lateinit var mAdapter: ApplyTieLineAdapter

    companion object {
        fun newInstance(): ApplyMessageFragment {
            return ApplyMessageFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_apply_message
    }

    override fun initData(view: View?) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun processLogic() {
        mAdapter = ApplyTieLineAdapter(false)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as RoomUsersBean

            when (view.id) {
                // The avatar area opens the profile route for that row's user.
                R.id.avatLL -> {
                    DidoRouter.getInstance().build("user_profile")
                        .withString("userId", "${bean.userId}")
                        .navigation(context)
                }
                R.id.inviteContainer -> {
                    // The host/admin check comes first, so a host or admin tapping their own row
                    // approves it rather than cancelling it.
                    if (AudioRoomManager.getInstance().isHost || AudioRoomManager.getInstance().isAdmin) {
                        // The row position is passed along; the allowApplyLiveData observer later
                        // removes rows by the pos it reports.
                        mViewModel.agreeUpMic(bean.userId, position)
                        // The report gets 1 when the user is host and 2 when the user is an admin.
                        ReportUtils.report(ReportBean.liveTieLine("DataSta_Click_VideoRCRatify", if (AudioRoomManager.getInstance().isHost) 1 else 2))
                    } else if (KtUtils.isMe(bean.userId.toString())) {
                        mViewModel.cancelUpMic(position)
                    }
                }
            }
        }
        mAdapter.setEmptyView(EmptyView(context, R.string.i_have_bottom_line))
        binding.recyclerView.adapter = mAdapter
        // The observers are registered before the first page is requested.
        registerObserver()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mViewModel.getApplyMicList(page)
    }

    private fun registerObserver() {
        // A refresh result replaces the whole list, and the refresh spinner stops even when the
        // result is null. page only advances on a non-null result.
        mViewModel.refreshApplyListLiveData.observe(this) {

            binding.refreshLayout.finishRefresh()
            mAdapter.setNewData(it)

            if (it != null) {
                page++
            }
        }

        // Load-more appends its items; on null the page stays the same, so the next load-more asks
        // for the same page again.
        mViewModel.loadMoreApplyListLiveData.observe(this) {
            binding.refreshLayout.finishLoadMore()
            if (it != null) {
                mAdapter.addData(it)
                page++
            }
        }

        mViewModel.allowApplyLiveData.observe(this) {
            if (it != null) {
                when (it.code) {
                    140024 -> ToastUtils.showShort(R.string.user_count_is_full)
                    140055 -> {
                        if (AudioRoomManager.getInstance().isOpenVideoApply) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_apply_up_mic_no_apply))
                        } else ToastUtils.showShort(ResourceHelper.getString(R.string.the_host_has_closed_the_live))
                        // This bounds check skips the removal when the reported pos no longer fits
                        // the current list, for instance after a refresh shortened it.
                        if (it.pos >= 0 && it.pos < mAdapter.data.size) {
                            mAdapter.remove(it.pos)
                        }
                    }
                    else -> if (it.pos >= 0 && it.pos < mAdapter.data.size) {
                        mAdapter.remove(it.pos)
                    }
                }
            }
            // This runs for every emission, including null ones.
            mViewModel.loadState.postValue(2)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMoreApplyMicList(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.getApplyMicList(page)
    }
}
