/*
 * Shows a paged, two-level list of coin consumption records: day groups come from pull-to-refresh
 * and load-more, and each group expands into that day's records, fetched on demand. Refresh and
 * load-more call getConsumeDetail, and the observer of coinListLivaData puts the groups into
 * allData. Opening a group for the first time calls getConsumeBalance, and the observer of
 * coinDayListLivaData merges that page into the group whose date matches. A trailing record with
 * last set works as a "more" entry inside a group and requests that day's next page.
 */
package com.fenmelor.user.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class DetailCoinFragment : BaseLazyVMFragment<RechargeDetailViewModel, RefreshRecyclerviewLayoutBinding>() {

    /**
     * This is the page of day groups last requested. It is reset to 1 on refresh and raised by one
     * before each load-more.
     */
    var page = 1
    /**
     * This is true while the pending response belongs to a refresh, so the observer replaces the
     * list instead of appending and may show the empty view.
     */
    var isFresh = false
    private var emptyManager : ErrorAndEmptyManager? = null
    private var adapter: DetailAdapter? = null
    private var isLevelTwoItemClick = true
    /**
     * This flat list of day groups is handed to the adapter through setNewData and cleared on
     * refresh.
     */
    private val allData: MutableList<MultiItemEntity> = ArrayList()


    override fun getLayoutId(): Int {
        return R.layout.refresh_recyclerview_layout
    }

    override fun initData(rootView: View) {

    }

    override fun onFragmentFirstVisible() {
        binding.refreshView.autoRefresh()
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {

    }

    override fun processLogic() {
        initView()
        initObserver()
    }


    private fun initObserver(){
        activity?.also {
            mViewModel.coinListLivaData.observe(it) { dataList : List<DaysListBean>? ->
                binding.refreshView.finishRefresh()
                binding.refreshView.finishLoadMore()
                // An empty or null page after a load-more changes nothing, while after a refresh
                // it clears the adapter and shows the empty view.
                if ( !dataList.isNullOrEmpty() ){
                    oneAddData(dataList)
                    emptyManager?.hideAll()
                    // Any page shorter than PAGE_SIZE stops load-more until the next refresh turns
                    // it back on.
                    if(dataList.size < mViewModel.PAGE_SIZE) {
                        binding.refreshView.setEnableLoadMore(false) //禁止加载更多
                    }
                } else {
                    if (isFresh) {
                        adapter?.setNewData(null)
                        emptyManager?.showEmpty2()
                    }
                }
            }

            mViewModel.coinDayListLivaData.observe(it) { baseConsumeBean ->
                baseConsumeBean?.also {
                    if (!baseConsumeBean.list.isNullOrEmpty()) {
                        twoAddData(baseConsumeBean.list, baseConsumeBean.position, baseConsumeBean.page, baseConsumeBean.date)
                    } else {
                        ToastUtils.showShort(R.string.i_have_bottom_line)
                    }
                }
                // The dialog is dismissed on every emission, even a null or empty one, which
                // closes the dialog opened by a "more" click.
                LoadingDialog.getInstance(activity).dismiss()
            }
        }
    }

    private fun initView(){
        emptyManager = ErrorAndEmptyManager(binding.refreshView)
        adapter = DetailAdapter(ArrayList())
        adapter!!.setConsumeType(mViewModel.CONSUME_TYPE_COIN)
        adapter!!.setClickCallBack(object:DetailAdapter.AdapterClickCallBack{
            override fun getLevelOneItem(daysListBean: DaysListBean) {
                val parentPosition = adapter!!.getParentPosition(daysListBean)
                LogUtils.i("111级列表 position = $parentPosition")
                isLevelTwoItemClick = false

                if (AppUtils.isFastDoubleClick()) {
                    return
                }
                // There are three cases: a group never opened fetches page 1 of its day and is
                // redrawn by twoAddData; a group already fetched simply expands its cached
                // children; an expanded group collapses.
                if (!daysListBean.isExpanded) {
                    if (!daysListBean.isFirst) {
                        // isFirst is set before the response arrives, so a later click expands the
                        // existing children instead of fetching again.
                        daysListBean.isFirst = true
                        mViewModel.getConsumeBalance(mViewModel.CONSUME_TYPE_COIN,1,daysListBean.date,parentPosition)
                    } else {
                        adapter!!.expand(parentPosition)
                    }
                } else {
                    adapter!!.collapse(parentPosition)
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun getLevelTwoItem(dayListBean: DayListBean, position: Int) {
                LogUtils.i("二级列表 position = $position")
                isLevelTwoItemClick = true
                if (AppUtils.isFastDoubleClick()) {
                    return
                }
                // Only the trailing "more" record reacts here. It is removed from the list, and
                // page pageNum + 1 of the same date is requested with its position passed along.
                if (dayListBean.last) {
                    LoadingDialog.getInstance(activity).show()
                    allData.removeAt(position)
                    adapter?.notifyDataSetChanged()
                    mViewModel.getConsumeBalance(mViewModel.CONSUME_TYPE_COIN,dayListBean.pageNum + 1,dayListBean.date,position)
                }
            }

        })

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        binding.refreshView.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isFresh = false
                page += 1
                loadData(page)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isFresh = true
                page = 1
                allData.clear()
                adapter?.notifyDataSetChanged()
                loadData(page)
                // This is turned back on because an earlier short page may have switched it off.
                binding.refreshView.setEnableLoadMore(true)
            }

        })


    }

    private fun loadData(pageNum: Int){
        mViewModel.getConsumeDetail(mViewModel.CONSUME_TYPE_COIN,pageNum)
    }

    private fun oneAddData(lists: List<DaysListBean>){
        if (isFresh) {
            allData.clear()
        }
        for (l in lists) {
            allData.add(l)
        }
        adapter?.setNewData(allData)
    }

    /**
     * Merges one page of a day's records into the group with the same date, then rebuilds that
     * group's rows. page and position are only used to build the new "more" record.
     */
    private fun twoAddData(list: List<DayListBean>?, position: Int, page: Int, date: String?) {
        var dayGroup: DaysListBean? = null
        for (sub in allData) {
            if (sub is DaysListBean) {
                dayGroup = if (sub.date == date) {
                    sub
                } else {
                    null
                }
                if (dayGroup != null) {
                    break
                }
            }
        }
        if (dayGroup != null) {
            // Drops the old "more" record at the end of the group, so the new records follow the
            // real ones.
            val lastItem = dayGroup.subItems?.last() as DayListBean?
            if (lastItem != null && lastItem.last) {
                dayGroup.removeSubItem(lastItem)
            }
            if (list != null) {
                for (sub in list) {
                    dayGroup.addSubItem(sub)
                }
            }
            // A full page means more records may exist. For example, a page holding exactly
            // PAGE_SIZE items gets a new "more" record built with this page number and date, while
            // a shorter page gets none, which ends paging for that day.
            if (list != null && list.size >= mViewModel.PAGE_SIZE){
                dayGroup.addSubItem(DayListBean(true,0,0,0,0,0,0,0,0,
                    0,"",0,"","",null,0,page,date ?: "",position,
                    "0",null))
            }
        }
        // This finds the group's position in the flat list. It stays -1 if no group has that date.
        var index = -1
        for (i in allData.indices) {
            if (allData[i] is DaysListBean) {
                if ((allData[i] as DaysListBean).date == date) {
                    index = i
                    break
                }
            }
        }
        // Collapsing and then expanding without animation makes the adapter re-insert the group's
        // updated children.
        adapter?.collapse(index,false)
        adapter?.expand(index,false)
    }





    override fun onDestroyView() {
        super.onDestroyView()

    }

}
