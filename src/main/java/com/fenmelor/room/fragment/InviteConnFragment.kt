/*
 * Shows two lists of people the user can invite: a header row of friends, each of whom can be
 * invited to the room, and a paged list of online room users, each of whom can be invited onto a
 * mic. processLogic sets up both adapters, registers the LiveData observers, then loads friends
 * and requests page 1. The observers fill the lists and advance page only when a response holds 30
 * or more entries. Pull-to-refresh resets page to 1 and reloads both lists, while load-more asks
 * the view model for the current page. Invite results come back through LiveData and either mark
 * the matching row as invited or show a toast chosen by the result code.
 */
package com.fenmelor.room.fragment

import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.fenmelor.databinding.FragmentInviteConnBinding
import com.fenmelor.room.R
import com.fenmelor.room.adapter.ApplyInviteHeaderAdapter
import com.fenmelor.room.adapter.ApplyTieLineAdapter
import com.fenmelor.room.viewmodel.ApplyTieLineViewModel
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.friend.FriendInfoBean
import com.lee.module_base.api.bean.room.RoomUsersBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.fragment.BaseVMFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.FriendManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.visible
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class InviteConnFragment : BaseVMFragment<ApplyTieLineViewModel, FragmentInviteConnBinding>(), OnRefreshLoadMoreListener {

    /**
     * Next page to request. It is reset to 1 on refresh and incremented by the observers only
     * after a full page arrives, so after a short page load-more is turned off instead of asking
     * for the same page again.
     */
    private var page = 1

    private lateinit var mAdapter: ApplyTieLineAdapter
    private lateinit var mHeaderAdapter: ApplyInviteHeaderAdapter

    override fun getLayoutId() = R.layout.fragment_invite_conn

    override fun initData(rootView: View) = Unit

    override fun processLogic() {
        mHeaderAdapter = ApplyInviteHeaderAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val model = adapter.data[position] as FriendInfoBean
                // Rows already marked invited are ignored, so a second tap sends no request. The
                // flag is set through setInviteState when inviteRoomLiveData reports code 0.
                if (!model.isInvite) {
                    mViewModel.inviteRoom(model.friendUserId)
                    ReportUtils.report(ReportBean.liveTieLine("DataSta_Click_VideoRCInvite", 2))
                }

            }
        }
        binding!!.firstRecycler.adapter = mHeaderAdapter

        mAdapter = ApplyTieLineAdapter(true).apply {
            setOnItemChildClickListener { adapter, view, position ->
                val mode = (adapter as ApplyTieLineAdapter).data[position] as RoomUsersBean
                when (view.id) {
                    R.id.linear -> DidoRouter.getInstance().build("user_profile")
                        .withString("userId", mode.userId.toString()).navigation(this@InviteConnFragment.context)
                    R.id.room_apply_tie_line_adapter_invitation_tv -> {
                        // Same guard as for friends: a user already invited to the mic sends no
                        // second inviteUpMic, and the flag is set by the inviteUpMicLiveData
                        // observer.
                        if (!mode.isInvite) {
                            mViewModel.inviteUpMic(mode.userId, mode.roomId)
                            ReportUtils.report(ReportBean.liveTieLine("DataSta_Click_VideoRCInvite", 1))

                        }
                    }
                }
            }

            emptyView = EmptyView(this@InviteConnFragment.context, R.string.i_have_bottom_line)

        }




        binding!!.secondRecycler.adapter = mAdapter


        registerObserver()


        binding!!.refreshLayout.setOnRefreshLoadMoreListener(this)
        loadFriends()
        mViewModel.refreshOnlineList(page)
    }

    private fun loadFriends() {
        // 加载好友列表    sortActiveTime
        var friendList: MutableList<FriendInfoBean>? = FriendManager.getInstance().allFriendListSortActiveTime
        // A missing or empty cached list starts a fetch instead of filling the header. The header
        // then stays hidden until a later refresh calls loadFriends again.
        if (friendList == null || friendList.isEmpty()) {
            FriendManager.getInstance().requestFriendList()
        }else{
            // 移除房间所属用户
            val roomInfoBean = AudioRoomManager.getInstance().roomInfoBean
            if (roomInfoBean != null) {
                val user = roomInfoBean.user
                if (user != null){
                    // Removes the room owner by equality against a new bean that carries only the
                    // owner's id, converted to Long, as friendUserId.
                    friendList.remove(FriendInfoBean().apply { friendUserId = user.userId.toLong() })
                }
            }
        }

        if (friendList != null && friendList.size>0){
            mHeaderAdapter.setNewData(friendList)
            binding!!.textView.visible()
            binding!!.firstRecycler.visible()
        }else{
            binding!!.textView.gone()
            binding!!.firstRecycler.gone()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests the current page, which the previous full response already advanced. For
        // example, after page 1 returned 30 users, this asks for page 2.
        mViewModel.loadMoreOnlineList(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadFriends()
        mViewModel.refreshOnlineList(page)
    }

    private fun registerObserver() {
        mViewModel.refreshOnLineLiveData.observe(this) { data ->
            binding!!.refreshLayout.finishRefresh()
            data?.let {
                // Drops the current user, AudioRoomManager's user and anyone already on mic before
                // showing the list. The size checks below count the page as the server sent it.
                val fullPage = it.size >= 30
                data.removeAll { UserManager.getInstance().userId == it.userId || AudioRoomManager.getInstance().userId == it.userId|| it.isOnMic }
                mAdapter.setNewData(it)
                // Load-more stays on only after a full page. For example, 30 users sent and 5
                // filtered out still turns it on and moves page from 1 to 2, while 29 users sent
                // turns it off.
                binding!!.refreshLayout.setEnableLoadMore(fullPage)
                if(fullPage){
                    page++
                }
            }
        }

        mViewModel.loadMoreOnLineLiveData.observe(this) { data ->
            binding!!.refreshLayout.finishLoadMore()
            data?.let {
                val fullPage = it.size >= 30
                data.removeAll { UserManager.getInstance().userId == it.userId || AudioRoomManager.getInstance().userId == it.userId || it.isOnMic}
                // Appends instead of replacing, unlike the refresh observer. The same full-page
                // rule decides whether more can be loaded.
                mAdapter.addData(it)
                binding!!.refreshLayout.setEnableLoadMore(fullPage)
                if(fullPage){
                    page++
                }
            }
        }

        mViewModel.inviteRoomLiveData.observe(this) {
            it?.let {
                // Code 0 marks the friend as invited in the header. Any other code leaves the row
                // open to invite again and asks the user to retry later.
                if (it.code == 0){
                    mHeaderAdapter.setInviteState(it.userId)
                }else{
                    ToastUtils.showShort(R.string.invited_please_invite_again_later)
                }
            }
        }

        mViewModel.inviteUpMicLiveData.observe(this) {
            it?.let {
                when (it.code) {
                    0 -> mAdapter.setInviteState(it.userId)
                    // These two codes mark the row invited as success does, and also tell the user
                    // a live chat connection is in progress. The other nonzero codes only show a
                    // toast and leave the row open to invite.
                    140006, 140063 ->
                        {
                            mAdapter.setInviteState(it.userId)
                            ToastUtils.showShort(R.string.connecting_to_live_chat)
                        }

                    140004 -> ToastUtils.showShort(ResourceHelper.getString(R.string.user_is_not_in_room))
                    140015 -> ToastUtils.showShort(ResourceHelper.getString(R.string.invite_frequently))
                    else -> ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail))
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): InviteConnFragment {
            return InviteConnFragment()
        }

    }
}
