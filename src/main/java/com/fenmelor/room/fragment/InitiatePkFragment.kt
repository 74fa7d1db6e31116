/*
 * Drives a screen for sending a PK invitation: it fills four lists from InitiatePkHostViewModel,
 * offers a search box and a random-match button, and reports each successful invite through
 * CallBack. Loading is a chain of requests. processLogic wires the adapters and listeners, then
 * registerObserver asks for page 1 of live friends. A short or empty friend page triggers the
 * recommended-rooms request, and when both of those lists come back empty the friend-host list is
 * requested. isRefresh, friendPage and hostPage are shared by the observers and by onRefresh and
 * onLoadMore, and decide whether results replace or append rows and which page comes next.
 */
package com.fenmelor.room.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.fenmelor.base.LocalHostSendPKInviteEvent
import com.fenmelor.databinding.FragmentInitiatePkBinding
import com.fenmelor.room.R
import com.fenmelor.room.adapter.InitiatePkAdapter
import com.fenmelor.room.dialog.FindPkOpponentsDialog
import com.fenmelor.room.dialog.PkInviteWaitDialog
import com.fenmelor.room.viewmodel.InitiatePkHostViewModel
import com.fenmelor.user.activity.UserProfileActivity
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.room.RoomVideoFriendBean
import com.lee.module_base.base.fragment.BaseVMFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

/**
 * Implements OnRefreshLoadMoreListener so binding.j can call onLoadMore and onRefresh. setOnCallBack must be called
 * before any invite succeeds, or callBack throws because it is still uninitialized.
 */
class InitiatePkFragment : BaseVMFragment<InitiatePkHostViewModel, FragmentInitiatePkBinding>(), OnRefreshLoadMoreListener {


    companion object {
        fun newInstance() = InitiatePkFragment()
    }

    fun setOnCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    private lateinit var callBack: CallBack

    private lateinit var mFriendAdapter: InitiatePkAdapter //正在直播的好友集合
    private lateinit var mHostAdapter: InitiatePkAdapter //好友主播集合
    private lateinit var mRecommendAdapter: InitiatePkAdapter //推荐视频直播间

    private lateinit var mSearchAdapter: InitiatePkAdapter //搜索结果适配器

    /**
     * True when observers should replace list contents, false when they should append. onRefresh
     * and onLoadMore set it, and it starts true so the first load replaces.
     */
    private var isRefresh = true //是否刷新

    /**
     * Next friend-host page to request; it starts at 1 and grows by one only after a page of at
     * least 20 rows arrives.
     */
    private var hostPage = 1

    /**
     * Next live-friend page to request; it follows the same 20-row rule as hostPage.
     */
    private var friendPage = 1

    /**
     * Last trimmed query sent from the keyboard; onRefresh sends it again while isSearch is true.
     */
    private var searchContent: String = ""

