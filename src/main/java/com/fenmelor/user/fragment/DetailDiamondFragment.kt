/*
 * Shows diamond consumption records as a two-level list: day groups load page by page through
 * pull-to-refresh and load-more, and each day's entries load when its row is expanded. The view
 * model's two LiveData streams feed oneAddData and twoAddData, which both work on allData, the
 * list given to DetailAdapter. A day's entries arrive one page at a time. When a page is full, a
 * marker item flagged last is appended, and tapping that marker removes it and requests the next
 * page for the same date. The isFresh flag, set by the refresh listener, decides whether day data
 * replaces or extends allData.
 */
package com.fenmelor.user.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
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
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class DetailDiamondFragment : BaseLazyVMFragment<
        RechargeDetailViewModel,
        RefreshRecyclerviewLayoutBinding>() {
    override fun getLayoutId(): Int = R.layout.refresh_recyclerview_layout
    override fun initData(rootView: View) {
    }
    private var emptyManager: ErrorAndEmptyManager? = null
    /**
     * True after a pull-to-refresh and false after a load-more; it chooses between clearing and
     * appending, and whether an empty result shows the empty view.
     */
    var isFresh = false
    /**
     * Day-list page number, reset to 1 on refresh and incremented before each load-more request.
     */
    var page = 1
    private var adapter: DetailAdapter? = null
    private var isLevelTwoItemClick = true
    /**
     * Top-level day groups in arrival order; oneAddData hands this list to the adapter, and
     * twoAddData searches it by date.
     */
    private val allData = ArrayList<MultiItemEntity>()

    override fun onFragmentFirstVisible() {
        // autoRefresh fires the onRefresh listener, so the first load takes the refresh path with
        // page 1.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
    }

    override fun processLogic() {
        initView()
        initObserver()
    }

    private fun initObserver() {
        activity?.let {
            mViewModel.diamondListLiveData.observe(it) { dataList ->
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
                if (!dataList.isNullOrEmpty()) {
                    oneAddData(dataList)
                    emptyManager?.hideAll()
                    // A short page means no further pages; if PAGE_SIZE were 20 and 7 days came
                    // back, load-more stays off until onRefresh turns it back on.
                    if (dataList.size < mViewModel.PAGE_SIZE) {
                        binding.smartRefreshLayout.setEnableLoadMore(false)
                    }
                } else {
                    // An empty load-more page leaves the current list untouched; only an empty
                    // refresh clears the adapter and shows the empty view.
                    if (isFresh) {
                        adapter?.setNewData(null)
                        emptyManager?.showEmpty2()
                    }
                }
            }

            // Each response echoes the request's position, page and date so twoAddData can find
            // the day group to fill.
            mViewModel.diamondDayListLiveData.observe(it) { recordBean ->
                if (recordBean != null) {
                    if (!recordBean.list.isNullOrEmpty()) {
                        twoAddData(recordBean.list, recordBean.position, recordBean.page, recordBean.date)
                    } else {
                        ToastUtils.showShort(R.string.i_have_bottom_line)
                    }
                }
                // Closes the dialog shown by a marker tap, whether or not entries arrived.
                LoadingDialog.getInstance(activity).dismiss()
            }
        }
    }

    /**
     * 一级列表
     */
    private fun oneAddData(mData: List<DaysListBean>) {
        if (isFresh) {
            allData.clear()
        }
        for (i in mData.indices) {
            allData.add(mData[i])
        }
        adapter?.setNewData(allData)
    }

    /**
     * 二级列表
     */
    private fun twoAddData(mData: List<DayListBean>?, position: Int, page: Int, date: String) {
        for (item in allData) {
            // The first group whose date matches is updated, then the loop stops.
            if (item is DaysListBean && item.date == date) {
                /*二级数据添加 */
                //删除二级列表最后一条数据的标记
                val lastItem = item.subItems?.last() as DayListBean?
                if (lastItem != null && lastItem.last) {
                    item.removeSubItem(lastItem)
                }
                //添加后台返回的数据
                mData?.let {
                    for (dayItem in it) {
                        item.addSubItem(dayItem)
                    }
                }
                //如果数量达到20条，在最后增加加载更多标记，并传入必要参数供调用接口
                if ((mData?.size ?: 0) >= mViewModel.PAGE_SIZE) {
                    item.addSubItem(
                        DayListBean(
                            true, 0, 0, 0, 0L, 0, 0L, 0, 0L, 0, "", 0, "", "", null, 0,
                            page, date, position, "0", null
                        )
                    )
                }
                break
            }
        }
        // Stays -1 if no group has this date.
        var groupPosition = -1
        // 遍历查找position, 相同的date
        for ((index, item) in allData.withIndex()) {
            if (item is DaysListBean && item.date == date) {
                groupPosition = index
                break
            }
        }
        // Collapsing and then re-expanding without animation redraws the group with its new
        // children.
        adapter?.collapse(groupPosition, false)
        adapter?.expand(groupPosition, false)
    }

    private fun initView() {
        emptyManager = ErrorAndEmptyManager(binding.smartRefreshLayout)
        adapter = DetailAdapter(ArrayList())
        adapter?.setConsumeType(mViewModel.CONSUME_TYPE_DIAMOND)
        adapter?.setClickCallBack(object : DetailAdapter.AdapterClickCallBack {
            //一级列表item的点击
            override fun getLevelOneItem(bean: DaysListBean) {
                val position = adapter?.getParentPosition(bean)!!
                LogUtils.i("111级列表 position = $position")
                isLevelTwoItemClick = false
                if (AppUtils.isFastDoubleClick()) {
                    return
                }
                // The first expansion fetches page 1 from the server and sets isFirst; later
                // expansions reuse the children already loaded.
                if (!bean.isExpanded) {
                    if (!bean.isFirst) {
                        bean.isFirst = true
                        mViewModel.getConsumeBalance(
                            mViewModel.CONSUME_TYPE_DIAMOND,
                            1,
                            bean.date,
                            position
                        )
                    } else {
                        adapter?.expand(position)
                    }
                } else {
                    adapter?.collapse(position)
                }
            }
            //二级列表item的点击
            @SuppressLint("NotifyDataSetChanged")
            override fun getLevelTwoItem(bean: DayListBean, position: Int) {
                LogUtils.i("二级列表 position = $position")
                isLevelTwoItemClick = true
                if (AppUtils.isFastDoubleClick()) {
                    return
                }
                // Only the marker item starts paging; taps on ordinary entries do nothing beyond
                // the log.
                if (bean.last) {
                    LoadingDialog.getInstance(activity).show()
                    allData.removeAt(position)
                    adapter?.notifyDataSetChanged()
                    mViewModel.getConsumeBalance(
                        mViewModel.CONSUME_TYPE_DIAMOND,
                        bean.pageNum + 1,
                        bean.date,
                        position
                    )
                }
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resets paging, clears the groups and re-enables load-more, which a short page
                // may have turned off.
                isFresh = true
                page = 1
                allData.clear()
                adapter?.notifyDataSetChanged()
                loadData(page)
                binding.smartRefreshLayout.setEnableLoadMore(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isFresh = false
                page++
                loadData(page)
            }
        })
    }

    private fun loadData(pageNum: Int) {
        // Refresh and load-more both call this, and their results arrive through
        // diamondListLiveData.
        mViewModel.getConsumeDetail(mViewModel.CONSUME_TYPE_DIAMOND, pageNum)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
