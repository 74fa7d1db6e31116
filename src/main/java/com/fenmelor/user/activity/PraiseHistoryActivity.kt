/*
 * Lists praise history records in a pull-to-refresh list with paging. initView finds the views,
 * then wires the refresh listener, the adapter and the LiveData observer before calling
 * autoRefresh, which starts the request for page 1. Each request goes through
 * UserProfileViewModel.loadPraiseHistory, and the results come back through praiseHistoryLiveData.
 * There the shared page counter decides whether they replace or extend the list. Tapping a row
 * that has a user opens that user's profile.
 */
package com.fenmelor.user.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.fenmelor.user.viewmodel.UserProfileViewModel
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.user.PraiseHistoryBean
import com.lee.module_base.base.activity.BaseMVVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.widget.SexAgeView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PraiseHistoryActivity : BaseMVVMActivity<UserProfileViewModel>() {

    private var mRefreshView: SmartRefreshLayout? = null
    private var mRclView: RecyclerView? = null
    private var mToolbar: BaseToolBar? = null

    /**
     * Page number of the request most recently started; the observer reads it to tell a refresh
     * (1) from a load-more (2 and up).
     */
    private var page = 1
    private var myAdapter: MyAdapter? = null

    private fun initListView() {
        mRclView!!.layoutManager = LinearLayoutManager(this)
        myAdapter = MyAdapter(R.layout.layout_item_praise_history)
        // Rows whose record has no user do nothing on tap; otherwise the userId is passed on as a
        // string.
        myAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = myAdapter!!.getItem(position)
            if (item != null && item.user != null) {
                UserProfileActivity.jumpActivity(this@PraiseHistoryActivity, "${item.user?.userId}")
            }
        }
        mRclView!!.adapter = myAdapter
    }

    //监听数据变化
    private fun initLiveData() {
        mViewModel!!.praiseHistoryLiveData.observe(this, {
            // Page 1 replaces the list and ends the refresh animation. Later pages are appended
            // and end the load-more animation. An empty first page also installs the no-data empty
            // view.
            if (page == 1) {
                if (it.isEmpty()) {
                    myAdapter!!.setNewData(it)
                    myAdapter!!.setEmptyView(EmptyView(this, R.string.msg_no_data))
                } else {
                    myAdapter!!.setNewData(it)
                }
                mRefreshView!!.finishRefresh()
            } else {
                // Example: a first page of 20 rows enables load-more; if page 2 then returns 7
                // rows, they are appended for 27 in all and load-more turns off.
                mRefreshView!!.finishLoadMore()
                myAdapter!!.addData(it)
            }
            // A full page of 20 means more may follow
            mRefreshView!!.setEnableLoadMore(it.size >= 20)
        })
    }

    private fun initRefresh() {
        mRefreshView!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter is raised before the request, so the observer already sees the new
                // page number when that page's data arrives.
                page++
                mViewModel!!.loadPraiseHistory(page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh always restarts from page 1, so the observer replaces the whole list.
                page = 1
                mViewModel!!.loadPraiseHistory(page)
            }
        })
    }

    private fun initView() {
        mRefreshView = findViewById(R.id.refreshView)
        mRclView = findViewById(R.id.rcl_view)
        mToolbar = findViewById(R.id.toolbar)
        mToolbar?.setTitle(R.string.praise_history)
        // The observer uses myAdapter and mRefreshView through !!, so initListView and
        // initLiveData run after the views are found and before autoRefresh sets off the first
        // load.
        initRefresh()
        initListView()
        initLiveData()
        mRefreshView?.autoRefresh()
    }

    override fun processLogic() {
        initView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_praise_history
    }

    class MyAdapter(layoutResId: Int) : BaseQuickAdapter<PraiseHistoryBean, BaseViewHolder>(layoutResId) {

        /**
         * The user fields (head picture, sex and age, nickname, online state) are bound only when
         * the record carries a user; praise count and time are bound for every row.
         */
        override fun convert(helper: BaseViewHolder, item: PraiseHistoryBean) {
            val user = item.user
            if (user != null) {
                val headPicUrl = user.headPicUrl
                val nickName = user.nickName
                val sex = user.sex
                val birthday = user.birthday

                val headView = helper.getView<ImageView>(R.id.iv_head_pic)
                val sexAgeView = helper.getView<SexAgeView>(R.id.sexAgeView)
                ImageUtil.displayStaticImage(mContext, headView, UrlManager.getRealHeadPath(headPicUrl))
                sexAgeView.setData(birthday, sex)
                helper.setText(R.id.tv_nick, nickName)
                    .setText(R.id.tv_online_state, DateTimeUtils.onlineColor(user.lastLoginTime))
            }
            helper.setText(R.id.tv_praise_count, item.praiseCount.toString())
                .setText(R.id.tv_praise_time, DateTimeUtils.formatDateOr(item.updateTime))
        }
    }

    companion object {
        fun jumpActivity(context: Context) {
            context.startActivity(Intent(context, PraiseHistoryActivity::class.java))
        }
    }

}
