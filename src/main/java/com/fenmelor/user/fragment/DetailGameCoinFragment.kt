/*
 * Shows a game-coin consumption history as a two-level expandable list: one row per day, with each
 * day's detail entries fetched only when needed. Pull-to-refresh and load-more request pages of
 * days through the view model, and the observer on gameCoinListLiveData merges them into allData,
 * which backs the adapter. Tapping a day row fetches its first detail page, expands it or
 * collapses it. Detail pages arrive through gameCoinDayListLiveData and twoAddData merges them
 * into the matching day group by date. processLogic runs initView before initObserver, and the
 * first load starts only when the fragment first becomes visible.
 */
package com.fenmelor.user.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenmelor.common.manager.ErrorAndEmptyManager
import com.fenmelor.databinding.RefreshRecyclerviewLayoutBinding
import com.fenmelor.room.R
import com.fenmelor.user.adapter.DetailAdapter
import com.fenmelor.user.viewmodel.RechargeDetailViewModel
import com.lee.module_base.api.bean.user.DayListBean
import com.lee.module_base.api.bean.user.DaysListBean
import com.lee.module_base.base.fragment.BaseLazyVMFragment
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 描述：游戏币
 */
class DetailGameCoinFragment : BaseLazyVMFragment<RechargeDetailViewModel, RefreshRecyclerviewLayoutBinding>() {

    private var adapter: DetailAdapter? = null
    private var emptyManager: ErrorAndEmptyManager? = null
    /**
     * True after a pull-to-refresh and false after a load-more; it decides whether the observer
     * replaces or appends the day rows, and whether an empty result shows the empty view.
     */
    var isFresh = false
    /**
     * Page of day rows last requested; it is reset to 1 on refresh and incremented before each
     * load-more, even when that load returns nothing.
     */
    var page = 1
    private var isLevelTwoItemClick = true//当前点击的是一级列表还是二级列表  true是二级列表
    //所有数据
    private val allData: MutableList<MultiItemEntity> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.refresh_recyclerview_layout

    override fun initData(rootView: View) {

    }

