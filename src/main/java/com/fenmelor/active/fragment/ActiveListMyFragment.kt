/*
 * Shows the current user's own activity entries as one unpaged list loaded by loadMyActives, using
 * the same row actions as the main list except that an unsubscribed entry in state 1 cannot be
 * subscribed to from here. When a cancellation is confirmed, the entry's id is kept in
 * cancelActivityId. After the view model reports success, that row is removed by id, and an
 * UpdateActiveEvent carrying the id and false is posted so that other screens can clear their
 * subscribed flag. Any UpdateActiveEvent received here reloads the whole list.
 */
package com.fenmelor.active.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.active.activity.ActiveInfoActivity
import com.fenmelor.active.adapter.ActiveListAdapter
import com.fenmelor.active.model.ActiveViewModel
import com.fenmelor.friend.activity.ContactsActivity
import com.fenmelor.room.R
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.active.ActiveInfoBean
import com.lee.module_base.api.bean.event.UpdateActiveEvent
import com.lee.module_base.base.fragment.BaseMVVMFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.view.dialog.TwoButtonDialog
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActiveListMyFragment : BaseMVVMFragment<ActiveViewModel>() {
    /**
     * This lookup runs on every access and returns null without a view.
     */
    private val rcl_view: RecyclerView? get() = view?.findViewById(R.id.rcl_view)

    companion object {
        fun newInstance(): ActiveListMyFragment {
            return ActiveListMyFragment()
        }
    }

    lateinit var adapter: ActiveListAdapter
    var emptyView: EmptyView? = null
    var clickPosition = -1
    /**
     * This holds the id of the entry whose cancellation was confirmed most recently, and the
     * result observer uses it to find that row; it is empty until a cancellation has been
     * confirmed.
     */
    private var cancelActivityId = ""

    /**
     * Same branching as the main list, except that in state 1 a non-owner who is not subscribed
     * gets no action.
     */
    private fun clickBottomBtn(bean: ActiveInfoBean, clickPosition: Int) {
        if (AppUtils.isFastDoubleClick()) {
            return
        }
        this.clickPosition = clickPosition
        if (bean.activityId.isEmpty()) {
            return
        }
        if (bean.activityState == 1) {
            if (bean.userId == UserManager.getInstance().userId) {
                ActiveInfoActivity.start(activity, bean.roomId)
            } else {
                if (bean.curUserState) {
                    if (activity != null) {
                        TwoButtonDialog(activity!!)
                                .setContent(ResourceHelper.getString(R.string.text_create_active_sub_is_cancle))
                                .setSure(R.string.sure) {
                                    // Set before the request so the result observer matches the
                                    // row by id, not by position.
                                    cancelActivityId = bean.activityId
                                    mViewModel.cancelSubscription(bean.activityId, 1002)
                                }
                                .setCancel(R.string.cancel, null).show()
                    }
                }
            }
        } else if (bean.activityState == 2) {
            AudioRoomManager.getInstance().joinRoom(activity, bean.roomId, 24)
        } else if (bean.activityState == 3) {
            ActiveInfoActivity.start(activity, bean.roomId)
        }
    }

    /**
     * No pull-to-refresh or paging; the adapter is built before initViewModel because its
     * observers use it.
     */
    override fun processLogic() {
        registerEvent()
        emptyView = EmptyView(activity)
        rcl_view?.setLayoutManager(LinearLayoutManager(context))
        adapter = ActiveListAdapter(2131558896)
        rcl_view?.setAdapter(adapter)
        initViewModel()
        adapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val bean: ActiveInfoBean = adapter.getItem(i) as ActiveInfoBean
            when (view.id) {
                R.id.lj_active_bottom -> {
                    clickBottomBtn(bean, i)
                }
                R.id.img_me_photo -> {
                    ActiveInfoActivity.start(activity, bean.roomId)
                }

                R.id.active_title -> {
                    ActiveInfoActivity.start(activity, bean.roomId)
                }
                R.id.share_active -> {
                    val intent = Intent(activity, ContactsActivity::class.java)
                    intent.putExtra("isShareActive", true)
                    intent.putExtra("activeInfo", bean)
                    startActivityForResult(intent, 60007)
                }
            }
        }
    }

    /**
     * Each emission replaces all rows, and a null or empty list shows the empty view.
     */
    private fun initViewModel() {
        mViewModel.loadMyActives()
        mViewModel.myActives.observe(this,
                Observer { activityInfoBeans: List<ActiveInfoBean?>? ->
                    if (activityInfoBeans == null || activityInfoBeans.isEmpty()) {
                        emptyView!!.setEmptyText(R.string.msg_no_data)
                        adapter.setNewData(null)
                        adapter.setEmptyView(emptyView)
                    } else {
                        adapter.setNewData(activityInfoBeans)
                    }
                })
        mViewModel.myListCancelSubscriptionResult.observe(this,
                Observer {
                    if (it == true) {
                        // Matching by id is used rather than by clickPosition. If no row matches,
                        // the index is -1, so removal is skipped, but the event is still posted.
                        val index = adapter.data.indexOfFirst { item -> item?.activityId == cancelActivityId }
                        if (index >= 0) {
                            adapter.remove(index)
                            adapter.notifyItemChanged(index)
                        }
                        // The id and false let lists that match on activityId clear the subscribed
                        // flag for that entry.
                        EventBus.getDefault().post(UpdateActiveEvent(cancelActivityId, false))
                    }
                })

    }

    override fun getLayoutId(): Int {
        return 2131559335
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This reloads the full list for any event, whatever its contents are, including null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshActive(event: UpdateActiveEvent?) {
        mViewModel.loadMyActives()
    }
}
