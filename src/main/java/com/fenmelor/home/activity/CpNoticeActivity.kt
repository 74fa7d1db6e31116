/*
 * Shows a paged list of notices from AppNoticeViewModel, with pull-to-refresh and load-more.
 * processLogic sets up the toolbar, then the list and its click handling, then the observers, and
 * then requests the first page. The page counter is shared by all of these: loadData requests the
 * current page, the data observer replaces the list on page 1 or appends otherwise and then
 * advances the counter, and refresh resets it to 1. Tapping a name opens that user's profile, and
 * tapping anywhere else on an item goes through a room-join check.
 */
package com.fenmelor.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.home.adapter.CpNoticeAdapter
import com.fenmelor.databinding.ActivityTopNoticeBinding
import com.fenmelor.home.viewmodel.AppNoticeViewModel
import com.fenmelor.room.R
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.view.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class CpNoticeActivity : BaseVMActivity<AppNoticeViewModel, ActivityTopNoticeBinding>() {
    private lateinit var cpAdapter: CpNoticeAdapter

    /**
     * Next page to request. It starts at 1, is incremented after every delivered batch and is
     * reset to 1 on refresh, so after the first load it is 2.
     */
    var page = 1

    companion object {
        /**
         * Starts the screen with no extras; nothing is read from the intent.
         */
        fun jumpActivity(context: Context) {
            val intent = Intent(context, CpNoticeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_top_notice

    override fun initData(bundle: Bundle?) {
        setStatusBarStyle(105)
    }

    override fun processLogic() {
        findViewById<BaseToolBar>(com.fenmelor.R.id.toolbar)?.setTitle(getString(R.string.text_feed_discover_event))
        findViewById<BaseToolBar>(com.fenmelor.R.id.toolbar).setTitleColor(R.color.white)
        // The popup is anchored to the tapped menu view passed in as it.
        findViewById<BaseToolBar>(com.fenmelor.R.id.toolbar)?.setMenuIcon(R.drawable.ic_notice_tip) {
            AppUtils.showPop(
                getString(R.string.when_you_send_such_a_gift_it_will_be_displayed_in_all_rooms),
                it
            )
        }

        // initRcl runs first so the lateinit cpAdapter is assigned before the observer that uses
        // it is registered, and loadData runs last, once both observers exist.
        initRcl()
        initObserver()
        loadData()
    }


    private fun initObserver() {
        mViewModel?.loadState?.observe(this) {
            // state 1 shows the loading dialog, any other state ends loading and refreshing
            if (it != null && it == 1) {
                LoadingDialog.getInstance(this).show()
            } else {
                LoadingDialog.getInstance(this).dismiss()
                // Both finish calls are made because the observer does not know whether a refresh
                // or a load-more started the request.
                findViewById<SmartRefreshLayout>(com.fenmelor.R.id.refreshLayout)?.finishLoadMore()
                findViewById<SmartRefreshLayout>(com.fenmelor.R.id.refreshLayout)?.finishRefresh()
            }
        }

        mViewModel?.noticeHistoryByCategory?.observe(this) {
            // The page is checked before it is incremented. For example, a refresh sets page to 1,
            // the result replaces the list and page becomes 2; a load-more then requests 2,
            // appends the result and leaves page at 3.
            when (page) {
                1 -> cpAdapter.setNewData(it)
                else -> cpAdapter.addData(it)
            }
            page++
        }


    }


    private fun initRcl() {
        binding.noticeList.layoutManager = LinearLayoutManager(this)
        cpAdapter = CpNoticeAdapter().also {
            // view.id picks the action: the two name views open a profile with the matching user
            // id, and any other child view joins the item's room.
            it.setOnItemChildClickListener { adapter, view, position ->
                val item = it.getItem(position)
                when (view.id) {
                    R.id.toUserName -> DidoRouter.getInstance().Build("user_profile")
                        .withString(
                            "userId",
                            item?.toUserId.toString()
                        ).navigation(this@CpNoticeActivity)

                    R.id.fromUserName -> DidoRouter.getInstance().Build("user_profile")
                        .withString(
                            "userId",
                            item?.fromUserId.toString()
                        ).navigation(this@CpNoticeActivity)
                    else -> {
                        // checkJoinRoom is given a callback, and joinRoom runs inside it with the
                        // same room id and the constant 6.
                        AudioRoomManager.getInstance().checkJoinRoom(this@CpNoticeActivity, item?.roomId!!) {
                            AudioRoomManager.getInstance()
                                .joinRoom(
                                    this@CpNoticeActivity,
                                    item.roomId,
                                    6
                                )
                        }
                    }
                }
            }
        }
        binding.noticeList.adapter = cpAdapter

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more reuses the page value the observer has already advanced.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The page is reset before loading so the observer replaces the list instead of
                // appending to it.
                page = 1
                loadData()
            }

        })
    }

    /**
     * Results come back through noticeHistoryByCategory and loadState, not as a return value.
     */
    private fun loadData() {
        mViewModel.loadCategoryNotices(page)
    }
}
