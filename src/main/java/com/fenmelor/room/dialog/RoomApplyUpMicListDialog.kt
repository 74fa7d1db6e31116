/*
 * Shows a bottom sheet listing room members who have applied to go on mic, with paging,
 * pull-to-refresh and a per-row agree or cancel button. Refreshing or loading more asks
 * RoomApplyUpMicViewModel for a page, and userListEvent either replaces the list (page 1) or
 * appends to it. Agree and cancel requests carry the adapter position, so their result events can
 * remove that row and lower the count in the title. pageNum and totalNum are the shared state:
 * pageNum is the next page to request, and totalNum is the number last written into the title.
 */
package com.fenmelor.room.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.databinding.DialogRoomApplyUpMicMemberBinding
import com.fenmelor.room.R
import com.fenmelor.room.viewmodel.RoomApplyUpMicViewModel
import com.fenmelor.util.LevelConfigTable
import com.fenmelor.util.LevelIconTable
import com.fenmelor.widget.IDTextView
import com.lee.module_base.api.bean.room.RoomMemberBean
import com.lee.module_base.base.fragment.BaseVMDialogFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.ROOM_APPLY_UP_MIC_CANCEL_SUCCESS
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.lee.module_base.view.NiceImageView
import com.lee.module_base.widget.UserHeadImage

/**
 * Hosts and admins use the row button to agree to an application; anyone else sees it only on
 * their own row, where it cancels their own request.
 */
class RoomApplyUpMicListDialog : BaseVMDialogFragment<DialogRoomApplyUpMicMemberBinding, RoomApplyUpMicViewModel>() {

    /**
     * Starts at 1 and is reset to 1 by every refresh; it only advances after a full page of 20, so
     * a short page leaves it pointing at the page just loaded.
     */
    private var pageNum = 1
    /**
     * Kept in step with the title by updateTitle, so removals can show one fewer without
     * reloading.
     */
    private var totalNum = 0
    private var adapter = ApplyAdapter()

