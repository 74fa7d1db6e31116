/*
 * Lists live rooms in a two-column grid and pages through them with
 * FeedAllViewModel.getLiveRoomList. processLogic builds the adapter, sets this fragment as the
 * refresh listener and then calls autoRefresh, which starts the first refresh through onRefresh.
 * onRefresh and onLoadMore set page before each request, and the liveListLiveData observer in
 * initData reads page to choose between replacing the list and appending to it. Tapping a room
 * goes through AudioRoomManager's join check, and only then joins, marks the row and reports the
 * click.
 */
package com.fenmelor.home.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.databinding.FragmentFeedAllBinding
import com.fenmelor.home.adapter.HomeRoomAdapter
import com.fenmelor.home.viewmodel.FeedAllViewModel
import com.fenmelor.room.R
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.ext.invisible
import com.lee.module_base.ext.visible
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 直播
 */
class FeedLiveFragment : AbsHomeFragment<FeedAllViewModel, FragmentFeedAllBinding>(),
    OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private lateinit var mAdapter: HomeRoomAdapter
    /**
     * Shared between the request methods and the observer: 1 means the next result comes from a
     * refresh, and any higher value means it comes from a load-more.
     */
    private var page = 1

    companion object {
        @JvmStatic
        fun newInstance(): FeedLiveFragment {
            return FeedLiveFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_feed_all
    }

    override fun processLogic() {
        registerEvent()
        mAdapter = HomeRoomAdapter(R.layout.item_home_room)
        mAdapter.setHeaderAndEmpty(true)
        binding.feedRecyclerView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        binding.feedRecyclerView.adapter = mAdapter
        mAdapter.onItemClickListener = this
        // this fragment receives the refresh and load-more callbacks
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Must come after setOnRefreshLoadMoreListener, or the refresh it starts would reach no
        // onRefresh and no request would be sent.
        binding.refreshLayout.autoRefresh()
    }

    override fun initData(view: View?) {
        mViewModel.liveListLiveData.observe(this, object : Observer<List<RoomBean>> {
            override fun onChanged(t: List<RoomBean>?) {
                // Refresh result: a non-null list replaces the adapter data. A null or empty list
                // turns off load-more and shows the empty view; for null, the rows already shown
                // stay in place.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                    if (t != null) {
                        mAdapter.setNewData(t)
                    }
                    if (t != null && !t.isEmpty()) {
                        binding.refreshLayout.setEnableLoadMore(true)
                        binding.emptyView.invisible()
                    } else {
                        binding.refreshLayout.setEnableLoadMore(false)
                        binding.emptyView.setEmptyText(R.string.msg_no_data)
                        binding.emptyView.visible()
                    }
                } else {
                    // The load-more counts as successful only when a list arrives; page is not
                    // decremented on null, so the next load-more asks for the page after it.
                    binding.refreshLayout.finishLoadMore(t != null)
                    if (t != null) {
                        // only append rooms that are not already listed
                        val loadMoreList = mutableListOf<RoomBean>()
                        t.forEach {
                            // Relies on RoomBean equality. If page 2 returns a room already shown
                            // from page 1, that room is skipped instead of shown twice.
                            if (!mAdapter.data.contains(it)) {
                                loadMoreList.add(it)
                            }
                        }
                        mAdapter.addData(loadMoreList)
                    }
                }
            }
        })
    }

    override fun onFragmentFirstVisible() {
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
    }

    override fun autoRefresh() {
        binding?.refreshLayout?.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.getLiveRoomList(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
        page++
        mViewModel.getLiveRoomList(page)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // getItem can yield null for a position outside the data, which the let below skips.
        val item = (adapter as HomeRoomAdapter).getItem(position)
        item?.let {
            val activity = requireActivity()
            // Joining, the foot mark and both reports run only inside this callback, so they
            // happen only if checkJoinRoom calls it.
            AudioRoomManager.getInstance().checkJoinRoom(
                activity,
                it.roomId
            ) {
                AudioRoomManager.getInstance().joinRoom(
                    context, item.roomId,
                    "", item.isShowReward, 2
                )
                // The mark is set on the adapter, and the row is then redrawn so the change shows.
                adapter.setFootMark(
                    item.roomId,
                    true
                )
                adapter.refreshNotifyItemChanged(position)
                ReportUtils.report(
                    ReportBean.setPoint(
                        "Layout",
                        1,
                        "RoomId",
                        "" + item.roomId,
                        "DataSta_Click_JoinRoom"
                    )
                )
                // The extra report is sent only when the room's gameState is positive.
                if (item.gameState > 0) {
                    ReportUtils.report(
                        ReportBean.setPoint(
                            "roomId",
                            "" + item.roomId,
                            "DataSta_Click_GameUserPlaying"
                        )
                    )
                }
            }
        }
    }
}
