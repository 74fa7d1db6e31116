/*
 * Shows a paged list of announcements with pull-to-refresh and load-more. A page counter starting
 * at 1 is sent to AppNoticeViewModel. The observer of noticeHistoryPaged replaces the list when
 * page is 1, otherwise appends, and then advances page. Refresh resets page to 1 before loading.
 * The loadState observer ends the loading dialog and both refresh animations, and taps on a row's
 * parts open a user profile or join the row's room.
 */
package com.fenmelor.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.fenmelor.R.id
import com.fenmelor.home.adapter.AppNoticeAdapter
import com.fenmelor.home.viewmodel.AppNoticeViewModel
import com.fenmelor.room.R
import com.lee.module_base.base.activity.BaseMVVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.view.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 *  description ：公告
 */
class TopNoticeActivity:BaseMVVMActivity<AppNoticeViewModel>() {

    lateinit var noticeAdapter: AppNoticeAdapter
    /**
     * The next page to request; only the paged-data observer advances it and only onRefresh resets
     * it.
     */
    var page = 1

    override fun getLayoutId(): Int = R.layout.activity_notice


    /**
     * Left empty; all setup happens in processLogic.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }


    private fun initRcl() {
        findViewById<RecyclerView>(id.rcl_gift_list)?.layoutManager =  LinearLayoutManager(this)
        noticeAdapter =  AppNoticeAdapter(R.layout.item_notice_info,true)
        findViewById<RecyclerView>(id.rcl_gift_list).adapter = noticeAdapter
    }

    private fun loadData() {
        mViewModel.loadPagedNotices(page)
    }


    override fun processLogic() {
        findViewById<BaseToolBar>(id.toolbar)?.setTitle(R.string.Announcement)
        findViewById<BaseToolBar>(id.toolbar)?.setBackIcon(R.drawable.icon_back)
        setStatusBarStyle(105)
        initRcl()
        findViewById<SmartRefreshLayout>(id.refresh_view).setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                // Load-more asks for page as already advanced by the last delivered result.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting to 1 makes the next result replace the list instead of appending.
                    page = 1
                    loadData()
                }
            })
        // The dialog is shown before the first load and closed by the loadState observer below.
        LoadingDialog.getInstance(this).show()
        mViewModel?.loadState?.observe(this, Observer {
            // Any state other than 1, null included, counts as finished, so both finishLoadMore
            // and finishRefresh are called whichever one started the load.
            if (it == null || it != 1) {
                LoadingDialog.getInstance(this).dismiss()
                findViewById<SmartRefreshLayout>(id.refresh_view)?.finishLoadMore()
                findViewById<SmartRefreshLayout>(id.refresh_view)?.finishRefresh()
            }
        })
        loadData()
        noticeAdapter.setOnItemChildClickListener { _, view, position ->
            val data = noticeAdapter.getItem(position)
            when (view.id) {
                // The sender avatar opens the profile of toUserId, while the broadcast avatar
                // opens fromUserId.
                R.id.iv_send_user_head -> {
                    DidoRouter.getInstance().Build("user_profile")
                        .withString(
                            "userId",
                            data?.toUserId.toString()
                        )
                        .navigation(this)
                }
                R.id.iv_boradcast_user_head -> {
                    DidoRouter.getInstance().Build("user_profile")
                        .withString(
                            "userId",
                            data?.fromUserId.toString()
                        )
                        .navigation(this)
                }
                else -> {
                    // Any other child view joins the row's room, only when the row exists and only
                    // through checkJoinRoom's callback.
                    if (data != null) {
                        AudioRoomManager.getInstance().checkJoinRoom(this,data.roomId){
                            AudioRoomManager.getInstance().joinRoom(this, data.roomId, 6)
                        }
                    }
                }
            }

        }
        mViewModel.noticeHistoryPaged?.observe(this, Observer {
            // Trace: the first result arrives with page 1, replaces the list and sets page to 2;
            // load-more requests 2, appends it and sets page to 3; a refresh sets page back to 1.
            if (page == 1) {
                noticeAdapter.setNewData(it)
            } else {
                noticeAdapter.addData(it)
            }
            page++
        })
    }

    companion object{

        fun jumpActivity(context: Context){
            context.startActivity(Intent(context,TopNoticeActivity::class.java))
        }
    }

}
