/*
 * Shows a two-column grid of rooms, with a header that pages through active items and an activity
 * entry point, and handles pull-to-refresh and load-more. A refresh resets the page and asks the
 * view model for the first room page and the active list. Three LiveData observers then fill the
 * grid, append later pages while skipping rooms already shown, and add or remove the header. The
 * header list snaps one item per swipe and keeps its indicator dots in step through currentItem.
 * Tapping a room runs the join check, then joins, marks the room as visited and sends click
 * reports.
 */
package com.fenmelor.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.active.activity.ActiveInfoActivity
import com.fenmelor.active.activity.ActiveListActivity
import com.fenmelor.active.adapter.ActiveAdapter
import com.fenmelor.databinding.FragmentFeedAllBinding
import com.fenmelor.databinding.HeadViewFeedAllBinding
import com.fenmelor.home.adapter.ExploreAdapter
import com.fenmelor.home.viewmodel.FeedAllViewModel
import com.fenmelor.room.R
import com.fenmelor.user.view.SpacesItemDecoration
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.ext.childViews
import com.lee.module_base.ext.dp2px
import com.lee.module_base.ext.getScreenWidth
import com.lee.module_base.ext.invisible
import com.lee.module_base.ext.processClick
import com.lee.module_base.ext.setHeight
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.CheckUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class FeedHotFragment : AbsHomeFragment<FeedAllViewModel, FragmentFeedAllBinding>(),
        OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): FeedHotFragment {
            return FeedHotFragment()
        }
    }

    private lateinit var mAdapter: ExploreAdapter
    /**
     * Page of the last request: onRefresh sets it to 1 and onLoadMore increments it before asking,
     * so the first load-more requests page 2.
     */
    private var page: Int = 1
    private lateinit var mHeadAdapter: ActiveAdapter
    /**
     * Buffer reused by each load-more result to collect only rooms not yet in the grid; it is
     * cleared before every use.
     */
    private val mLoadMoreHotList: MutableList<RoomBean> = mutableListOf()
    private var headerBinding: HeadViewFeedAllBinding? = null
    private var mHeaderView: View? = null
    /**
     * Header position whose dot is selected; it starts at 0 to match the first dot, which initData
     * marks selected.
     */
    private var currentItem: Int = 0

    override fun processLogic() {
        registerEvent()

        // Must run before any data arrives, because the activeLiveData observer uses mHeaderView
        // and mHeadAdapter, and mHeadAdapter is lateinit.
        initHeadView()
        //adapter
        mAdapter = ExploreAdapter(this)
        // Lets the header stay visible together with the adapter's empty view when the grid has no
        // rooms.
        mAdapter.setHeaderAndEmpty(true)
        binding.feedRecyclerView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        binding.feedRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Starts the refresh animation and calls onRefresh, which triggers the first load.
        binding.refreshLayout.autoRefresh()
    }

    private fun initHeadView() {
        // Inflated without a parent; its root is attached to the grid only when the active list is
        // non-empty.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.head_view_feed_all, null, false)
        headerBinding?.list?.addItemDecoration(
            SpacesItemDecoration(requireActivity(), 0, 0, 0)
                .setDivider(R.color.transparent, 4.dp2px())
        )
        mHeadAdapter = ActiveAdapter()
        mHeadAdapter.setOnItemClickListener { adapter, view, position ->
            val item = (adapter as ActiveAdapter).getItem(position)
            if (null != item) {
                ActiveInfoActivity.start(context, item.roomId)
            }
        }
        headerBinding?.compatContainer?.setOnClickListener {
            if(!CheckUtils.isFastDoubleClick(1000)){
                processClick(it) {
                    ActiveListActivity.jump(requireActivity())
                }
            }
        }
        // Makes each fling settle on a single item; the same helper is used below to find which
        // item is snapped.
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(headerBinding?.list)
        headerBinding?.list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a finished scroll is handled, so positions passed during a swipe never move
                // the selected dot.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val recyclerView = headerBinding?.list ?: return
                    val layoutManager = recyclerView.layoutManager ?: return
                    val view = helper.findSnapView(layoutManager) ?: return
                    val position = layoutManager.getPosition(view)
                    if (position != currentItem) {
                        val recyclerView = headerBinding?.list ?: return
                        // The state is read again before currentItem changes, so the dot is
                        // updated only while the list is still at rest.
                        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            currentItem = position
                            setDotView(currentItem)
                        }
                    }
                }
            }
        })
        headerBinding?.list?.adapter = mHeadAdapter
        // Height follows screen width, with multiplication before integer division: a 1080px
        // screen at density 3 gives (1080 - 153) * 208 / 618 = 312px.
        headerBinding?.relativeContainer?.setHeight((getScreenWidth() - 51.dp2px()) * 208/ 618)
        mHeaderView = headerBinding?.root
    }

    private fun setDotView(item: Int) {
        val container = headerBinding?.linearContainer?: return
        val itemCount = container.childCount
        // Returns when no dot exists at that index; for example, a single active item adds no
        // dots, so the container is empty.
        if (itemCount <= item) return

        headerBinding?.linearContainer?.let {
            it.childViews().forEachIndexed { index, view ->
                view.isSelected = index == item
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_feed_all

    override fun autoRefresh() {
        binding?.refreshLayout?.autoRefresh()
    }

    override fun initData(view: View) {
        mViewModel.hotListLiveData.observe(this, Observer { it ->
            binding.refreshLayout.finishRefresh(false)
            it?.let {
                mAdapter.setNewData(it)
            }
            // A null result leaves the previous rooms in the adapter but still shows the empty
            // text.
            if (it.isNullOrEmpty()) {
                binding.emptyView.setEmptyText(R.string.msg_no_data)
                binding.emptyView.visible()
            } else {
                binding.emptyView.invisible()
            }
        })
        mViewModel.loadMoreLiveData.observe(this, Observer {
            binding.refreshLayout.finishLoadMore()
            it?.let { roomBeans ->
                mLoadMoreHotList.clear()
                // contains relies on RoomBean equality, so a room repeated from an earlier page is
                // dropped; if all are repeats, an empty list is appended.
                roomBeans.forEach { item ->
                    if (!mAdapter.data.contains(item)) {
                        mLoadMoreHotList.add(item)
                    }
                }
                mAdapter.addData(mLoadMoreHotList)
            }
        })
        mViewModel.activeLiveData.observe(this, Observer {
            if (it != null) {
                if (it.isNotEmpty()) {
                    // The header is inserted at index 0 each time a non-empty list arrives; an
                    // empty list removes it instead.
                    mAdapter.setHeaderView(mHeaderView, 0)
                    mHeadAdapter.setNewData(it)
                    // drop the indicator dots of a previous load before adding new ones
                    headerBinding?.linearContainer?.removeAllViews()
                    val activeSize = it.size
                    // Dots are drawn only for two or more items, one 6dp dot per item with 2dp
                    // margins on each side.
                    if (activeSize > 1) {
                        it.forEachIndexed { i, _ ->
                            val dot = View(context)
                            dot.setBackgroundResource(R.drawable.selector_active_indicator)
                            val params = LinearLayout.LayoutParams(6.dp2px(), 6.dp2px())
                            params.marginEnd = 2.dp2px()
                            params.marginStart = 2.dp2px()
                            headerBinding?.linearContainer?.addView(dot, params)
                            dot.isSelected = i==0
                        }
                    }

                } else mHeaderView?.let { header -> mAdapter.removeHeaderView(header) }
            }
        })
    }

    override fun onFragmentFirstVisible() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops rooms kept from the last load-more when the view goes away.
        mLoadMoreHotList.clear()
    }

    override fun onFragmentVisibleChange(visible: Boolean) {
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (adapter as ExploreAdapter).getItem(position)
        if (null != item) {
            // The join and its side effects run only inside the callback passed to checkJoinRoom.
            AudioRoomManager.getInstance().checkJoinRoom(requireActivity(), item.roomId) {
                AudioRoomManager.getInstance().joinRoom(context, item.roomId, "", item.isShowReward, 2)
                // Marks the room as visited and redraws only that cell.
                adapter.setFootMark(item.roomId, true)
                adapter.refreshNotifyItemChanged(position)
                val report1 = ReportBean.setPoint("Layout", 1, "RoomId", "" + item.roomId, "DataSta_Click_JoinRoom")
                ReportUtils.report(report1)

                // The playing report is sent in addition to the join report only when gameState is
                // positive.
                if (item.gameState > 0) {
                    val report2 = ReportBean.setPoint("roomId", "" + item.roomId, "DataSta_Click_GameUserPlaying")
                    ReportUtils.report(report2)
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Increments before the request, so page holds the number that was last requested.
        page++
        mViewModel.loadMoreRoomList(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // A refresh also reloads the active list, so the header and its dots are rebuilt along
        // with the grid.
        mViewModel.refreshRoomList(1)
        mViewModel.getActiveList()
    }




}