    /**
     * True while binding.a holds any text, even spaces only, so onRefresh reruns search instead of
     * the friend-list chain.
     */
    private var isSearch: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_initiate_pk
    }

    override fun initData(view: View?) {

    }

    override fun processLogic() {

        //正在直播的好友列表
        mFriendAdapter = InitiatePkAdapter(false).apply {
            setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.data[position] as RoomVideoFriendBean
                when (view.id) {
                    R.id.view_item_pk_start_tv -> {
                        // The same two checks guard every PK invite here: an open video
                        // application or a room not started live stops with a toast. Only after
                        // both pass is LocalHostSendPKInviteEvent posted, and it is posted before
                        // the view-model request, whatever that request's outcome.
                        if (AudioRoomManager.getInstance().isOpenVideoApply()) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.pk_video_apply_tip))
                            return@setOnItemChildClickListener
                        }
                        if (!AudioRoomManager.getInstance().isStartLive()) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.please_open_live))
                            return@setOnItemChildClickListener
                        }
                        EventBus.getDefault().post(LocalHostSendPKInviteEvent())
                        mViewModel.getUserSendPkInvite(data.userid)
                    }
                    R.id.userHeadImage -> {
                        // context!! throws if the fragment is no longer attached when the avatar
                        // is tapped.
                        UserProfileActivity.jumpActivity(context!!, data.userid.toString())
                    }
                    else -> {
                    }
                }
            }
        }
        binding.b.adapter = mFriendAdapter

        //推荐视频直播间
        mRecommendAdapter = InitiatePkAdapter(false).apply {
            setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.data[position] as RoomVideoFriendBean
                when (view.id) {
                    R.id.view_item_pk_start_tv -> {
                        if (AudioRoomManager.getInstance().isOpenVideoApply()) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.pk_video_apply_tip))
                            return@setOnItemChildClickListener
                        }
                        if (!AudioRoomManager.getInstance().isStartLive()) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.please_open_live))
                            return@setOnItemChildClickListener
                        }
                        EventBus.getDefault().post(LocalHostSendPKInviteEvent())
                        mViewModel.getUserSendPkInvite(data.userid)
                    }
                    R.id.userHeadImage -> {
                        UserProfileActivity.jumpActivity(context!!, data.userid.toString())
                    }
                    else -> {
                    }
                }
            }
        }
        binding.i.adapter = mRecommendAdapter

        //好友主播列表
        mHostAdapter = InitiatePkAdapter(false).apply {
            setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.data[position] as RoomVideoFriendBean
                when (view.id) {
                    R.id.view_item_pk_start_tv -> {
                        // Host rows skip the video and live checks and post no event; the userid
                        // goes to setAddUserid before getInviteFriendOpenRoom is requested.
                        setAddUserid(data.userid)
                        mViewModel.getInviteFriendOpenRoom(data.userid)
                    }
                    R.id.userHeadImage -> {
                        UserProfileActivity.jumpActivity(context!!, data.userid.toString())
                    }
                    else -> {
                    }
                }
            }
        }.apply {
            // Shown by the adapter when setNewData(null) leaves the host list without rows.
            emptyView = EmptyView(context, R.string.i_have_bottom_line)
        }
        binding.c.adapter = mHostAdapter
        mHostAdapter.initAddIds() //需要将已经添加的id刷新

        // Search results can hold both kinds of rows, so the start button is routed per row by
        // videoLive.
        mSearchAdapter = InitiatePkAdapter(true).apply {
            setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.data[position] as RoomVideoFriendBean
                when (view.id) {
                    R.id.view_item_pk_start_tv -> {
                        // A videoLive of 1 takes the PK-invite path with its checks; any other
                        // value, including 0, sends getInviteFriendOpenRoom with no checks.
                        if (data.videoLive == 1) {
                            if (AudioRoomManager.getInstance().isOpenVideoApply()) {
                                ToastUtils.showShort(ResourceHelper.getString(R.string.pk_video_apply_tip))
                                return@setOnItemChildClickListener
                            }
                            if (!AudioRoomManager.getInstance().isStartLive()) {
                                ToastUtils.showShort(ResourceHelper.getString(R.string.please_open_live))
                                return@setOnItemChildClickListener
                            }
                            EventBus.getDefault().post(LocalHostSendPKInviteEvent())
                            mViewModel.getUserSendPkInvite(data.userid)
                        } else {
                            mViewModel.getInviteFriendOpenRoom(data.userid)
                        }
                    }
                    R.id.userHeadImage -> {
                        UserProfileActivity.jumpActivity(context!!, data.userid.toString())
                    }
                    else -> {
                    }
                }
            }
        }.apply {
            emptyView = EmptyView(context, R.string.i_have_bottom_line)
        }

        binding.k.adapter = mSearchAdapter

        // This fragment handles both refresh and load-more gestures for binding.j.
        binding.j.setOnRefreshLoadMoreListener(this)

        // Random matching uses the same checks and event as a targeted invite, then
        // getUserSendRandomPkInvite.
        RxViewUtils.setOnClickListeners(binding.m) {
            if (AudioRoomManager.getInstance().isOpenVideoApply()) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.pk_video_apply_tip))
                return@setOnClickListeners
            }
            if (!AudioRoomManager.getInstance().isStartLive()) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.please_open_live))
                return@setOnClickListeners
            }
            EventBus.getDefault().post(LocalHostSendPKInviteEvent())
            mViewModel.getUserSendRandomPkInvite()
        }


        RxViewUtils.setOnClickListeners(binding.d) {
            // Clearing the text fires onTextChanged with empty text, which hides and empties the
            // search list.
            binding.a.text.clear()
        }



        binding.a.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard search action starts a query; a blank or all-space entry trims
                // to "" and shows a toast instead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent = binding.a.text.toString().trim()
                    if (searchContent.isNotEmpty()) {
                        search()
                    } else
                        ToastUtils.showShort(R.string.content_id_not_null)
                    return true // Consume the event
                }
                // Other editor actions fall through to the default handling.
                return false
            }
        })

        binding.a.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (it.isNotEmpty()) {
                        isSearch = true
                        // Load-more is turned off while searching, since getSearchVideoRoomList
                        // takes no page number.
                        binding.j.setEnableLoadMore(false)
                        binding.k.visible()
                        binding.d.visible()
                    } else {
                        isSearch = false
                        // Dropping the old results keeps them from showing again when the next
                        // query is typed.
                        mSearchAdapter.setNewData(null)
                        binding.k.gone()
                        binding.d.gone()
                    }
                }
            }
        })

        // Observers are registered after every adapter exists, because their callbacks write into
        // all four.
        registerObserver()
    }

    private fun registerObserver() {
        mViewModel.run {
            // Ends both the refresh and the load-more animation, whichever gesture started the
            // request.
            loadCompleteLiveData.observe(this@InitiatePkFragment) {
                binding.j.finishRefresh()
                binding.j.finishLoadMore()
            }
            userFriendVideoRoomListLiveData.observe(this@InitiatePkFragment) { friendList ->
                binding.f.gone()
                if (isRefresh) {
                    // An empty first page clears the list, disables load-more and moves the chain
                    // on to recommended rooms.
                    if (friendList.isNullOrEmpty()) {
                        mFriendAdapter.setNewData(null) //列表为空时不显示
                        binding.j.setEnableLoadMore(false)
                        mViewModel.getRecommendVideoRoomList()
                    } else {
                        mFriendAdapter.setNewData(friendList)
                        // A full page means more may follow: 20 rows move friendPage from 1 to 2,
                        // while 7 rows end paging and fetch recommendations.
                        if (friendList.size >= 20) {
                            friendPage += 1
                        } else {
                            mViewModel.getRecommendVideoRoomList()
                            binding.j.setEnableLoadMore(false)
                        }
                    }
                } else {
                    if (friendList.isNullOrEmpty()) {
                        binding.j.setEnableLoadMore(false)
                        mViewModel.getRecommendVideoRoomList()
                    } else {
                        // Size is taken before pruning, so a page of 20 that loses duplicates
                        // still advances friendPage.
                        val pageSize = friendList.size
                        val iterator = friendList.iterator()
                        // Drops incoming rows whose userid is already shown. If the adapter holds
                        // 5 and 9 and the page is [9, 12], only 12 is appended. The list is pruned
                        // in place before addData.
                        while (iterator.hasNext()) {
                            val fre = iterator.next()
                            for (recommend in mFriendAdapter.data) {
                                if (fre.userid == recommend.userid) {
                                    iterator.remove() // 安全地移除项
                                    break // 找到匹配项，跳出内部循环
                                }
                            }
                        }

                        mFriendAdapter.addData(friendList)

                        if (pageSize >= 20) {
                            friendPage += 1
                        } else {
                            mViewModel.getRecommendVideoRoomList()
                            binding.j.setEnableLoadMore(false)
                        }
                    }
                }

                // With live friends present, their list and header are shown and the host list is
                // hidden; otherwise only binding.h is hidden.
                if (mFriendAdapter.data.size > 0) {
                    binding.h.visible()
                    binding.b.visible()
                    binding.c.gone()
                    binding.l.text = ResourceHelper.getString(R.string.friends_who_are_live)
                    binding.e.visible()
                    binding.g.visible()
                } else {
                    binding.h.gone()
                }
            }

            // Recommendations are never paged; each result replaces the whole list.
            recommendVideoRoomListLiveData.observe(this@InitiatePkFragment) { friendList ->
                if (friendList.isNullOrEmpty()) {
                    mRecommendAdapter.setNewData(null) //列表为空时不显示
                } else {
                    mRecommendAdapter.setNewData(friendList)
                }

                if (mRecommendAdapter.data.size > 0) {
                    binding.f.visible()
                } else {
                    binding.f.gone()
                }

                // When neither friends nor recommendations exist, the chain falls back to friend
                // hosts and re-enables load-more for their paging.
                if (mFriendAdapter.data.size == 0 && mRecommendAdapter.data.size == 0) {
                    binding.j.setEnableLoadMore(true)
                    mViewModel.getUserFriendHostList(hostPage)
                    binding.g.gone()
                    binding.e.gone()
                } else {
                    binding.e.visible()
                    binding.g.visible()
                }

            }

            userFriendHostListLiveData.observe(this@InitiatePkFragment) { hostList ->

                if (hostList.isNullOrEmpty()) {
                    mHostAdapter.setNewData(null) //列表为空时不显示
                    binding.j.setEnableLoadMore(false)
                } else {
                    val pageSize = hostList.size
                    // On refresh the page replaces the list; on load-more duplicates are pruned
                    // and the rest appended, as for friends.
                    if (isRefresh) {
                        mHostAdapter.setNewData(hostList)
                    } else {

                        val iterator = hostList.iterator()

                        while (iterator.hasNext()) {
                            val fre = iterator.next()
                            for (recommend in mHostAdapter.data) {
                                if (fre.userid == recommend.userid) {
                                    iterator.remove() // 安全地移除项
                                    break // 找到匹配项，跳出内部循环
                                }
                            }
                        }

                        mHostAdapter.addData(hostList)
                    }
                    // pageSize counts rows before pruning: 20 or more advances hostPage, fewer
                    // disables load-more.
                    if (pageSize >= 20) {
                        hostPage += 1
                    } else {
                        binding.j.setEnableLoadMore(false)
                    }
                }
                // Only a non-empty host list switches the header and swaps the friend list for the
                // host list; an empty one leaves the views as they were.
                if (mHostAdapter.data.size > 0) {
                    binding.l.text = ResourceHelper.getString(R.string.currently_no_friends_broadcasting_invite)
                    binding.g.gone()
                    binding.h.visible()
                    binding.b.gone()
                    binding.c.visible()
                }
            }
            // Every search result replaces the previous one; an empty or null result clears the
            // list.
            searchVideoRoomListLiveData.observe(this@InitiatePkFragment) { searchList ->
                if (!searchList.isNullOrEmpty()) {
                    mSearchAdapter.setNewData(searchList)
                } else {
                    mSearchAdapter.setNewData(null)
                }
            }

            loadState.observe(this@InitiatePkFragment) {
                if (activity != null) {
                    // A state of 1 shows the shared loading dialog and any other value dismisses
                    // it; nothing happens while the fragment has no activity.
                    if (it == 1) {
                        LoadingDialog.getInstance(activity).show()
                    } else {
                        LoadingDialog.getInstance(activity).dismiss()
                    }
                }
            }

            userSendRandomPkInviteLiveData.observe(this@InitiatePkFragment) { success ->
                if (success) {
                    // activity!! throws if the fragment has detached. callBack.onDismiss runs
                    // right after the dialog is shown.
                    val dialog = FindPkOpponentsDialog(activity!! as AppCompatActivity)
                    dialog.showDialog(15)
                    callBack.onDismiss()
                }
            }
            userSendPkInviteLiveData.observe(this@InitiatePkFragment) { success ->
                if (success) {
                    // Only a successful targeted invite shows the waiting dialog and notifies
                    // callBack; a failure does nothing here.
                    PkInviteWaitDialog(activity!!).showDialog() //显示等待
                    callBack.onDismiss()
                }
            }
        }
        // Starts the loading chain with friendPage, which is still 1 at this point.
        mViewModel.getUserFriendVideoRoomList(friendPage)
    }


    /**
     * Uses the stored searchContent, so onRefresh can send the last query again.
     */
    private fun search() {
        mViewModel.getSearchVideoRoomList(searchContent)
    }


    /**
     * Pages whichever list is showing: live friends if any rows exist, otherwise friend hosts.
     * Recommendations are never paged.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        if (mFriendAdapter.data.size > 0) {
            mViewModel.getUserFriendVideoRoomList(friendPage)
        } else {
            mViewModel.getUserFriendHostList(hostPage)
        }

    }

    /**
     * Re-enables load-more first. While searching only the query is sent again; isRefresh and both
     * pages are left unchanged.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        binding.j.setEnableLoadMore(true)
        if (isSearch)
            search()
        else {
            isRefresh = true
            // Both pages are reset here, because a refresh always restarts at the friend list.
            friendPage = 1
            hostPage = 1
            mViewModel.getUserFriendVideoRoomList(friendPage)
        }
    }

    /**
     * Called after each successful random or targeted invite, once its dialog is shown.
     */
    interface CallBack {
        fun onDismiss()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
