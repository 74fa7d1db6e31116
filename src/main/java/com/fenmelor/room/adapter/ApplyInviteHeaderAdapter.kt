/*
 * Shows friends in an invite header list, with each row's avatar and either the friend's name or
 * an "invited" label. setInviteState flags matching friends as invited and notifies them with
 * payload 0, which sends the rebind to convertPayloads. That partial rebind refreshes only the
 * check box and label, using the same invited rule as the full convert.
 */
package com.fenmelor.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.fenmelor.databinding.ItemApplyInviteHeaderBinding
import com.fenmelor.room.R
import com.lee.module_base.api.bean.friend.FriendInfoBean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.utils.ResourceHelper

class ApplyInviteHeaderAdapter : BaseBindingAdapter<FriendInfoBean, ItemApplyInviteHeaderBinding>() {
    override val inflate: (LayoutInflater, ViewGroup, Boolean) -> ItemApplyInviteHeaderBinding
        get() = ItemApplyInviteHeaderBinding::inflate

    /**
     * 改状态
     */
    fun setInviteState(userId: Long) {
        // Every entry whose friendUserId matches is flagged and notified, so duplicates all
        // update, and an unknown id changes nothing.
        for ((index, item) in getData().withIndex()) {
            if (item.friendUserId == userId) {
                item.isInvite = true
                notifyItemChanged(index, 0)
            }
        }
    }

    override fun convert(
        helper: BaseBindingHolder<ItemApplyInviteHeaderBinding>,
        bean: FriendInfoBean?
    ) {
        val bind = helper.viewBinding
        bean?.run {
            // headPicUrl is copied into dressBean before setHeadData reads it, so the head view
            // draws the friend's current picture.
            dressBean.headPicImage = headPicUrl
            bind.headImage.setHeadData(dressBean)
            bind.nameText.text = if (isInvite) ResourceHelper.getString(R.string.invited) else name

            helper.setVisible(R.id.selectCheckBox, isInvite)
        }
    }

    override fun convertPayloads(
        helper: BaseBindingHolder<ItemApplyInviteHeaderBinding>,
        bean: FriendInfoBean?,
        payloads: MutableList<Any>
    ) {
        super.convertPayloads(helper, bean, payloads)
        if (payloads.size > 0) {
            val bind = helper.viewBinding
            bean?.run {
                helper.setVisible(
                    R.id.selectCheckBox,
                    isInvite
                )
                bind.nameText.text = if (isInvite) ResourceHelper.getString(R.string.invited) else name
            }

        }
    }
}
