/*
 * Fills the home page's related tab from three sources and shows an empty view when all are empty.
 * A refresh, started at once by processLogic, asks RelatedFragmentViewModel for the two counts and
 * the followed and joined room lists, and asks OnLineFriendManager for friends in rooms.
 * initData's observers route each result into its adapter. Results and errors end in the show
 * functions, which hide empty rows and then call updateEmpty, and every tap ends in enterRoom.
 */
package com.fenmelor.home.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.databinding.FragmentRelatedBinding
import com.fenmelor.home.activity.FollowOnlineActivity
import com.fenmelor.home.activity.JoinOnlineActivity
import com.fenmelor.home.adapter.OnlineFollowAdapter
import com.fenmelor.home.adapter.OnlineJoinAdapter
import com.fenmelor.home.adapter.RelatedAdapter
import com.fenmelor.home.viewmodel.RelatedFragmentViewModel
import com.fenmelor.room.R
import com.lee.module_base.api.bean.friend.FriendOnlineBean
import com.lee.module_base.api.bean.room.OnlineJoinBean
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.OnLineFriendManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 关联 (home rooms tab): the followed rooms that are live, the rooms the user joined as a member,
 * each with its count and a link to the full list, and the friends who are in a room now. A tap
 * on a room or a friend enters that room.
 */
class RelatedFragment : AbsHomeFragment<RelatedFragmentViewModel, FragmentRelatedBinding>(), OnRefreshListener {

    companion object {
        /** Rooms shown per row before "more". */
        private const val MAX_ROOMS = 30

        @JvmStatic
        fun newInstance(): RelatedFragment {
            return RelatedFragment()
        }
    }

    private lateinit var followAdapter: OnlineFollowAdapter
    private lateinit var joinAdapter: OnlineJoinAdapter
    private lateinit var friendAdapter: RelatedAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_related
    }

    override fun processLogic() {
        // Registers for events before the first refresh starts.
        registerEvent()
        followAdapter = OnlineFollowAdapter()
        binding.followRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.followRecyclerView.adapter = followAdapter
        followAdapter.setOnItemClickListener { _, _, position ->
            followAdapter.getItem(position)?.let { enterRoom(it.roomId) }
        }

        joinAdapter = OnlineJoinAdapter()
        binding.joinRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.joinRecyclerView.adapter = joinAdapter
        joinAdapter.setOnItemClickListener { _, _, position ->
            joinAdapter.getItem(position)?.let { enterRoom(it.roomId) }
        }

        friendAdapter = RelatedAdapter()
        binding.friendRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.friendRecyclerView.adapter = friendAdapter
        // Friend rows take the room from the item's model; a friend without one does nothing.
        friendAdapter.setOnItemClickListener { _, _, position ->
            friendAdapter.getItem(position)?.model?.let { enterRoom(it.roomId) }
        }

        binding.followMoreText.setOnClickListener {
            startActivity(Intent(requireActivity(), FollowOnlineActivity::class.java))
        }
        binding.joinMoreText.setOnClickListener {
            startActivity(Intent(requireActivity(), JoinOnlineActivity::class.java))
        }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        // Shows the spinner and calls onRefresh, so the first load also goes through load.
        binding.refreshLayout.autoRefresh()
    }

    override fun initData(view: View?) {
        // Observers are tied to the fragment, not its view; the counts are shown as the view model
        // sends them.
        mViewModel.followCountLiveData.observe(this, Observer { binding.followNumText.text = it })
        mViewModel.joinedCountLiveData.observe(this, Observer { binding.joinNumText.text = it })
        mViewModel.followListLiveData.observe(this, Observer { list -> showFollows(list) })
        // An error clears the row as if no rooms came back, and still ends the refresh.
        mViewModel.followListError.observe(this, Observer { showFollows(null) })
        mViewModel.joinListLiveData.observe(this, Observer { list -> showJoins(list) })
        mViewModel.joinListError.observe(this, Observer { showJoins(null) })
        OnLineFriendManager.getInstance().liveData.observe(this, Observer { list -> showFriends(list) })
    }

    private fun load() {
        mViewModel.getFollowCount()
        mViewModel.getJoinedCount()
        mViewModel.getFollows()
        mViewModel.getJoins()
        // The answer arrives through OnLineFriendManager's shared liveData observed in initData.
        OnLineFriendManager.getInstance().load()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        load()
    }

    /**
     * Public refresh trigger; it takes the same path as a pull.
     */
    override fun autoRefresh() {
        binding.refreshLayout.autoRefresh()
    }

    private fun enterRoom(roomId: Long?) {
        // A row without a room id does nothing.
        val id = roomId ?: return
        // joinRoom is only reached through the block handed to checkJoinRoom.
        AudioRoomManager.getInstance().checkJoinRoom(requireActivity(), id) {
            AudioRoomManager.getInstance().joinRoom(requireActivity(), id, 7)
        }
    }

    /** Only rooms with people in them, at most MAX_ROOMS; the row hides when none is left. */
    private fun showFollows(list: List<RoomBean>?) {
        // Either room list ends the refresh spinner; the friends' result does not.
        binding.refreshLayout.finishRefresh()
        // Example: 40 followed rooms, of which 35 have people and 5 are empty or have no count,
        // give the first 30 occupied rooms.
        val rooms = list.orEmpty().filter { (it.roomUserCount ?: 0) > 0 }.take(MAX_ROOMS)
        followAdapter.setNewData(rooms)
        // The row's layout and its list hide together.
        val visibility = if (rooms.isEmpty()) View.GONE else View.VISIBLE
        binding.followLayout.visibility = visibility
        binding.followRecyclerView.visibility = visibility
        updateEmpty()
    }

    private fun showJoins(list: List<OnlineJoinBean>?) {
        binding.refreshLayout.finishRefresh()
        val rooms = list.orEmpty().filter { (it.roomUserCount ?: 0) > 0 }.take(MAX_ROOMS)
        joinAdapter.setNewData(rooms)
        val visibility = if (rooms.isEmpty()) View.GONE else View.VISIBLE
        binding.joinLayout.visibility = visibility
        binding.joinRecyclerView.visibility = visibility
        updateEmpty()
    }

    private fun showFriends(list: List<FriendOnlineBean>?) {
        // Copied into a mutable list for the adapter; null clears it.
        friendAdapter.setNewData(list.orEmpty().toMutableList())
        updateEmpty()
    }

    private fun updateEmpty() {
        // The empty view shows only when all three lists are empty, so it is rechecked after each
        // of them changes.
        val empty = followAdapter.data.isEmpty() && joinAdapter.data.isEmpty() && friendAdapter.data.isEmpty()
        binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
