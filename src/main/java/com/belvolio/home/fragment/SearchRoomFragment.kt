/*
 * Shows the rooms found by a search as a vertical list and lets the user tap one to join it.
 * processLogic runs initView, which sets up the list on rcl_view, subscribes to the view model's
 * searchRoomData and registers the tap handler. Each list the view model emits replaces the
 * adapter's rows through showSearchResults. A tap passes the room through checkJoinRoom, and
 * enterRoom joins it only from that check's callback.
 */
package com.belvolio.home.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.home.adapter.HomeRoomAdapter
import com.fenmelor.home.viewmodel.SearchViewModel
import com.fenmelor.room.R
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.base.fragment.BaseMVVMFragment
import com.lee.module_base.base.manager.AudioRoomManager

/**
 * 房间列表
 */
class SearchRoomFragment : BaseMVVMFragment<SearchViewModel>() {

    /**
     * Assigned in initView; the observer and the tap handler both read it, so initView must run
     * before either can fire.
     */
    lateinit var roomAdapter: HomeRoomAdapter

    companion object {
        fun newInstance(): SearchRoomFragment {
            val args = Bundle()
            val fragment = SearchRoomFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun enterRoom(item: RoomBean) {
        // Passes the tapped room's id and a fixed 14 as the third argument.
        AudioRoomManager.getInstance()
            .joinRoom(activity, item.roomId, 14)
    }

    private fun initView() {
        view?.findViewById<RecyclerView>(com.fenmelor.R.id.rcl_view)?.layoutManager = LinearLayoutManager(context)
        //房间列表
        roomAdapter = HomeRoomAdapter(R.layout.item_home_room_list)
        roomAdapter.setCipherVisible(true)
        view?.findViewById<RecyclerView>(com.fenmelor.R.id.rcl_view)?.adapter = roomAdapter
        // Tied to this fragment's lifecycle; every emitted list goes straight to
        // showSearchResults.
        mViewModel?.searchRoomData?.observe(this, Observer<List<RoomBean>> {
            showSearchResults(it)
        })

        roomAdapter.setOnItemClickListener { adapter, view, position ->
            onRoomItemClick(adapter, view, position)
        }
    }

    /**
     * A null list is ignored and the current rows stay; an empty list first installs the
     * empty-text view, then clears the rows so that placeholder appears.
     */
    private fun showSearchResults(list: List<RoomBean>?) {
        list?.let {
            if (it.isEmpty()){
                //空布局
                roomAdapter.emptyView = EmptyView(context).setEmptyText(R.string.room_list_empty)
            }
            roomAdapter.setNewData(it)
        }
    }

    private fun onRoomItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        //点击房间时先检查能否进入
        roomAdapter.getItem(position)?.let {
            AudioRoomManager.getInstance().checkJoinRoom(requireActivity(), it.roomId)
            {
                // enterRoom is called only here, so a room that fails checkJoinRoom is never
                // joined.
                enterRoom(it)
            }
        }
    }


    override fun processLogic() {
        initView()
    }

    override fun getLayoutId(): Int {
        return 2131559362
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