    override fun processLogic() {
        initView()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentVisibleChange(visible: Boolean) {
    }

    /**
     * 第一次可见，懒加载
     */
    override fun onFragmentFirstVisible() {
        // Starts onRefresh through the refresh layout, so the first load takes the same path as a
        // manual pull.
        binding.refreshView.autoRefresh()
    }


    /**
     * Both observers are bound to the host activity's lifecycle; if the fragment has no activity,
     * neither is registered.
     */
    private fun initObserver() {
        activity?.let {
            //游戏币消费明细列表
            mViewModel.gameCoinListLiveData.observe(it, Observer { dataList ->
                binding.apply {
                    // Both spinners are stopped on every result, whichever action started the
                    // request.
                    refreshView.finishRefresh()
                    refreshView.finishLoadMore()
                    if (!dataList.isNullOrEmpty()) {
                    oneAddData(dataList)
                    emptyManager?.hideAll()
                    // A short page is treated as the last one; with a page size of 20, a batch of
                    // 12 turns off load-more until the next refresh turns it back on.
                    if (dataList.size < mViewModel.PAGE_SIZE) {
                        refreshView.setNoMoreData(true)
                    }
                    }else{
                        //刷新时列表无数据
                        if (isFresh){
                            // An empty load-more result leaves the current rows as they are; only
                            // an empty refresh clears the list and shows the empty view.
                            adapter?.setNewData(null)
                            emptyManager?.showEmpty2()
                        }
                    }
                }

            })

            //游戏币消费详情
            mViewModel.gameCoinDayListLiveData.observe(it, Observer { gameCoinBelowBean ->
                gameCoinBelowBean?.let {
                    // An empty detail page means the day has no more entries, so only a toast is
                    // shown.
                    if (!gameCoinBelowBean.list.isNullOrEmpty()) {
                        twoAddData(gameCoinBelowBean.list, gameCoinBelowBean.position,
                            gameCoinBelowBean.page, gameCoinBelowBean.date)
                    } else {
                        ToastUtils.showShort(R.string.i_have_bottom_line)
                    }
                }
                // The loading dialog is dismissed for every detail result, including null or empty
                // ones, because it was shown before the request for the following page.
                LoadingDialog.getInstance(activity).dismiss()
            })

        }
    }

    private fun initView() {
        //获取状态布局管理器
        emptyManager = ErrorAndEmptyManager(binding.refreshView)
        adapter = DetailAdapter(arrayListOf())
        adapter?.setConsumeType(mViewModel.CONSUME_TYPE_GAME_COIN)
        adapter?.apply {
            setClickCallBack(object : DetailAdapter.AdapterClickCallBack {
                override fun getLevelOneItem(levelOneItem: DaysListBean) {
                    // Adapter position of the tapped day; it is sent with the request and used for
                    // expand and collapse, and the !! throws if the row is not found.
                    val parentPosition = adapter?.getParentPosition(levelOneItem)!!
                    LogUtils.i("111级列表 position = $parentPosition")
                    isLevelTwoItemClick = false
                    // A quick repeat tap is dropped after the flag and log are set, so it changes
                    // no expansion state.
                    if (AppUtils.isFastDoubleClick())
                        return
                    if (!levelOneItem.isExpanded) {
                        //刚开始是false 不展开
                        if (!levelOneItem.isFirst) {
                            //没有请求过数据
                            levelOneItem.isFirst = true
                            // isFirst is set before the request, so a later tap expands the row
                            // instead of fetching again; expansion after the first fetch happens
                            // in twoAddData.
                            mViewModel.getConsumeBalance(
                                mViewModel.CONSUME_TYPE_GAME_COIN,
                                1, levelOneItem.date, parentPosition
                            )
                        } else {
                            //展开
                            adapter?.expand(parentPosition)

                        }
                    } else {
                        //折叠
                        adapter?.collapse(parentPosition)
                    }
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun getLevelTwoItem(levelTwoItem: DayListBean, position: Int) {
                    LogUtils.i("二级列表 position = $position")
                    isLevelTwoItemClick = true
                    if (AppUtils.isFastDoubleClick())
                        return
                    if (levelTwoItem.last) {
                        //判断是否是最后一条
                        LoadingDialog.getInstance(activity).show()
                        // The "more" row is removed at once so it cannot be tapped twice;
                        // twoAddData adds a new one if the next page is full.
                        allData.removeAt(position)
                        adapter?.notifyDataSetChanged()
                        // Asks for pageNum + 1 for this row's date; twoAddData uses that date to
                        // find the day group.
                        mViewModel.getConsumeBalance(
                            mViewModel.CONSUME_TYPE_GAME_COIN,
                            levelTwoItem.pageNum + 1, levelTwoItem.date, position
                        )
                    }
                }
            })
        }
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter

            //上拉加载
            refreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

                @SuppressLint("NotifyDataSetChanged")
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    isFresh = true
                    page = 1
                    // Old rows are cleared before the request, so stale days are not shown while
                    // it is loading.
                    allData.clear()
                    adapter?.notifyDataSetChanged()
                    loadData(page)
                    // Turns load-more back on after a short page turned it off.
                    binding.refreshView.setNoMoreData(false)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    isFresh = false
                    page++
                    loadData(page)
                }
            })
        }

    }

    /**
     * Rebuilds allData on refresh or appends to it on load-more, then hands the whole list to the
     * adapter.
     */
    private fun oneAddData(moneyList: List<DaysListBean>) {
        //第一次加载显示数据
        if (isFresh) {
            allData.clear()
        }
        for (m in moneyList) {
            allData.add(m)
        }
        adapter?.setNewData(allData)
    }

    /**
     * Example: for a day ending in a "more" row, that row is removed, the new batch is appended,
     * and a fresh "more" row is added only if the batch reaches PAGE_SIZE; the group is found by
     * date, not by the position carried in the result.
     */
    private fun twoAddData(
        gameCoinDetailList: List<DayListBean>?,
        position: Int,
        page: Int,
        date: String?
    ) {
        //二级列表
        val dayGroup =
            allData.firstOrNull { it is DaysListBean && it.date == date } as? DaysListBean

        // 先删除“查看更多”项
        val lastItem = dayGroup?.subItems?.lastOrNull() as DayListBean?
        if (lastItem != null && lastItem.last) {
            // Only a trailing entry with last set counts as the "more" row.
            dayGroup.removeSubItem(lastItem)
        }

        // 添加新的详情项
        gameCoinDetailList?.forEach { dayGroup?.addSubItem(it) }

        // 如果这一批是满页（20条），说明可能还有更多
        if ((gameCoinDetailList?.size ?: 0) >= mViewModel.PAGE_SIZE) {
            // 添加“查看更多”，表示还可以继续加载
            val moreItem = DayListBean(
                true, 0, 0, 0, 0L, 0, 0L, 0, 0L, 0, "", 0, "", "", null, 0,
                page, date ?: "", position, "0", null
            )
            // Carries this batch's page, date and position, so tapping it can request the
            // following page.
            dayGroup?.addSubItem(moreItem)
        }

        // 找到当前一级节点的位置并刷新
        val levelOneIndex = allData.indexOfFirst { it is DaysListBean && it.date == date }
        // Collapsing and then expanding without animation rebuilds the visible children from the
        // sub-items, and also opens a day whose first page has just loaded.
        adapter?.collapse(levelOneIndex, false)
        adapter?.expand(levelOneIndex, false)
    }


    /**
     * Always requests game-coin entries; the results arrive through gameCoinListLiveData.
     */
    private fun loadData(page: Int) {
        mViewModel.getConsumeDetail(mViewModel.CONSUME_TYPE_GAME_COIN, page)
    }
}
