/*
 * Shows the room's blacklist in pages of 40, with pull-to-refresh and load-more, and removes the
 * selected users from it. The page field holds the next page to request: loadData advances it
 * after each successful load, and both refresh and a removal set it back to 1, so page 1 replaces
 * the list and later pages are appended. Taps toggle user ids in the adapter's selectId list, and
 * the toolbar menu turns white while at least one is selected and grey when none are. The remove
 * menu sends the selected ids and then reloads from page 1.
 */
package com.fenmelor.room.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.BaseListBean
import com.lee.module_base.api.bean.room.RoomUsersBean
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class RoomBlackActivity : BaseActivity() {

    var adapter: MyAdapter? = null
    /**
     * Starts at 1; a load of page 1 replaces the list, any higher page is appended.
     */
    var page: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_black
    }

    override fun isShowAudioRoomView(): Boolean {
        return false
    }

    override fun initData(bundle: Bundle?) {
        findViewById<RecyclerView>(R.id.rcl_view)?.layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter(R.layout.adapter_black_room_list)
        findViewById<RecyclerView>(R.id.rcl_view)?.adapter = adapter
        // Refresh restarts at page 1, while load-more requests whatever page is currently stored.
        findViewById<SmartRefreshLayout>(R.id.refresh_view)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadData()
            }
        })

        // Each tap toggles the row's user id, then the menu color shows whether anything is
        // selected.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = this@RoomBlackActivity.adapter?.getItem(position)
            item?.let {
                this@RoomBlackActivity.adapter?.setSelect(it.userId)
                if (this@RoomBlackActivity.adapter?.selectId!!.size > 0) {
                    findViewById<BaseToolBar>(R.id.toolbar)?.setMenuColor(R.color.c_ffffff)
                } else {
                    findViewById<BaseToolBar>(R.id.toolbar)?.setMenuColor(R.color.c_A4A6CC)
                }
            }
        }

        // This dialog is dismissed when the page-1 load succeeds or fails.
        LoadingDialog.getInstance(this).show()
        loadData()

        // The adapter's own load-more is turned off, so paging comes only from the refresh layout.
        adapter?.setEnableLoadMore(false)
    }

    override fun toolBarSetting(bar: BaseToolBar?) {
        super.toolBarSetting(bar)
        bar?.setTitle(R.string.blacklist)
        bar?.setMenu(getString(R.string.remove)){
            // With nothing selected the menu does nothing.
            if (this@RoomBlackActivity.adapter?.selectId!!.size > 0) {
                remove(this@RoomBlackActivity.adapter!!.selectId)
            }
        }
        bar?.setMenuColor(R.color.c_A4A6CC)
    }

    private fun loadData() {
        RoomRequest.getBlackList(page, 40, AudioRoomManager.getInstance().roomId, object : RequestCallback<BaseListBean<RoomUsersBean?>?>() {
            override fun onSuccess(d: BaseListBean<RoomUsersBean?>?) {
                // A null list leaves page unchanged and does not finish the refresh or load-more
                // indicator. Example: the first load has page 1, so the list is replaced and page
                // becomes 2; the next load-more requests page 2 and appends it.
                d?.list?.let {
                    if(page == 1){
                        LoadingDialog.getInstance(this@RoomBlackActivity).dismiss()
                        findViewById<SmartRefreshLayout>(R.id.refresh_view)?.finishRefresh()
                        adapter?.setNewData(it as MutableList<RoomUsersBean>?)
                    }else{
                        adapter?.addData(it as MutableList<RoomUsersBean>)
                        findViewById<SmartRefreshLayout>(R.id.refresh_view)?.finishLoadMore()
                    }
                    page++
                }
            }

            // page is not advanced on error, so the next attempt asks for the same page.
            override fun onError(e: ApiException?) {
                if(page == 1){
                    LoadingDialog.getInstance(this@RoomBlackActivity).dismiss()
                    findViewById<SmartRefreshLayout>(R.id.refresh_view)?.finishRefresh()
                }else{
                    findViewById<SmartRefreshLayout>(R.id.refresh_view)?.finishLoadMore()
                }
            }
        })
    }

    private fun remove(select: MutableList<Long>) {
        LoadingDialog.getInstance(this).show()
        RoomRequest.removeBlack(select, AudioRoomManager.getInstance().roomId, object : RequestCallback<String?>() {
            override fun onSuccess(d: String?) {
                // The dialog is shown here and closed by the page-1 reload that follows.
                LoadingDialog.getInstance(this@RoomBlackActivity).show()
                // The selection is cleared before the reload so that ids of removed users do not
                // stay selected.
                adapter?.selectId?.clear()
                findViewById<BaseToolBar>(R.id.toolbar)?.setMenuColor(R.color.c_A4A6CC)
                page = 1
                loadData()
                ToastUtils.showShort(R.string.success)
            }

            override fun onError(e: ApiException?) {
                LoadingDialog.getInstance(this@RoomBlackActivity).dismiss()
                ToastUtils.showShort(R.string.request_fail)
            }
        })
    }

    class MyAdapter(layoutResId: Int) : BaseQuickAdapter<RoomUsersBean, BaseViewHolder>(layoutResId) {

        /**
         * Holds user ids, not row positions, so a selection follows its user across reloads.
         */
        var selectId: MutableList<Long> = ArrayList()

        /**
         * Adds the id if absent and removes it if present, then redraws every row.
         */
        fun setSelect(roomId: Long) {
            if(selectId.contains(roomId)){
                selectId.remove(roomId)
            }else{
                selectId.add(roomId)
            }
            notifyDataSetChanged()
        }

        override fun convert(helper: BaseViewHolder, item: RoomUsersBean?) {
            // A null item is drawn as unselected.
            val code = if(item != null && selectId.contains(item.userId)) R.drawable.icon_holiday_action_select_pre else R.drawable.icon_holiday_action_select_nor
            helper.setText(R.id.tv_name, item?.nickName)?.setText(R.id.tv_id, AppUtils.getID(item?.surfing))?.setImageResource(R.id.iv_select, code)
            helper.getView<ImageView>(R.id.iv_avatar)?.let {
                ImageUtil.displayStaticImage(mContext, it, UrlManager.getRealHeadPath(item?.headPicUrl))
            }
        }
    }
}
