/*
 * Shows a paged list of activity entries from ActiveViewModel and lets the user subscribe, cancel
 * a subscription, join a room, open details or share an entry, then offers to copy a subscribed
 * entry into the device calendar. processLogic builds the views and adapter, then initViewModel
 * requests page 1 and observes three LiveData streams: the list pages, the subscribe result and
 * the cancel result. setAllAdapter either replaces or appends rows depending on pageNum.
 * clickPosition is shared state: the bottom-button handler stores the tapped row, and both result
 * observers later edit that same row. Subscription changes are broadcast as UpdateActiveEvent, and
 * refreshActive applies incoming events to rows whose activityId matches.
 */
package com.fenmelor.active.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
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
import com.lee.module_base.utils.CalendarReminderUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.dialog.TwoButtonDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

class ActiveListFragment : BaseMVVMFragment<ActiveViewModel>() {
    /**
     * Looked up on every access; it is null before the view exists or after it is destroyed, which
     * is why callers use safe calls.
     */
    private val rcl_view: RecyclerView? get() = view?.findViewById(R.id.rcl_view)
    /**
     * requireView throws when there is no view, so this is only usable between view creation and
     * destruction.
     */
    private val refresh_view: SmartRefreshLayout get() = requireView().findViewById(R.id.refresh_view)

    companion object {
        fun newInstance(): ActiveListFragment {
            return ActiveListFragment()
        }
    }

    /**
     * Assigned in processLogic before initViewModel runs, because the observers and setAllAdapter
     * read it.
     */
    lateinit var adapter: ActiveListAdapter
    var emptyView: EmptyView? = null
    /**
     * One-based page index: 1 means replace the list, and any higher value means append; load-more
     * increments it before requesting and refresh resets it.
     */
    private var pageNum = 1
    /**
     * Adapter index of the last bottom-button tap; the subscribe and cancel observers use it to
     * find the row to update, and it is -1 until the first tap.
     */
    var clickPosition = -1

