/*
 * Shows the rooms of one country in a vertical list with pull-to-refresh and paging, and opens a
 * room when a row is tapped. The country id comes in through the arguments bundle. Refresh and
 * load-more requests go to HomeCountryViewModel, whose live data fills the adapter and stops the
 * spinners. Both paths share the page counter: a refresh resets it to 1, and each non-empty result
 * moves it forward. processLogic must assign mViewModel and mAdapter before initData subscribes.
 */
package com.fenmelor.home.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.R
import com.fenmelor.databinding.FragmentHomeCountryBinding
import com.fenmelor.home.adapter.HomeRoomAdapter
import com.fenmelor.home.viewmodel.HomeCountryViewModel
import com.lee.module_base.api.bean.staticbean.CountryItemBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.manager.AudioRoomManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class HomeCountryFragment : AbsHomeFragment<HomeCountryViewModel, FragmentHomeCountryBinding>(),
    OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    private lateinit var mAdapter: HomeRoomAdapter
    /**
     * Country id sent with every room request; it stays 0 when the arguments carry no id.
     */
    private var mId: Long = 0
    override fun autoRefresh() {
        binding?.refreshLayout?.autoRefresh()
    }

    companion object {
        @JvmStatic
        fun newInstance(country: CountryItemBean?): HomeCountryFragment {
            return HomeCountryFragment().apply {
                // A null country puts a null id in the bundle, and getLong in initData reads that
                // as 0.
                arguments = bundleOf(
                    "id" to country?.id,
                )
            }
        }
    }

    /**
     * Next page for load-more to request. After a refresh fetches page 1 and gets rows back, this
     * becomes 2, so the first load-more asks for page 2.
     */
    private var page = 1

    override fun initData(rootView: View) {
        arguments?.let {
            mId = it.getLong("id")
        }
        mViewModel.roomListLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            it?.let {
                mAdapter.setNewData(it)
                if (it.isNotEmpty()) {
                    page++
                } else {
                    // An empty first page leaves page at 1 and shows the empty layout in place of
                    // the rows.
                    mAdapter.setEmptyView(R.layout.layout_empty, binding.countryList)
                }
            }
        }
        mViewModel.loadMoreLiveData.observe(this) {
            binding.refreshLayout.finishLoadMore()
            it?.let {
                mAdapter.addData(it)
                // An empty page does not advance the counter, so the next load-more asks for the
                // same page again.
                if (it.isNotEmpty()) {
                    page++
                }
            }
        }

        // On failure both spinners are stopped, since either request may be the one that failed;
        // the rows and page stay as they were.
        mViewModel.errorLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun onFragmentFirstVisible() {
        binding.refreshLayout.autoRefresh()
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_country

    override fun processLogic() {
        registerEvent()

        mViewModel = ViewModelProvider(this)[HomeCountryViewModel::class.java]

        mAdapter = HomeRoomAdapter(R.layout.item_room)
        binding.countryList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.countryList.adapter = mAdapter

        mAdapter.onItemClickListener = this

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        (adapter as HomeRoomAdapter).getItem(position)?.let {
            AudioRoomManager.getInstance()
                .checkJoinRoom(requireActivity(), it.roomId) {
                    AudioRoomManager.getInstance()
                        .joinRoom(context, it.roomId, "", it.isShowReward, 2)
                    // Marks the room as visited in the adapter and redraws only that row.
                    adapter.setFootMark(it.roomId, true)
                    adapter.refreshNotifyItemChanged(position)
                    ReportUtils.report(ReportBean.setPoint("Layout", 1, "RoomId", "" + it.roomId, "DataSta_Click_JoinRoom"))
                    // A room with a game in progress sends a second click report on top of the
                    // join report.
                    if ( it.gameState > 0) {
                        ReportUtils.report(ReportBean.setPoint("roomId", "" + it.roomId, "DataSta_Click_GameUserPlaying"))
                    }
                }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMoreRoomList(page, mId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Paging resets before page 1 is requested, so the observer's increment leaves page at 2.
        page = 1
        mViewModel.getRoomList(1, mId)
    }
}
