/*
 * Bottom sheet listing online family members. onCreate reads the family id and a state value from
 * the arguments. initViews builds the adapter with that state, and initData observes the view
 * model's online users before requesting them with the id. Each result replaces the list and
 * updates the count label, and tapping a member's avatar or name opens that user's profile.
 */
package com.fenmelor.home.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.databinding.DialogFamilyOnlineBinding
import com.fenmelor.home.adapter.OnLingFamilyDialogAdapter
import com.fenmelor.home.viewmodel.OnLineFamilyViewModel
import com.fenmelor.room.R
import com.fenmelor.user.activity.UserProfileActivity
import com.lee.module_base.api.bean.family.FamilyMemberBean
import com.lee.module_base.api.bean.family.FamilyOnlineUserBean
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils

class OnlineFamilyDialog : BaseBindingDialogFragment<OnLineFamilyViewModel, DialogFamilyOnlineBinding>(),
    BaseQuickAdapter.OnItemChildClickListener {
    override fun getLayoutId(): Int = R.layout.dialog_family_online

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Both stay 0 when the arguments lack the key, since Bundle.getInt defaults to 0.
     */
    private var mId = 0
    private var mState = 0

    private lateinit var mAdapter : OnLingFamilyDialogAdapter

    override fun initViews(v: View) {
        mAdapter = OnLingFamilyDialogAdapter(mState)
        binding.memberList.adapter = mAdapter
        mAdapter.onItemChildClickListener = this
        RxViewUtils.setOnClickListeners(binding.onlineIcon) { _ ->
            closeDialog()
        }
    }

    override fun initData() {
        mViewModel?.onlineUsers?.observe(this, Observer<FamilyOnlineUserBean?> {
            // Null emissions are skipped, leaving the previous list and count on screen.
            it ?: return@Observer
            // Counts at or below zero display as "0": for example, -1 shows 0 and 3 shows 3.
            binding.onlineCountText.text = ResourceHelper.format(ResourceHelper.getString(R.string.members_of_online_count), if (it.count > 0) it.count.toString() else  "0")
            mAdapter.setNewData(it.users)
        })

        // Requested after the observer is attached, so the response is handled by the block above.
        mViewModel?.getOnlineMember(mId)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mId = it.getInt("id")
        }
        arguments?.let {
            mState = it.getInt("state")
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The unchecked cast requires every adapter item to be a FamilyMemberBean.
        val bean = adapter?.getItem(position) as FamilyMemberBean
        when (view?.id) {
            R.id.cp_avatar, R.id.userName -> {
                context?.let {
                    UserProfileActivity.jumpActivity(it, bean.userId.toString())
                }
            }
        }
    }

}
