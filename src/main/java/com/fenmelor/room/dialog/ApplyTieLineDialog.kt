/*
 * Shows the users applying for a tie line in a bottom dialog, paged through ApplyTieLineViewModel.
 * A refresh result is split in two: the current user's own application goes to the selfInfo
 * header, where it can be cancelled, and every other entry fills the adapter. Load-more results
 * are appended to the list. Row taps let an admin agree to an applicant or let a non-admin cancel
 * their own row, and tapping a name opens that user's profile. registerObserver hooks the refresh,
 * load-more, cancel and allow streams before initData makes the first getApplyMicList call.
 */
package com.fenmelor.room.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.fenmelor.databinding.DialogTieLineOtherBinding
import com.fenmelor.databinding.ItemApplyTieLineBinding
import com.fenmelor.home.dialog.BaseBindingDialogFragment
import com.fenmelor.room.R
import com.fenmelor.room.adapter.ApplyTieLineAdapter
import com.fenmelor.room.viewmodel.ApplyTieLineViewModel
import com.fenmelor.util.LevelConfigTable
import com.fenmelor.util.NobleResources
import com.fenmelor.util.UserResHelper
import com.fenmelor.widget.EmptyView
import com.lee.module_base.api.bean.room.RoomUsersBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.ext.dp2px
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.visible
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.ROOM_APPLY_UP_MIC_CANCEL_SUCCESS
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.utils.ToastUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ApplyTieLineDialog : BaseBindingDialogFragment<ApplyTieLineViewModel, DialogTieLineOtherBinding>(), OnRefreshLoadMoreListener {

    /**
     * Next page to request. A refresh resets it to 1, and each non-empty refresh result or
     * non-null load-more result advances it by one.
     */
    private var page = 1
    private lateinit var mAdapter: ApplyTieLineAdapter
    private lateinit var mHeaderBinding: ItemApplyTieLineBinding


    private fun initHeaderView() {
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_apply_tie_line, null, false)
    }


    private fun registerObserver() {
        mViewModel.refreshApplyListLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            // A null result and an empty list are handled alike: the header is hidden and the list
            // is cleared.
            val isEmpty = it.isNullOrEmpty()
            if (!isEmpty) {
                val tempList = mutableListOf<RoomUsersBean>()
                var self: RoomUsersBean? = null
                // Every entry is checked. If the current user appears more than once, the header
                // shows the last match, and none of the user's entries reach the adapter.
                it?.forEach { bean ->
                    if (KtUtils.isMe(bean.userId.toString())) {
                        self = bean
                    } else {
                        tempList.add(bean)
                    }
                }
                if (self != null) {
                    binding.selfInfo.root.visible()
                    setSelfInfo(self)
                } else {
                    binding.selfInfo.root.gone()
                }

                mAdapter.setNewData(tempList)
                // After a refresh of page 1, page becomes 2, which is the page the next onLoadMore
                // asks for.
                page += 1
            } else {
                binding.selfInfo.root.gone()
                // The list is cleared in place and the adapter notified, so the empty view
                // appears.
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }
        }
        mViewModel.loadMoreApplyListLiveData.observe(this) {
            it?.let {
                mAdapter.addData(it)
                binding.refreshLayout.finishLoadMore()
                page++
            }
        }
        mViewModel.cancelApplyLiveData.observe(this) {
            // Posts true on the shared event so that listeners elsewhere learn the application was
            // cancelled.
            binding.selfInfo.root.gone()
            ROOM_APPLY_UP_MIC_CANCEL_SUCCESS.post(true)
        }
        mViewModel.allowApplyLiveData.observe(this) {
            it?.let { data ->
                when (data.code) {
                    140055 -> {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_apply_up_mic_no_apply))
                        if (data.pos >= 0 && data.pos < mAdapter.data.size) {
                            mAdapter.remove(data.pos)
                        }
                    }

                    140024 -> {
                        ToastUtils.showShort(R.string.user_count_is_full)
                    }

                    else -> {
                        if (data.pos >= 0 && data.pos < mAdapter.data.size) {
                            mAdapter.remove(data.pos)
                        }
                    }
                }
            }
            // This runs even when the emitted data is null.
            mViewModel.loadState.postValue(2)
        }
    }

    private fun setSelfInfo(data: RoomUsersBean?) {
        binding.selfInfo.apply {
            data?.let {
                // Copies the head picture URL into the dress bean so that setHeadData receives it;
                // this is skipped when dressBean is null.
                data.dressBean?.apply {
                    headPicImage = data.headPicUrl
                }
                userHead.setHeadData(data.dressBean)
                nickNameText.text = data.nickName
                shapeIdText.setId(data.surfing)
                if (NobleResources.isValidLevel(data.nobleType)) {
                    levelLayout.nobleImage.visible()
                    levelLayout.nobleImage.setImageResource(NobleResources.getMedalIcon(data.nobleType))
                } else {
                    levelLayout.nobleImage.gone()
                }
                val levelInfoBean = data.levelInfoBean
                levelLayout.levelView.setLevel(levelInfoBean.level)
                val richesAndCharm = data.richesAndCharm
                // When this is null, the riches and charm icons keep whatever they showed before.
                if (richesAndCharm != null) {
                    levelLayout.richesImage.setImageResource(LevelConfigTable.getInstance().getAltResId(richesAndCharm.richesLevel))
                    levelLayout.charmImage.setImageResource(LevelConfigTable.getInstance().getLevelResId(richesAndCharm.charmLevel))
                }
                // The family row shows only when the family id is positive and the name is not
                // empty; the name text is set either way.
                if (data.family > 0 && !data.familyName.isNullOrEmpty()) {
                    levelLayout.familyLayout.visible()
                } else {
                    levelLayout.familyLayout.gone()
                }
                levelLayout.familyNameText.text = data.familyName
                levelLayout.vipImage.setImageResource(UserResHelper.getVipType(data.level))
                // background of the cancel button
                rootContainer.setBackgroundResource(2131233865)
                titleText.text = ResourceHelper.getString(R.string.cancel_applying)
                rootContainer.visibility = View.VISIBLE
                tagContainer.visibility = View.VISIBLE
                // Shows the time elapsed since data.applyTime.
                footerText.text = DateTimeUtils.secToTime(System.currentTimeMillis() - data.applyTime)
                // Tapping the header cancels the user's own application and passes 0 as the
                // position, whereas the row path passes the tapped row's position.
                RxViewUtils.setOnClickListeners(rootContainer) {
                    mViewModel.cancelUpMic(0)
                    ReportUtils.report(ReportBean.liveTieLine("DataSta_Click_VideoRCCancel ", -1))
                }
                RxViewUtils.setOnClickListeners(userHead) {
                    DidoRouter.getInstance().build("user_profile")
                            .withString("userId", data.userId.toString())
                            .navigation(context)
                }

            }
        }
    }

    override fun getHeight(): Int {
        // The dialog fills the screen height minus 180dp.
        return ScreenUtil.getScreenHeight() - 180f.dp2px()
    }

    override fun initViews(view: View) {
    }

    override fun initData() {
        mAdapter = ApplyTieLineAdapter(false).apply {
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as RoomUsersBean
                view.run {
                    when (id) {
                        R.id.agreeText -> {
                            // Admins can agree to any applicant. Non-admins can only cancel their
                            // own row, and their taps on other rows do nothing.
                            if (AudioRoomManager.getInstance().isAdmin()) {
                                mViewModel.agreeUpMic(item.userId, position)
                            } else {
                                if (KtUtils.isMe(item.userId.toString())) {
                                    mViewModel.cancelUpMic(position)
                                }
                            }
                        }
                        R.id.userNameText -> {
                            DidoRouter.getInstance().build("user_profile")
                                    .withString("userId", item.userId.toString())
                                    .navigation(this@ApplyTieLineDialog.context)
                        }
                    }
                }
            }
            setEmptyView(EmptyView(context, R.string.i_have_bottom_line))
        }
        initHeaderView()
        binding.recyclerView.setAdapter(mAdapter)
        registerObserver()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // The first request is sent after the adapter, observers and refresh listener are in
        // place.
        mViewModel.getApplyMicList(page)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_tie_line_other
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMoreApplyMicList(page)
    }

    /**
     * Resetting page here lets the refresh observer's increment leave it at 2 for the next
     * load-more.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.getApplyMicList(1)
    }
}
