/*
 * Binds online friends for a list. Each FriendOnlineBean shows the friend's name, the room they
 * are in and its user count. A lock flag depends on whether the room has a non-empty cipher, and
 * an owner mark shows when the friend's user id equals the room's user id.
 */
package com.fenmelor.home.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenmelor.databinding.ItemOnlineFriendBinding
import com.fenmelor.room.R
import com.lee.module_base.api.bean.friend.FriendOnlineBean
import com.lee.module_base.base.adapter.BaseBindingAdapter

class RelatedAdapter : BaseBindingAdapter<FriendOnlineBean, ItemOnlineFriendBinding>(R.layout.item_online_friend) {

    /**
     * The binding is inflated without a parent, so the parent and attach arguments are not used.
     */
    override val inflate: (LayoutInflater, ViewGroup, Boolean) -> ItemOnlineFriendBinding
        get() = { inflater, parent, attachToParent -> ItemOnlineFriendBinding.inflate(inflater, null, false) }

    override fun convert(helper: BaseBindingAdapter.BaseBindingHolder<ItemOnlineFriendBinding>, bean: FriendOnlineBean?) {
        val viewBinding = helper.viewBinding
        bean?.let {
            helper.setText(R.id.nickName, bean.user?.nickName)
                .setText(R.id.roomTitle, bean.model?.roomTitle)
                .setGone(R.id.isPwdFlag, !TextUtils.isEmpty(bean.model?.cipher))
                .setVisible(R.id.isMaster, bean.user?.userId == bean.model?.userId)
                .setText(R.id.user_count, bean.model?.roomUserCount.toString())

            bean.user?.apply {
                val dressUpBean = headSvgaDress
                // Without a dress the plain head picture is shown, so a recycled row drops the last user's.
                dressUpBean?.let {
                    viewBinding.headImage.setHeadData(dressUpBean, true)
                } ?: viewBinding.headImage.setHeadData(headPicUrl, 0, 0, true)
            }
        }
    }
}
