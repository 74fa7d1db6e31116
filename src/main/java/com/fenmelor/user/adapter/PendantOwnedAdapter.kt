/*
 * Shows the user's pendant groups as collapsible rows. Each row holds a four-column grid of
 * pendants, given by a PendantOwnedChildAdapter, under a header bound by bindHead.
 * ProfileGiftNewBean.isSelect holds the expanded state and survives rebinds. The header click
 * flips it and scrolls the row into view through the layoutManager passed in.
 */
package com.fenmelor.user.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.fenmelor.user.view.GiftBiographyDialog
import com.lee.module_base.api.bean.user.GiftPendantUIBean
import com.lee.module_base.api.bean.user.ProfileGiftNewBean
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils

class PendantOwnedAdapter(var isSelf: Boolean, val layoutManager: LinearLayoutManager?) :
    BaseQuickAdapter<ProfileGiftNewBean, BaseViewHolder>(R.layout.item_pendant_owned) {

    private var dialog: GiftBiographyDialog? = null

    /**
     * An owned pendant (num > 0) shows its image in colour with the time left, item.time minus
     * now. One not owned shows a greyscale image with its expire value, and only for the profile
     * owner a tap on the lock shows the unlock tip.
     */
    private fun bindHead(helper: BaseViewHolder, item: GiftPendantUIBean) {
        val videoCover = helper.getView<ImageView>(R.id.titleIcon)
        val lockClick = helper.getView<ImageView>(R.id.lockClick)

        val value = item.giftItemBean

        if (null != value) {
            if (item.num > 0) {
                val realHeadPath =
                    UrlManager.getRealHeadPath(value.image)
                ImageUtil.displayImage(mContext, videoCover, realHeadPath, 0)
                val expireTime = helper.getView<TextView>(R.id.expireTime)
                helper.setText(2131365405, item.giftItemBean.pendantName)
                expireTime.text = ResourceHelper.getString(
                    R.string.pendant_expire_time,
                    DateTimeUtils.getDay2(item.time - System.currentTimeMillis())
                )

            } else {
                // not owned: greyed-out image
                ImageUtil.loadBlackWhite100(
                    videoCover,
                    UrlManager.getRealHeadPath(value.image)
                )
                helper.setText(2131365405, item.giftItemBean.pendantName)
                helper.setText(
                    R.id.expireTime, ResourceHelper.format(
                        ResourceHelper.getString(R.string.pendant_expire_time),
                        item.expire.toString()
                    )
                )
                if (isSelf) {
                    helper.getView<View>(R.id.lockClick).setOnClickListener {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.pendant_unlock_tip))
                    }
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: ProfileGiftNewBean?) {
        val rv = helper.getView<RecyclerView>(R.id.rv)
        val imgarrow = helper.getView<ImageView>(2131363684)
        val imgselect = helper.getView<ImageView>(R.id.imgselect)
        if (null != item) {
            item.giftPendantUIBean?.let {
                // The child adapter is created once for each holder's grid. On later binds of a
                // recycled holder, only its data is swapped through setNewData, so the click
                // listener set below stays with that adapter instance.
                if (rv.adapter == null) {
                    rv.layoutManager = GridLayoutManager(mContext, 4)
                    val pendantAdapter = PendantOwnedChildAdapter(R.layout.item_pendant_scrolles, it.list,isSelf)
                    rv.adapter = pendantAdapter
                    rv.isNestedScrollingEnabled = false
                    rv.setHasFixedSize(true)
                    // Reads the current data of pendantAdapter at click time, so a tap on the
                    // avatar opens the sender's profile even after setNewData.
                    pendantAdapter.setOnItemChildClickListener { adapter, view, position ->
                        when (view.id) {
                            R.id.iv_avatar -> {
                                DidoRouter.getInstance().build("user_profile")
                                    .withString(
                                        "userId",
                                        pendantAdapter.data[position].giftItemBean.senderId.toString() + ""
                                    )
                                    .navigation(mContext)
                            }
                        }
                    }
                } else {
                    (rv.adapter as PendantOwnedChildAdapter?)?.setNewData(it.list)
                }
                bindHead(helper, it)
            }
            // The arrow, the grid and imgarrow all follow isSelect, so a rebind restores the state
            // the user left.
            imgselect.setImageResource(if (item.isSelect) R.mipmap.arrow_up else R.mipmap.arrow_down)
            rv.visibility = if (item.isSelect) View.VISIBLE else View.GONE
            imgarrow.visibility = if (item.isSelect) View.VISIBLE else View.GONE
            // toggle the expanded state of the pendant group
            helper.getView<View>(2131362487).setOnClickListener {
                imgselect.setImageResource(if (!item.isSelect) R.mipmap.arrow_up else R.mipmap.arrow_down)
                rv.visibility = if (!item.isSelect) View.VISIBLE else View.GONE
                imgarrow.visibility = if (item.isSelect) View.GONE else View.VISIBLE
                layoutManager?.scrollToPositionWithOffset(
                    helper.layoutPosition,
                    Int.MIN_VALUE
                )
                item.isSelect = !item.isSelect
            }
        }
    }
}
