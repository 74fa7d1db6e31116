/*
 * Shows gift records as a two-level expandable list. Level-one rows are per-date DaysListBean
 * entries fetched a page at a time through getConsumeDetail. Level-two rows are DayListBean
 * details fetched per date and gift type through getConsumeGiftDetail. Pull-to-refresh and
 * load-more set page and isFresh, and the giftListLiveData observer then resets or extends
 * allData. Tapping a date row asks for its first detail page once and afterwards only expands or
 * collapses it; the details come back through giftDayListLiveData, where twoAddData attaches them
 * to the matching date row.
 */
package com.fenmelor.user.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenmelor.common.manager.ErrorAndEmptyManager
import com.fenmelor.databinding.RefreshRecyclerviewLayoutBinding
import com.fenmelor.room.R
import com.fenmelor.user.adapter.DetailGiftAdapter
import com.fenmelor.user.viewmodel.RechargeDetailViewModel
import com.lee.module_base.api.bean.user.DayListBean
import com.lee.module_base.api.bean.user.DaysListBean
import com.lee.module_base.base.fragment.BaseLazyVMFragment
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class DetailGiftFragment : BaseLazyVMFragment<RechargeDetailViewModel, RefreshRecyclerviewLayoutBinding>() {
    /**
     * True while the current request comes from pull-to-refresh; it decides whether a result
     * replaces allData and whether an empty result shows the empty view.
     */
    var isFresh = false
    private var emptyManager: ErrorAndEmptyManager? = null
    private var adapter: DetailGiftAdapter? = null
    private var isLevelTwoItemClick = true // 当前点击的是否为二级列表项
    /**
     * Flat list of level-one rows handed to the adapter in oneAddData; it is cleared on refresh
     * and edited in place when a placeholder row is removed.
     */
    private val allData: MutableList<MultiItemEntity> = ArrayList() // 当前列表的总数据

    override fun getLayoutId(): Int {
        return R.layout.refresh_recyclerview_layout
    }

    override fun initData(rootView: View) {
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {

    }

    /**
     * Level-one page number, reset to 1 on refresh and raised by one on each load-more.
     */
    var page = 1

    override fun onFragmentFirstVisible() {
        // Fires onRefresh the first time the fragment becomes visible, so page 1 is only loaded
        // then.
        binding.refreshView.autoRefresh()
    }

    /**
     * Observers are bound to the activity lifecycle and use the adapter and empty manager, so
     * processLogic calls initView before this.
     */
    private fun initObserver() {
        activity?.let {
            mViewModel.giftListLiveData.observe(it) {
                // Both spinners are stopped because the same LiveData answers refresh and
                // load-more.
                binding.refreshView.finishRefresh()
                binding.refreshView.finishLoadMore()
                if (!it.isNullOrEmpty()) {
                    oneAddData(it)
                    emptyManager?.hideAll()
                    // A page shorter than PAGE_SIZE is taken as the last one, so load-more stays
                    // off until the next refresh turns it back on.
                    if (it.size < mViewModel.PAGE_SIZE) {
                        binding.refreshView.setEnableLoadMore(false)
                    }
                } else {
                    // An empty load-more result changes nothing; only an empty refresh clears the
                    // list and shows the empty view.
                    if (isFresh) {
                        adapter?.setNewData(null)
                        emptyManager?.showEmpty2()
                    }
                }
            }
            mViewModel.giftDayListLiveData.observe(it, { bean ->
                bean?.let {
                    if (!it.list.isNullOrEmpty()) {
                        twoAddData(
                            bean.list, bean.position,
                            bean.page, bean.date, bean.giftType
                        )
                    } else { // 分页返回为空
                        // An empty detail page means the date has nothing more to show; its
                        // placeholder row was already removed on tap.
                        ToastUtils.showShort(R.string.i_have_bottom_line)
                    }
                }
                // Dismissed on every result, pairing with the dialog shown when a placeholder row
                // is tapped.
                LoadingDialog.getInstance(activity).dismiss()
            })
        }
    }

    override fun processLogic() {
        initView()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initView() {
        emptyManager = ErrorAndEmptyManager(binding.refreshView)
        val list = ArrayList<MultiItemEntity>()
        adapter = DetailGiftAdapter(list).apply {
            setClickCallBack(object : DetailGiftAdapter.AdapterClickCallBack {
                override fun getLevelOneItem(item: DaysListBean) {
                    val position = adapter?.getParentPosition(item)!!
                    LogUtils.i("111级列表 position = $position")
                    isLevelTwoItemClick = false
                    // Double taps are dropped so the same date is not requested twice.
                    if (AppUtils.isFastDoubleClick()) {
                        return
                    }
                    //走接口
                    if (!item.isExpanded) {
                        // isFirst marks that details were already requested for this row, so later
                        // taps only expand the children it already holds.
                        if (!item.isFirst) {
                            item.isFirst = true
                            // Rows with any sent amount use the send type and all others the get
                            // type: subAmount 3 gives GIFT_TYPE_SEND, while subAmount 0 with
                            // addAmount 5 or 0 gives GIFT_TYPE_GET. twoAddData applies the same
                            // rule to find this row again.
                            val type: Int = if (item.subAmount > 0) {
                                mViewModel.GIFT_TYPE_SEND
                            } else {
                                if (item.addAmount > 0) {
                                    mViewModel.GIFT_TYPE_GET
                                } else {
                                    mViewModel.GIFT_TYPE_GET
                                }
                            }
                            // Requests detail page 1; the date, position and type come back in the
                            // bean that twoAddData receives.
                            mViewModel.getConsumeGiftDetail(type, 1, item.date, position, type)
                        } else { // 已加载过，直接展开
                            adapter?.expand(position)
                        }
                    } else {
                        adapter?.collapse(position)
                    }
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun getLevelTwoItem(item: DayListBean, position: Int) {
                    LogUtils.i("二级列表 position = $position")
                    isLevelTwoItemClick = true
                    if (AppUtils.isFastDoubleClick()) {
                        return
                    }
                    // Only a placeholder row reacts: it is removed from allData at the clicked
                    // position before the next detail page is requested.
                    if (item.last) {
                        LoadingDialog.getInstance(activity).show()
                        allData.removeAt(position)
                        adapter?.notifyDataSetChanged()
                        mViewModel.getConsumeGiftDetail(
                            item.giftType, item.pageNum + 1, item.date, position,
                            item.giftType
                        )
                    }
                }
            })
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.refreshView.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more appends, so isFresh is cleared before page advances.
                isFresh = false
                page++
                loadData(page)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isFresh = true
                page = 1
                // allData is emptied before the request, and load-more is re-enabled because a
                // short last page may have switched it off.
                allData.clear()
                adapter?.notifyDataSetChanged()
                loadData(page)
                binding.refreshView.setEnableLoadMore(true)
            }
        })
    }

    private fun loadData(pageNum: Int) {
        mViewModel.getConsumeDetail(mViewModel.CONSUME_TYPE_GIFT, pageNum)
    }

    /* 每次加载都在最后追加，刷新时先清空 */
    private fun oneAddData(tempList: List<DaysListBean>) {
        // On refresh the rows start from empty; otherwise the new rows go after the existing ones.
        if (isFresh) allData.clear()
        for (i in tempList) {
            allData.add(i)
        }
        adapter?.setNewData(allData)
    }

    /**
     * Merges one page of detail rows into the matching level-one row and then redraws that row.
     */
    private fun twoAddData(
        tempList: List<DayListBean>?,
        position: Int,
        page: Int,
        date: String?,
        giftType: Int
    ) {
        // The parent is matched by date plus the gift type derived from its amounts, using the
        // same send/get rule as the request.
        val parentData = allData.find {
            val bean = it as? DaysListBean
            var type = mViewModel.GIFT_TYPE_GET
            bean?.let {
                if (bean.subAmount > 0) {
                    type = mViewModel.GIFT_TYPE_SEND
                } else {
                    type = if (bean.addAmount > 0) {
                        mViewModel.GIFT_TYPE_GET
                    } else {
                        mViewModel.GIFT_TYPE_GET
                    }
                }
            }
            bean != null && bean.date == date && type == giftType
        }
        (parentData as? DaysListBean)?.let { daysBean ->
            val lastData = daysBean.subItems?.last() as DayListBean? //最后一个判断是那个last
            lastData?.let {
                // The old trailing placeholder is removed before new rows are added, so at most
                // one placeholder ends the children.
                if (it.last)
                    it.let { it1 -> daysBean.removeSubItem(it1) }
            }
            //改变一级列表的数据
            tempList?.forEach {
                daysBean.addSubItem(it)
            }
            //满一页时在末尾加一个加载更多项
            tempList?.let {
                // A full page means more may follow, so a placeholder built from this batch's
                // page, date, gift type and position is appended; a shorter page gets no
                // placeholder.
                if (tempList.size >= mViewModel.PAGE_SIZE) {
                    daysBean.addSubItem(
                        DayListBean(
                            true, 0, 0, 0, 0L, 0, 0L, giftType, 0L, 0, "", 0, "", "", null, 0,
                            page, date ?: "", position, "0", null
                        )
                    )
                }
            }
        }
        // Looks up the parent's flat index with the same date and type match.
        val index = allData.indexOfFirst { multiItemEntity ->
            val bean = multiItemEntity as? DaysListBean
            var type = mViewModel.GIFT_TYPE_GET
            bean?.let {
                if (it.subAmount > 0) {
                    type = mViewModel.GIFT_TYPE_SEND
                } else {
                    type = if (it.addAmount > 0) {
                        mViewModel.GIFT_TYPE_GET
                    } else {
                        mViewModel.GIFT_TYPE_GET
                    }
                }
            }
            bean != null && bean.date == date && giftType == type
        }
        // Collapsing and re-expanding without animation makes the adapter rebuild the visible
        // children from the updated subItems.
        adapter?.collapse(index, false)
        adapter?.expand(index, false)
    }
}
