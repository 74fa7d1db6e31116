/*
 * Shows a recommended room list with an optional banner header and a game banner row spliced into
 * the list. Each step triggers the next: initData and onRefresh call loadBanner on a background
 * thread. The banner observer sets or removes the header, ends the refresh and calls loadRoomHot,
 * while the refresh-list observer replaces the rows and then asks for game banners, whose observer
 * inserts them at index 12. Load-more requests loadMoreHotList(page) and appends only rooms not
 * already shown, using the shared loadMoreList buffer. Tapping a row of itemType 1 joins that room
 * after AudioRoomManager's check and reports the click.
 */
package com.fenmelor.home.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.base.LoadingEvent
import com.fenmelor.databinding.FragmentExploreBinding
import com.fenmelor.home.activity.WebViewActivity
import com.fenmelor.home.adapter.HomeBannerAdapter
import com.fenmelor.home.adapter.HomeRoomAdapter
import com.fenmelor.home.viewmodel.ExploreFragmentViewModel
import com.fenmelor.room.R
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.api.bean.staticbean.BannerItemBean
import com.lee.module_base.api.bean.staticbean.GameBannerItemBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ThreadUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.ScaleInTransformer
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

/**
 * 推荐
 */
class FeedRecommendFragment : AbsHomeFragment<ExploreFragmentViewModel, FragmentExploreBinding>(),
    OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): FeedRecommendFragment {
            return FeedRecommendFragment()
        }
    }

    private lateinit var mAdapter: HomeRoomAdapter
    private var page = 1
    /**
     * Reusable buffer for one load-more batch; it is cleared before each batch and in
     * onDestroyView.
     */
    private val loadMoreList = mutableListOf<RoomBean>()
    /**
     * banner头
     */
    private lateinit var mHeaderView: View
    /**
     * Found inside mHeaderView, so initHeaderView must run before setBannerList.
     */
    private lateinit var mBanner: Banner<BannerItemBean, HomeBannerAdapter>

    private fun initHeaderView() {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent; the header is attached to the list later through
        // setHeaderView.
        mHeaderView = inflater.inflate(R.layout.item_banner, null)
        mBanner = mHeaderView.findViewById(R.id.banner)
    }

    private fun setBannerList(bannerList: List<BannerItemBean>) {
        // Runs on each non-empty banner result, so the adapter, transformer, indicator and click
        // listener are set again every time.
        mBanner.addBannerLifecycleObserver(this)
        mBanner.setAdapter(HomeBannerAdapter(bannerList))
        mBanner.setPageTransformer(ScaleInTransformer())
        mBanner.indicator = CircleIndicator(mBanner.context)
        val fragment = this
        val banner = mBanner
        mBanner.setOnBannerListener { data, position ->
            val uri = data.uri
            // link 2: web page, 1: room id, 4: native url
            if (data.link == 2) {
                WebViewActivity.start(fragment.activity, uri)
            } else if (data.link == 1) {
                // uri must parse as a Long; a value such as "abc" throws, the exception is logged
                // below and the click does nothing.
                try {
                    val roomId = uri.toLong()
                    val activity = banner.context
                    AudioRoomManager.getInstance().checkJoinRoom(
                        activity,
                        roomId
                    ) {
                        AudioRoomManager.getInstance().joinRoom(
                            banner.context, roomId,
                            16
                        )
                    }
                } catch (e: Exception) {
                    LogUtils.i("banner 房间id解析失败")
                }
            } else if (data.link == 4) {
                AppUtils.openUrlByNative(fragment.activity, uri)
            }
        }
    }

    /**
     * Removes the first row of itemType 4, and only when the new list is non-null. It then inserts
     * a RoomBean holding the banners at index 12 if more than 11 rows remain. For example, 20
     * rooms plus an old banner row become 20 rooms, and the new row is inserted at 12.
     */
    private fun setGameBannerDataInner(it: List<GameBannerItemBean>?) {
        // drop the existing game banner row, then insert the new one at position 12
        var index: Int? = null
        // The labelled run lets return@loop leave forEachIndexed at the first match.
        run loop@{
        mAdapter.data.forEachIndexed { i, roomBean -> if ( roomBean.itemType == 4 && it != null){index = i ;return@loop }  }
        }
        index?.let {mAdapter.remove(it) }
        // More than 11 rows means at least 12, so index 12 is at most the size. With exactly 12
        // rows, the banner row is appended at the end.
        if (mAdapter.data.size > 11) {
            val roomBean = RoomBean()
            roomBean.gameBannerItemBeans = it
            mAdapter.addData(12, roomBean)
        }
    }

    /**
     * No autoRefresh here; the first load comes from the loadBanner call in initData.
     */
    override fun processLogic() {
        registerEvent()
        mAdapter = HomeRoomAdapter(R.layout.item_home_room)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter
        initHeaderView()
        // this fragment receives the refresh and load-more callbacks
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mAdapter.onItemClickListener = this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_explore
    }

    override fun initData(view: View?) {

        mViewModel.bannerListLiveData.observe(this, object : Observer<List<BannerItemBean>> {
            override fun onChanged(bannerList: List<BannerItemBean>?) {
                EventBus.getDefault().post(LoadingEvent(false))
                if (bannerList != null) {
                    // A non-empty list shows the header and an empty list removes it; a null list
                    // leaves the header as it was.
                    val havHeader = bannerList.isNotEmpty()
                    if (havHeader) {
                        mAdapter.setHeaderView(mHeaderView, 0)
                        setBannerList(bannerList)
                        // Scrolls to the top so the new banner header is visible.
                        binding.recyclerView.scrollToPosition(0)
                    } else {
                        mAdapter.removeHeaderView(mHeaderView)
                    }
                }
                // Runs for every banner result, null included, and only then is the room list
                // requested.
                binding.refreshLayout.finishRefresh(false)
                mViewModel.loadRoomHot()
            }
        })
        mViewModel.refreshRoomListLiveData.observe(this, object : Observer<List<RoomBean>> {

            override fun onChanged(dataList: List<RoomBean>?) {
                // Replacing the data also drops any earlier game banner row, which is why
                // loadGameBanner is requested again right after.
                mAdapter.setNewData(dataList)
                EventBus.getDefault().post(LoadingEvent(false))
                // Runs after setNewData, so the insert at index 12 works on the new room list.
                ThreadUtils.execute(Runnable { mViewModel.loadGameBanner() })
            }
        })
        mViewModel.loadMoreRoomListLiveData.observe(this, object : Observer<List<RoomBean>> {

            override fun onChanged(dataList: List<RoomBean>?) {
                if (dataList != null) {
                    if (loadMoreList.isNotEmpty()) {
                        loadMoreList.clear()
                    }
                    dataList.forEach {
                        // Skips rooms already in the adapter, so an overlap between pages is not
                        // shown twice.
                        if (!mAdapter.data.contains(it)) {
                            loadMoreList.add(it)
                        }
                    }
                    mAdapter.addData(loadMoreList)
                }
                // Ends load-more whether or not data arrived; page keeps its incremented value
                // either way.
                binding.refreshLayout.finishLoadMore()
            }
        })
        mViewModel.gameBannerListLiveData.observe(this, object :Observer<List<GameBannerItemBean>>{
            override fun onChanged(t: List<GameBannerItemBean>?) {
                // A null result keeps the current game banner row.
                if (t != null) {
                    setGameBannerDataInner(t)
                }
            }
        })
        // First load when the view is set up; it runs after the observers above are registered, so
        // they receive its result.
        ThreadUtils.execute(Runnable { mViewModel.loadBanner() })
    }
    override fun autoRefresh() {
        binding?.refreshLayout?.autoRefresh()
    }
    override fun onFragmentFirstVisible() {
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadMoreList.clear()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page makes the next load-more ask for page 2.
        page = 1
        ThreadUtils.execute(Runnable { mViewModel.loadBanner() })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        mViewModel.loadMoreHotList(page)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = (adapter as HomeRoomAdapter).getItem(position)
        // Only rows of itemType 1 join a room. Rows of other types, such as the type 4 row handled
        // in setGameBannerDataInner, do nothing on tap.
        if (item?.itemType == 1) {
            val activity = requireActivity()
            item.let {
                AudioRoomManager.getInstance().checkJoinRoom(activity,
                    it.roomId) {
                    AudioRoomManager.getInstance().joinRoom(
                        context, item.roomId,
                        "", item.isShowReward, 2
                    )
                    // Marks the room on the adapter, then redraws its row so the mark shows.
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
}