    override fun initObservable() {
        viewModel.loadState.observe(this) { state ->
            // 1 means loading; anything else (including null) hides the loading dialog
            if (state == 1)
                LoadingDialog.getInstance(context).show()
            else
                LoadingDialog.getInstance(context).dismiss()
        }

        // Example: a refresh returns 20 members, so load-more turns on and pageNum becomes 2; the
        // next load returns 7, which are appended, load-more turns off and pageNum stays 2.
        viewModel.userListEvent.observe(this){ beanBaseList ->
            updateTitle(beanBaseList.total)

            if (pageNum == 1) {
                if (beanBaseList.list.isNullOrEmpty()) {
                    adapter.setNewData(mutableListOf<RoomMemberBean>())
                    binding.refreshLayout.setEnableLoadMore(false)
                } else{
                    // toSet drops duplicates as defined by RoomMemberBean's equality; pages after
                    // the first are appended without this step.
                    adapter.setNewData(beanBaseList.list.toSet().toMutableList())
                    binding.refreshLayout.setEnableLoadMore(beanBaseList.list.size >= 20)
                    if (beanBaseList.list.size >= 20)
                        pageNum++
                }
                binding.refreshLayout.finishRefresh()
            }else {
                if (beanBaseList.list.isNullOrEmpty())
                    binding.refreshLayout.setEnableLoadMore(false)
                else{
                    if (beanBaseList.list.size < 20)
                        binding.refreshLayout.setEnableLoadMore(false)
                    else
                        pageNum++
                    adapter.addData(beanBaseList.list)
                }

                binding.refreshLayout.finishLoadMore()
            }
        }

        // Whatever the result code, the row at the event's position is removed unless the code is
        // 140024, which only shows the full-count toast.
        viewModel.agreedEvent.observe(this) { agreedEvent ->
            when (agreedEvent.code) {
                140024 -> {
                    ToastUtils.showShort(R.string.user_count_is_full)
                }
                // Besides removing the row, this case reloads the list from page 1 through
                // autoRefresh.
                140055 -> {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_apply_up_mic_no_apply))
                    // The position was captured when the row was clicked, so it is range-checked
                    // before removal in case the list has changed since.
                    if (agreedEvent.pos in 0 until adapter.data.size) {
                        updateTitle(totalNum - 1)
                        adapter.remove(agreedEvent.pos)
                    }
                    binding.refreshLayout.autoRefresh()
                }
                else -> {
                    if (agreedEvent.pos in 0 until adapter.data.size) {
                        updateTitle(totalNum - 1)
                        adapter.remove(agreedEvent.pos)
                    }
                }
            }
            // Posting 2 hides the loading dialog through the loadState observer above, whichever
            // branch ran.
            viewModel.loadState.postValue(2)
        }

        // The same range check guards the removal; the success flag is posted even when no row is
        // removed.
        viewModel.cancelEvent.observe(this){ pos ->
            if (pos in 0 until adapter.data.size){
                updateTitle(totalNum - 1)
                adapter.remove(pos)
            }
            ROOM_APPLY_UP_MIC_CANCEL_SUCCESS.post(true)
        }
    }

    override fun getLayoutId() = R.layout.dialog_room_apply_up_mic_member

    override fun initView() {
        // Sets the title with a count of 0 until the first page reports a real total.
        updateTitle(0)

        binding.memberList.layoutManager = LinearLayoutManager(context)

        // Clicks arrive here only for views registered with addOnClickListener in
        // ApplyAdapter.convert.
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean: RoomMemberBean = (adapter.getItem(position) as RoomMemberBean)
            when(view.id) {
                R.id.member_head -> {
                    DidoRouter.getInstance()
                        .build("user_profile")
                        .withString("userId",bean.userId.toString())
                        .navigation(context)
                }
                // This role check repeats the one in convert, so the button only acts on rows
                // where it is shown to the user.
                R.id.ll_agree_cancel -> {
                    if (AudioRoomManager.getInstance().isHost || AudioRoomManager.getInstance().isAdmin)
                        viewModel.agreeUpMic(bean.userId,position)
                    else{
                        if (KtUtils.isMe(bean.userId.toString())) {
                            viewModel.cancelUpMic(position)
                        }
                    }
                }
            }
        }
        binding.memberList.adapter = adapter

        binding.refreshLayout.setEnableLoadMore(true)
        // A refresh always restarts from page 1, so the page-1 branch of the userListEvent
        // observer replaces the whole list.
        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            viewModel.getMemberList(pageNum)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.getMemberList(pageNum)
        }
        // Starts the first load by going through the refresh listener.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Writes num into both totalNum and the formatted title, so the two cannot drift apart.
     */
    private fun updateTitle(num:Int) {
        totalNum = num
        val title = ResourceHelper.getString(R.string.text_room_apply_up_mic_title)
        binding.titleText.text = title?.let { ResourceHelper.format(it, num) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The gravity is set before the base class builds the dialog.
        setGravity(Gravity.BOTTOM)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binds one applicant row: name, ID badge, avatar, level icons, family tag, waiting time and
     * the role-dependent action button.
     */
    class ApplyAdapter(layoutId:Int = R.layout.item_room_apply_up_mic) : BaseQuickAdapter<RoomMemberBean, BaseViewHolder>(layoutId) {
        override fun convert(helper: BaseViewHolder, bean: RoomMemberBean?) {
            bean?.also {
                helper.setText(R.id.tv_member_name,bean.nickName)

                (helper.getView<IDTextView>(R.id.tv_member_id)).apply {
                    setIdText(bean.comSurfing,"#666666",true)

                    // An ID of 7 or more characters for which judgeContainsLetter is false gets no
                    // badge background; shorter IDs, or IDs where it returns true, get
                    // bg_room_unique_id.
                    if (bean.comSurfing.length >= 7 && !AppUtils.judgeContainsLetter(bean.comSurfing)){
                        setBackgroundResource(0)
                    }else{
                        setBackgroundResource(R.drawable.bg_room_unique_id)
                    }
                }
                helper.getView<UserHeadImage>(R.id.member_head).apply {
                    helper.addOnClickListener(R.id.member_head)
                    // Copies headPicUrl into the bean's dressBean so that setHeadData gets the
                    // avatar together with the dress data; this changes the bean held by the
                    // adapter.
                    bean.dressBean.apply {
                        this.headPicImage = bean.headPicUrl
                    }
                    setBorderColor(1, ContextCompat.getColor(mContext,R.color.c_c5c5c5))
                    setSvgaHeadPicScale(1.3f)
                    setHeadData(bean.dressBean,true)
                }
                val vipGradeImg = helper.getView<NiceImageView>(R.id.member_vip_img)
                val richLevelImg = helper.getView<ImageView>(R.id.member_rich_image)
                val charmLevelImg = helper.getView<ImageView>(R.id.member_charm_image)
                val familyLayout = helper.getView<LinearLayout>(R.id.lin_familyName)
                val familyName = helper.getView<TextView>(R.id.text_familyName)

                bean.levelInfoBean?.also { payLevelBean ->
                    val id = LevelIconTable.getInstance().getLevelIconResId(payLevelBean.level)
                    vipGradeImg.setImageResource(id)
                }

                // Rows are recycled, so when richesAndCharm is null both images are cleared rather
                // than left showing the previous member's levels.
                bean.richesAndCharm?.also { levelBean ->
                    richLevelImg.setImageResource(LevelConfigTable.getInstance().getAltResId(levelBean.richesLevel))
                    charmLevelImg.setImageResource(LevelConfigTable.getInstance().getLevelResId(levelBean.charmLevel))
                } ?: run {
                    richLevelImg.setImageDrawable(null)
                    charmLevelImg.setImageDrawable(null)
                }

                // The family tag appears only when family is above 0 and the name is not empty;
                // otherwise the whole layout is gone.
                if (bean.family > 0 && !bean.familyName.isNullOrEmpty()) {
                    familyLayout.visibility = View.VISIBLE
                    familyName.text = bean.familyName
                } else {
                    familyLayout.visibility = View.GONE
                }

                // The difference from applyTime is taken when the row is bound, so the text
                // changes only when the row is bound again.
                helper.getView<TextView>(R.id.tv_waiting_time).text = ResourceHelper.getString(R.string.text_room_apply_up_mic_waiting, DateTimeUtils.secToTime(System.currentTimeMillis() - bean.applyTime))

                helper.getView<LinearLayout>(R.id.ll_agree_cancel).apply {
                    helper.addOnClickListener(R.id.ll_agree_cancel)
                    val textView = helper.getView<TextView>(R.id.tv_agree_cancel)

                    // Hosts and admins see the agree style on every row, the applicant sees cancel
                    // on their own row, and the button is hidden for anyone else.
                    if (AudioRoomManager.getInstance().isHost || AudioRoomManager.getInstance().isAdmin) {
                        visibility = View.VISIBLE
                        setBackgroundResource(R.drawable.bg_apply_agree)
                        textView.text = mContext.getString(R.string.join_type_apply)
                    }else{
                        if (KtUtils.isMe(bean.userId.toString())) {
                            visibility = View.VISIBLE
                            setBackgroundResource(R.drawable.bg_apply_cancel)
                            textView.text = mContext.getString(R.string.cancel)
                        }else{
                            visibility = View.GONE
                        }
                    }
                }
            }

        }
    }

}
