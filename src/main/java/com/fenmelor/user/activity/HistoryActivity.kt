/*
 * Shows the rooms stored in the local room history database as a list, and joins a room when its
 * row is tapped and the record-audio permission is granted. processLogic sets up the list and
 * toolbar, then loads all stored history. It asks the view model for the user counts of those
 * rooms in one comma-joined request. It then observes the view model's loading state and count
 * results. When counts arrive they are placed on the adapter and every row is redrawn.
 */
package com.fenmelor.user.activity

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.common.manager.ErrorAndEmptyManager
import com.fenmelor.databinding.ActivityFollowAndHistoryBinding
import com.fenmelor.room.R
import com.fenmelor.user.adapter.HistoryAdapter
import com.fenmelor.user.viewmodel.UserProfileViewModel
import com.lee.module_base.api.bean.room.RoomHistoryBean
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.db.RoomHistoryDbHelper
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.view.LoadingDialog

class HistoryActivity : BaseVMActivity<UserProfileViewModel, ActivityFollowAndHistoryBinding>(), BaseQuickAdapter.OnItemClickListener{
    private val rv_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_list)
    private val srl_refresh: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(R.id.srl_refresh)
    private val toolbar: com.lee.module_base.base.custom.BaseToolBar get() = findViewById(R.id.toolbar)



    /**
     * Created in initView; it shows the empty state when the database returns an empty list.
     */
    var errorView: ErrorAndEmptyManager? = null

    var version = 0L
    var page = 1
    /**
     * Starts empty and is filled once in processLogic; onItemClick reads rows from its data by
     * position.
     */
    val adapter = HistoryAdapter(ArrayList<RoomHistoryBean>())

    override fun initData(savedInstanceState: Bundle?) {
    }


    private fun initView() {
        errorView = ErrorAndEmptyManager(this)

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = adapter
        adapter.onItemClickListener = this
        toolbar?.setBackIcon(R.drawable.icon_title_bar_back)
        toolbar?.setTitle(getString(R.string.history))
        // With both gestures off, the list is only filled by processLogic.
        srl_refresh.setEnableLoadMore(false);
        srl_refresh.setEnableRefresh(false);
    }

    override fun processLogic() {
        initView()
        val list = RoomHistoryDbHelper.loadAll()
        // A null list skips the rows but still registers the observers below; an empty list shows
        // the empty view and returns before any observer is registered.
        if (list != null) {
            if (list.isEmpty()) {
                errorView?.showEmpty()
                return
            }
            loadRoomUserNumber(list)
            adapter.data.addAll(list)
        }
        // A state of 1 shows the shared loading dialog; any other value, including null, dismisses
        // it.
        mViewModel.loadState.observe(this){
            if (it!=null && it == 1) {
                LoadingDialog.getInstance(this).show()
            } else {
                LoadingDialog.getInstance(this).dismiss()
            }
        }
        mViewModel.roomUserNumberLiveData.observe(this){
            if(it!=null){
                // The counts replace the previous ones wholesale, and notifyDataSetChanged redraws
                // every row because any row's count may have changed.
                adapter.numbers = it
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Joins the ids with commas and no trailing comma. For example, ids 5, 8 and 12 append "5,",
     * then "8,", then 12 as the last item, giving "5,8,12".
     */
    private fun loadRoomUserNumber(list: List<RoomHistoryBean>) {
        val builder = StringBuffer()
        for (i in list.indices){
            builder.append(if (i == list.size-1) list[i].roomId else list[i].roomId.toString()+",")
        }
        mViewModel.getRoomUserNumber(builder.toString())
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_follow_and_history
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter parameter shadows the field, so this.adapter is used; position indexes that
        // same data list.
        val data = this.adapter.data
        val roomHistoryBean = data[position]
        // joinRoom runs only in permissionSuccess; permissionFailed is empty, so a denied
        // permission leaves the screen unchanged.
        UCropEntity.Builder.create(this).putPermission(Manifest.permission.RECORD_AUDIO).build().start(object :UCropEntity.OnPermission(){
            override fun permissionFailed(e: Throwable) {
            }
            override fun permissionSuccess() {
                AudioRoomManager.getInstance().joinRoom(this@HistoryActivity, roomHistoryBean.roomId, "", 21)
            }
        })
    }
}
