/*
 * Shows an announcements screen: a header with the newest notice and the first category notice,
 * above a paged list of older notices. A refresh resets the page counter to 1 and starts three
 * loads on the view model. Observers on the view model's LiveData fill the three adapters. The
 * history observer replaces the list for page 1, appends for later pages and then advances the
 * counter, which the next load-more uses. In every list, taps on the two avatar views open a user
 * profile, and other child taps go through the room join check.
 */
package com.fenmelor.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.fenmelor.databinding.ActivityAppNoticeBinding
import com.fenmelor.home.adapter.AppNoticeAdapter
import com.fenmelor.home.adapter.TopLineAdapter
import com.fenmelor.home.viewmodel.AppNoticeViewModel
import com.fenmelor.room.R
import com.lee.module_base.api.bean.room.NoticeHistoryBean
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.ext.visible
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.view.LoadingDialog
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class AppNoticeActivity : BaseVMActivity<AppNoticeViewModel, ActivityAppNoticeBinding>() , OnRefreshLoadMoreListener{

    companion object {
        fun jumpActivity(context: Context) {
            context.startActivity(Intent(context, AppNoticeActivity::class.java))
        }
    }

    /**
     * Next history page to request. Example: a refresh asks for page 1, the observer shows it and
     * sets this to 2, and the next load-more asks for page 2.
     */
    private var page  = 1
    private lateinit var noticeAdapter : AppNoticeAdapter
    private lateinit var headNoticeAdapter : AppNoticeAdapter
    private lateinit var topLineAdapter : TopLineAdapter

    private lateinit var topLineRv: RecyclerView
    private lateinit var topLineMore: View

    private lateinit var noticeRv: RecyclerView
    private lateinit var noticeMore: View


    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getLayoutId(): Int {
        // Writes false under this preference key as a side effect of supplying the layout id.
        SPUtils.getInstance().put("app_notice_read_booble" , false)
        return R.layout.activity_app_notice
    }

    /**
     * Adapters and observers are set up before the listener is attached. The listener is attached
     * before autoRefresh, so the automatic refresh reaches onRefresh and fetches the first page.
     */
    override fun processLogic() {
        initToolbar()
        initRcl()
        setObserve()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.refreshLayout.autoRefresh()
    }

    private fun initToolbar() {
        binding.toolBar.setTitle(R.string.Announcement)
        binding.toolBar.setTitleColor(R.color.white)
        binding.toolBar.setBackIcon(R.drawable.main_ic_arrow_left_primary)
        // The popup is anchored to the tapped menu view passed in as it.
        binding.toolBar.setMenuIcon(R.drawable.icon_call_center) {
            AppUtils.showPop(this.getString(R.string.when_you_send_such_a_gift_it_will_be_displayed_in_all_rooms_notice), it)
        }

        setStatusBarStyle(105)
    }


    /**
     * The header is added to the history adapter, so the two small header lists scroll together
     * with the history items.
     */
    private fun initRcl() {
        val headView = initHeadView()
        noticeAdapter = AppNoticeAdapter(R.layout.item_notice_history_list, false)
        noticeAdapter.addHeaderView(headView)
        binding.recyclerView.adapter = noticeAdapter
        noticeAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = noticeAdapter.getItem(position)
            when (view.id) {
                R.id.iv_from_head -> {
                    DidoRouter.getInstance().Build("user_profile")
                        .withString("userId" , "${item?.fromUserId}")
                        .navigation(this)
                }
                R.id.iv_head -> {
                    DidoRouter.getInstance().Build("user_profile")
                        .withString("userId" , "${item?.toUserId}")
                        .navigation(this)
                }
                else -> {
                    // The join runs inside the callback given to checkJoinRoom, so it happens only
                    // through that check.
                    AudioRoomManager.getInstance().checkJoinRoom(this, item!!.roomId!!) {
                        AudioRoomManager.getInstance().joinRoom(this, item.roomId, 6)
                    }
                }
            }
        }
    }

    private fun initHeadView(): View? {
        // Inflated with no parent, because the adapter adds this view as its header.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_notice_header_view, null)
        view?.run {
            initTopLine(this)
            initNotice(this)

            // These click handlers use the same header views that initTopLine and initNotice
            // looked up just before.
            RxViewUtils.setOnClickListeners(view.findViewById<View>(R.id.notice_more)) {
                TopNoticeActivity.jumpActivity(this@AppNoticeActivity)
            }
            RxViewUtils.setOnClickListeners(view.findViewById<View>(R.id.top_line_more)) {
                CpNoticeActivity.jumpActivity(this@AppNoticeActivity)
            }
        }
        return view
    }

    private fun initTopLine(view: View) {
        topLineRv = view.findViewById(R.id.top_line_rv)
        topLineMore = view.findViewById(R.id.top_line_more)
        topLineAdapter = TopLineAdapter()
        // Same routing as the history list: the avatar views open a profile for the sender or
        // receiver id, and other child taps go through the room join check.
        topLineAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = topLineAdapter.getItem(position)
            when (view.id) {
                R.id.iv_from_head -> {
                    DidoRouter.getInstance().Build("user_profile")
                        .withString("userId" , "${item?.fromUserId}")
                        .navigation(this)
                }
                R.id.iv_head -> {
                    DidoRouter.getInstance().Build("user_profile")
                        .withString("userId" , "${item?.toUserId}")
                        .navigation(this)
                }
                else -> {
                    AudioRoomManager.getInstance().checkJoinRoom(this, item!!.roomId!!) {
                        AudioRoomManager.getInstance().joinRoom(this, item.roomId, 6)
                    }
                }
            }
        }
        topLineRv.adapter = topLineAdapter

        // Only the first element is shown; for a list of five, just mes[0] appears. A null or
        // empty list changes nothing, so the entry from an earlier refresh stays on screen.
        mViewModel.noticeHistoryByCategory.observe(this, Observer (
            fun (mes: List<NoticeHistoryBean>?) {
                if (!mes.isNullOrEmpty()) {
                    topLineMore.visible()
                    topLineRv.visible()
                    topLineAdapter.setNewData(listOf(mes[0]))
                }
            }
        ))
    }

    private fun initNotice(view: View) {
        noticeRv = view.findViewById(R.id.notice_rv)
        noticeMore = view.findViewById(R.id.notice_more)
        headNoticeAdapter = AppNoticeAdapter(R.layout.item_notice_history_list, true)
        headNoticeAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = headNoticeAdapter.getItem(position)
            when (view.id) {
                R.id.iv_head -> {
                    DidoRouter.getInstance().Build("user_profile")
                        .withString("userId" , "${item?.toUserId}")
                        .navigation(this)
                }
                R.id.iv_from_head -> {
                    DidoRouter.getInstance().Build("user_profile")
                        .withString("userId" , "${item?.fromUserId}")
                        .navigation(this)
                }
                else -> {
                    // Here a missing item skips the join, and the room id is passed on as it is.
                    if (item != null) {
                        AudioRoomManager.getInstance().checkJoinRoom(this, item.roomId) {
                            AudioRoomManager.getInstance().joinRoom(this, item.roomId, 6)
                        }
                    }
                }
            }
        }

        noticeRv.adapter = headNoticeAdapter

        // A null notice leaves the section untouched; otherwise the adapter holds exactly this one
        // notice.
        mViewModel.latestNotice.observe(this , Observer (
            fun (mes: NoticeHistoryBean?) {
                mes?.run {
                    noticeMore.visible()
                    noticeRv.visible()
                    headNoticeAdapter.setNewData(listOf(mes))
                }
            }
        ))
    }


    private fun setObserve() {
        // A value of 1 shows the shared loading dialog. Any other value hides it and ends both the
        // refresh and load-more spinners, so whichever one started the request stops.
        mViewModel?.loadState?.observe(this , Observer {
            // 1 means a request is still loading
            if (it == 1) {
                LoadingDialog.getInstance(this).show()
            } else {
                LoadingDialog.getInstance(this).dismiss()
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
            }
        })

        // The decision relies on page still holding the number that was requested. The counter
        // rises after every delivery, including an empty list, so the next load-more moves past
        // that page.
        mViewModel.noticeHistory?.observe(this, Observer (fun(userList: List<NoticeHistoryBean>) {
            if (page == 1) {
                noticeAdapter.setNewData(userList)
            } else {
                noticeAdapter.addData(userList)
            }
            page++
        }))

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Passes page as it stands, which the history observer has already advanced past the last
        // page it received.
        mViewModel.loadHistoryNotices(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The counter is reset before the history request, so the reply replaces the list instead
        // of being appended to it. The category request always asks for page 1, because the header
        // shows only its first entry.
        page = 1
        mViewModel.loadLatestNotice()
        mViewModel.loadCategoryNotices(1)
        mViewModel.loadHistoryNotices(page)
    }

}