    @SuppressLint("CheckResult")
    private fun addCalendar(bean: ActiveInfoBean) {
        // Cancels any previous calendar job so that only the latest one can show a toast.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        // Runs on the io scheduler and deletes any event with the same title before adding, so
        // repeated subscriptions do not stack duplicates; success means calendar data for that
        // title exists afterwards. It emits exactly one value and never completes.
        disposable = Observable.create<Boolean> { emitter ->
            CalendarReminderUtils.deleteCalendarEvent(activity, bean.activityTitle)
            CalendarReminderUtils.addCalendarEvent(activity, bean.activityTitle, "", bean.beginTime, bean.endTime, 0)
            val addSuccess = !CalendarReminderUtils.isNoCalendarData(activity, bean.activityTitle)
            emitter.onNext(addSuccess)
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ addSuccess: Boolean ->
            if (addSuccess) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.success))
            } else {
                ToastUtils.showShort(ResourceHelper.getString(R.string.fail))
            }
        }, { ToastUtils.showShort(ResourceHelper.getString(R.string.fail)) })
    }

    /**
     * When both calendar permissions are already held it adds the event at once; otherwise this
     * call only requests them and adds nothing.
     */
    private fun checkPermission(bean: ActiveInfoBean) {
        val perms = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        if (context != null && EasyPermissions.hasPermissions(context!!, *perms)) {
            addCalendar(bean)
            return
        }
        EasyPermissions.requestPermissions(this, ResourceHelper.getString(R.string.text_create_active_sub_calendar_permission), 0x2711, *perms)
    }

    /**
     * Example: page 1 with 10 items replaces the data and keeps load-more on; page 2 with 4 items
     * is appended and disables load-more, because fewer than 10 marks the last page. An empty page
     * 1 shows the empty view, while an empty later page leaves the rows and the load-more flag
     * untouched.
     */
    private fun setAllAdapter(activeInfoBeans: List<ActiveInfoBean>?) {
        if (activeInfoBeans == null || activeInfoBeans.isEmpty()) {
            if (pageNum == 1) {
                emptyView!!.setEmptyText(R.string.msg_no_data)
                adapter.setNewData(null)
                adapter.setEmptyView(emptyView)
                refresh_view.setEnableLoadMore(false)
            }
        } else {
            if (pageNum == 1) {
                adapter.setNewData(activeInfoBeans)
            } else {
                adapter.addData(activeInfoBeans)
            }
            if (activeInfoBeans.size < 10) {
                refresh_view.setEnableLoadMore(false)
            }
        }
        // Always stops the load-more indicator; the refresh indicator is stopped by the list
        // observer.
        refresh_view.finishLoadMore()
    }

    /**
     * Branches on activityState: for state 1, the owner opens details, a subscribed user confirms
     * before cancelling, and anyone else subscribes; state 2 joins the room; state 3 opens
     * details. Other states do nothing. A fast double click returns before clickPosition changes.
     */
    private fun clickBottomBtn(bean: ActiveInfoBean, clickPosition: Int) {
        if (AppUtils.isFastDoubleClick()) {
            return
        }
        // Stored before the empty-id check, so the position updates even when nothing else
        // happens.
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
                                    // The outcome arrives through cancelSubscriptionResult, which
                                    // edits the row at clickPosition.
                                    mViewModel.cancelSubscription(bean.activityId, 1001)
                                }
                                .setCancel(R.string.cancel, null).show()
                    }
                } else {
                    mViewModel.subscribeActive(bean.activityId)
                }
            }
        } else if (bean.activityState == 2) {
            AudioRoomManager.getInstance().joinRoom(activity, bean.roomId, 24)
        } else if (bean.activityState == 3) {
            ActiveInfoActivity.start(activity, bean.roomId)
        }
    }

    private var disposable: Disposable? = null
    /**
     * Disposing here keeps the calendar callback from toasting after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * registerEvent runs first so events posted during setup are not missed, and the adapter is
     * built before initViewModel because the observers use it.
     */
    override fun processLogic() {
        registerEvent()
        emptyView = EmptyView(activity)
        rcl_view?.setLayoutManager(LinearLayoutManager(context))
        adapter = ActiveListAdapter(2131558896)
        rcl_view?.setAdapter(adapter)
        initViewModel()
        refresh_view.setEnableRefresh(true)
        refresh_view.setEnableLoadMore(true)
        refresh_view.setOnLoadMoreListener {
            // Pre-increment means the first load-more requests page 2.
            mViewModel.loadAllActives(++pageNum)
        }
        // Refresh resets to page 1 and re-enables load-more, which a short page may have turned
        // off.
        refresh_view.setOnRefreshListener {
            pageNum = 1
            mViewModel.loadAllActives(pageNum)
            refresh_view.setEnableLoadMore(true)
        }

        // The avatar and title both open details; share opens the contacts screen with the bean
        // and the isShareActive flag.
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

    private fun initViewModel() {
        mViewModel.loadAllActives(pageNum)
        mViewModel.allActives.observe(this,
                Observer { beans: List<ActiveInfoBean>? ->
                    refresh_view.finishRefresh()
                    setAllAdapter(beans)
                })
        mViewModel.subscribeActiveResult.observe(this,
                Observer {
                    if (it == true) {//订阅成功
                        // Updates the cached bean in place rather than reloading: the subscribed
                        // flag becomes true and the count goes up by one, for example 5 to 6.
                        val bean: ActiveInfoBean = adapter.data[clickPosition] as ActiveInfoBean
                        bean.curUserState = true
                        bean.activityUserCount = bean.activityUserCount + 1
                        adapter.notifyItemChanged(clickPosition)
                        EventBus.getDefault().post(UpdateActiveEvent())
                        if (activity != null) {
                            // After a successful subscription it asks whether to add a calendar
                            // entry, and confirming goes through checkPermission.
                            TwoButtonDialog(activity!!)
                                    .setContent(ResourceHelper.getString(R.string.text_create_active_sub_is_add_calendar))
                                    .setSure(R.string.sure) { checkPermission(bean) }
                                    .setCancel(R.string.cancel, null).show()
                        }
                    }
                })
        mViewModel.cancelSubscriptionResult.observe(this,
                Observer {
                    if (it == true) {
                        val bean: ActiveInfoBean = adapter.data[clickPosition] as ActiveInfoBean
                        bean.curUserState = false
                        // Mirror of the subscribe case: the flag is cleared and the count drops by
                        // one.
                        bean.activityUserCount = bean.activityUserCount - 1
                        adapter.notifyItemChanged(clickPosition)
                        EventBus.getDefault().post(UpdateActiveEvent())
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
     * Ignores events without an activityId; for every row with a matching id it copies
     * curUserState and redraws that row, leaving the count unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshActive(event: UpdateActiveEvent?) {
        if (TextUtils.isEmpty(event?.activityId)) {
            return
        }
        if (adapter == null) {
            return
        }
        for (i in adapter.data.indices) {
            if ((adapter.data[i] as ActiveInfoBean).activityId == event?.activityId) {
                (adapter.data[i] as ActiveInfoBean).curUserState = event?.curUserState
                adapter.notifyItemChanged(i)
            }
        }
    }
}
