/*
 * Shows a paged list of rooms filtered by a type and a tag id passed in the intent, with an
 * optional toolbar title. processLogic builds the views and observers in initView and then
 * requests page 1 of 20 rooms; load more requests the later pages. The first result replaces the
 * adapter data and later results are appended. A loading dialog follows the view model's
 * loadState.
 */
package com.fenmelor.room.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.home.adapter.HomeRoomAdapter
import com.fenmelor.room.R
import com.fenmelor.room.viewmodel.RoomListByIdViewModel
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.activity.BaseMVVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.view.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class RoomListByTagActivity : BaseMVVMActivity<RoomListByIdViewModel>() {

    private var rclView: RecyclerView? = null
    private var refresh_view: SmartRefreshLayout? = null
    private var type: String? = null
    private var tagId: String? = null
    private var title: String? = null
    private var homeRoomAdapter: HomeRoomAdapter? = null

    companion object {
        fun jumpActivity(context: Context, type: String, id: String) {
            val intent = Intent(context, RoomListByTagActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("id", id)
            context.startActivity(intent)

        }

        /**
         * 支持第三个参数，传入则为toolbar的标题
         */
        fun jumpActivity(context: Context, type: String, id: String,title:String) {
            val intent = Intent(context, RoomListByTagActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            context.startActivity(intent)

        }
    }

    /**
     * page is the next page to request, starting at 1; length is the page size of 20 sent with
     * every request.
     */
    private var page = 1
    private val length = 20

    private fun initView() {
        rclView = this.findViewById(R.id.rcl_view)
        refresh_view = this.findViewById(R.id.refresh_view)
        rclView?.layoutManager = LinearLayoutManager(this)
        homeRoomAdapter = HomeRoomAdapter(R.layout.item_room_index)
        rclView?.adapter = homeRoomAdapter
        homeRoomAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = homeRoomAdapter!!.getItem(position) as RoomBean?
            bean?.let {
                // Joins right away with no prior check, then reports the click with the room type
                // and room id.
                AudioRoomManager.getInstance().joinRoom(this@RoomListByTagActivity, it.roomId, "", 3)
                ReportUtils.report(ReportBean.setPoint("TagName", it.roomType, "RoomId", it.roomId.toString(), "DataSta_Click_TagJoinRoom"))

            }
        }

        // A missing or empty title extra falls back to the generic room string.
        if(!TextUtils.isEmpty(title)){
            findViewById<BaseToolBar>(com.fenmelor.R.id.toolbar)?.setTitle(title)
        }else{
            findViewById<BaseToolBar>(com.fenmelor.R.id.toolbar)?.setTitle(R.string.room)
        }

        homeRoomAdapter?.setEmptyView(EmptyView(this).setEmptyText(R.string.room_list_empty))
        // Turns off the adapter's own load more when the first page does not fill the screen;
        // paging here comes from the SmartRefreshLayout listener below.
        homeRoomAdapter!!.disableLoadMoreIfNotFullPage(rclView)


        refresh_view?.setOnLoadMoreListener {
            mViewModel!!.loadData(type, page, length, tagId)
        }


        mViewModel!!.liveData.observe(this) { list ->
            if(page == 1){
                homeRoomAdapter!!.setNewData(list)
            }else{
                homeRoomAdapter!!.addData(list)
            }

            if(list.isEmpty()){
                refresh_view!!.finishLoadMore()
            }else{
                refresh_view!!.finishLoadMore()
            }
            page++

        }

        mViewModel!!.loadState.observe(this){
            // Any loadState other than 2, including null, shows the shared loading dialog; only 2
            // dismisses it.
            if (it == null || it != 2) {
                LoadingDialog.getInstance(this).show()
            } else {
                LoadingDialog.getInstance(this).dismiss()
            }
        }


    }


    override fun initData(bundle: Bundle?) {
        type = intent.getStringExtra("type")
        tagId = intent.getStringExtra("id")
        title = intent.getStringExtra("title")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_room_list
    }

    override fun isShowAudioRoomView(): Boolean {
        return false
    }

    override fun processLogic() {
        initView()
        // Runs after initView, so the observers are registered before the first request for page
        // 1.
        mViewModel!!.loadData(type, page, length, tagId)
    }
}
