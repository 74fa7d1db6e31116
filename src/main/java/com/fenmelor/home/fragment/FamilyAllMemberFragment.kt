/*
 * Shows a paged list of a family's members. The arguments give the family id and sort order, and
 * each load asks the view model's getScoreList for the current page. The memberSort observer
 * replaces the list for page 1 and appends for later pages, then ends the matching refresh or
 * load-more animation. Pull-to-refresh resets page to 1 and load-more advances it, so page is the
 * state shared between those callbacks and the observer. The observer uses the lateinit mAdapter,
 * so initData must have run before any result arrives.
 */
package com.fenmelor.home.fragment

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.R
import com.fenmelor.databinding.FragmentFamilyAllMemberBinding
import com.fenmelor.home.adapter.FamilyAllMemberAdapter
import com.fenmelor.home.viewmodel.FamilyAllMemberViewModel
import com.fenmelor.user.activity.UserProfileActivity
import com.lee.module_base.api.bean.family.FamilyMemberBean
import com.lee.module_base.api.bean.family.FamilyMemberListBean
import com.lee.module_base.base.fragment.BaseVMFragment

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Describe: 家庭全部成员
 */
class FamilyAllMemberFragment :
    BaseVMFragment<FamilyAllMemberViewModel, FragmentFamilyAllMemberBinding>(),
    OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * These defaults stay only when arguments is null; a bundle lacking the key makes getInt
     * return 0.
     */
    private var mId = 0
    private var mSort = 1
    private lateinit var mAdapter: FamilyAllMemberAdapter
    /**
     * This is the 1-based page most recently requested, and page 1 means the list is rebuilt from
     * scratch.
     */
    private var page = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_family_all_member
    }

    override fun initData(view: View) {
        arguments?.let {
            mId = it.getInt("id")
        }
        arguments?.let {
            mSort = it.getInt("sort")
        }
        mAdapter = FamilyAllMemberAdapter()
        binding.recyclerView.adapter = mAdapter
        mAdapter.onItemClickListener = this
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun loadData() {
        mViewModel.getScoreList(mId, page, mSort)
    }

    override fun processLogic() {
        mViewModel.memberSort.observe(this) {
            it?.let { bean ->
                if (page == 1) {
                    mAdapter.setNewData(bean.list)
                    binding.refreshLayout.finishRefresh()
                } else {
                    if (bean.list.size > 0) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        // For example, if page 3 returns empty, page drops back to 2, the last
                        // page with data, and no-more-data stops further load-more calls.
                        page--
                        binding.refreshLayout.setNoMoreData(true)
                    }
                    mAdapter.addData(bean.list)
                }
            }
        }
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Tapping a row opens that member's profile by user id; nothing opens once the fragment
        // has no activity.
        val bean = adapter?.getItem(position) as FamilyMemberBean
        activity?.let { context ->
                UserProfileActivity.jumpActivity(context, bean.userId.toString())
        }
    }

    companion object {
        /**
         * The keys "id" and "sort" must match the ones initData reads.
         */
        fun newInstance(id: Int, sort: Int): FamilyAllMemberFragment {
            return FamilyAllMemberFragment().apply {
                arguments = bundleOf("id" to id, "sort" to sort)
            }
        }
    }

}
