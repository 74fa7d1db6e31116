/*
 * Shows a paged list of either hot or new rooms, chosen by the isHot extra, and joins a room when
 * a row is tapped. initData reads the flag. processLogic then calls initView, which sets the
 * title, requests the first page and observes RoomListByIdViewModel.liveData. Each emission
 * appends only rooms not already in the adapter and moves page forward, so load more asks for the
 * next page.
 */
package com.fenmelor.room.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.home.adapter.HomeRoomAdapter
import com.fenmelor.room.R
import com.fenmelor.room.viewmodel.RoomListByIdViewModel
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.base.activity.BaseMVVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.manager.AudioRoomManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class RoomListByHotActivity : BaseMVVMActivity<RoomListByIdViewModel>() {

    private var rclView: RecyclerView? = null
    private var refreshView: SmartRefreshLayout? = null
    /**
     * initData replaces this with the intent extra, which falls back to false when absent, so a
     * launch without the extra shows new rooms.
     */
    private var isHot = true
    private var homeRoomAdapter: HomeRoomAdapter? = null

    companion object {
        fun jumpActivity(context: Context, isHot: Boolean) {
            val intent = Intent(context, RoomListByHotActivity::class.java)
            intent.putExtra("isHot", isHot)
            context.startActivity(intent)

        }
    }

    var page = 1

    private fun initView() {
        rclView = this.findViewById(R.id.rcl_view)
        refreshView = this.findViewById(R.id.refresh_view)
        rclView?.layoutManager = LinearLayoutManager(this)
        homeRoomAdapter = HomeRoomAdapter(R.layout.item_room_index)
        rclView?.adapter = homeRoomAdapter

        homeRoomAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = homeRoomAdapter!!.getItem(position)
            bean?.let{
                // The join runs only from the callback passed to checkJoinRoom.
                AudioRoomManager.getInstance().checkJoinRoom(this,it.roomId){
                    AudioRoomManager.getInstance().joinRoom(this, it.roomId, "",3)
                }
            }
        }
        if (isHot) {
            findViewById<BaseToolBar>(com.fenmelor.R.id.toolbar)?.setTitle(R.string.hot_room)
        } else {
            findViewById<BaseToolBar>(com.fenmelor.R.id.toolbar)?.setTitle(R.string.new_room)
        }

        homeRoomAdapter?.emptyView = EmptyView(this).setEmptyText(R.string.room_list_empty)
        mViewModel!!.loadData(isHot, page)
        // Pull to refresh is off, so the list only grows through load more.
        refreshView?.setEnableRefresh(false)

        refreshView?.setOnLoadMoreListener {
            mViewModel!!.loadData(isHot, page)
        }

        mViewModel!!.liveData.observe(this) { list ->
            val tempList = ArrayList<RoomBean>()
            for (bean in list) {
                // Skips rooms already shown, compared by RoomBean equality, so a room repeated
                // across pages is listed once.
                if (homeRoomAdapter?.data!!.contains(bean).not()) {
                    tempList.add(bean)
                }
            }

            homeRoomAdapter!!.addData(tempList)
            // page goes up on every emission, even when every room was filtered out: the first
            // request uses page 1, and after its result load more asks for page 2.
            page++
            refreshView!!.finishLoadMore()
        }

    }


    override fun initData(bundle: Bundle?) {
        isHot = intent.getBooleanExtra("isHot", false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_room_list
    }

    override fun processLogic() {
        initView()
    }
}
