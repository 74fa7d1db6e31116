/*
 * Binds one gift cell: greyed with no count when it is not owned, and otherwise with the sender
 * avatar, the count, a background chosen by gift type and a level badge. A tap opens one shared
 * GiftBiographyDialog, and the dialog's unlock callback sends a payload rebind that reruns only
 * setState.
 */
package com.fenmelor.user.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.fenmelor.user.view.GiftBiographyDialog
import com.lee.module_base.api.bean.staticbean.GiftItemBean
import com.lee.module_base.api.bean.user.ProfileGiftNewBean
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper

class ProfileGiftWallBindChildAdapter(
    var isSelf: Boolean
) : BaseQuickAdapter<ProfileGiftNewBean, BaseViewHolder>(R.layout.item_gift_wall_child_child) {
    /**
     * Badge drawables for levels 0, 1 and 2. Higher levels are clamped to the last entry.
     */
    private val levelRes = intArrayOf(
        R.drawable.user_abcd_level1,
        R.drawable.user_abcd_level2,
        R.drawable.user_abcd_level3
    )

    /**
     * Created on the first tap and then reused for every cell of this adapter. Each tap replaces
     * its unlock listener.
     */
    private var dialog: GiftBiographyDialog? = null
    /**
     * The level badge uses the clamped biogLevel. For example, biogLevel 5 shows the third
     * drawable, and a negative level hides the badge.
     */
    private fun setState(helper: BaseViewHolder, bean: GiftItemBean) {
        val ivLevel = helper.getView<ImageView>(R.id.v_level)
        var biogLevel = bean.biogLevel
        if (biogLevel < 0) {
            ivLevel.visibility = View.GONE
        } else {
            if (biogLevel > 2) {
                biogLevel = 2
            }
            ivLevel.visibility = View.VISIBLE
            ivLevel.setImageResource(levelRes[biogLevel])
        }

        try {
            if (isSelf) {
                // For the user's own wall it checks the next biography after the clamped level.
                // For example, level 0 with biographies[1].number 10 and a count of 12 switches
                // the badge to the select drawable. A negative level checks index 0.
                biogLevel++
                if (biogLevel < bean.biographies.size) {
                    val biographies = bean.biographies[biogLevel]
                    if (bean.number >= biographies.number) {
                        ivLevel.visibility = View.VISIBLE
                        ivLevel.setImageResource(R.drawable.user_gift_wall_gift_select)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun convert(helper: BaseViewHolder, item: ProfileGiftNewBean?) {
        if (item != null) {
            val bean = item.giftItemBean
            if (bean != null) {
                // Sets the click listener on every bind, so the captured helper and item are those
                // of the latest bind.
                helper.setOnClickListener(R.id.gift_root) {
                    if (dialog == null) {
                        dialog = GiftBiographyDialog(mContext)
                    }
                    dialog?.setUnlockListener {
                        try {
                            LogUtils.d(
                                "setLockGiftBiogListener",
                                "-->" + helper.layoutPosition + "<-->" + item.giftItemBean.biogLevel
                            )
                            // Payload 0 routes the rebind to convertPayloads, which refreshes only
                            // the badge after an unlock.
                            notifyItemChanged(helper.layoutPosition, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    dialog?.showGift(bean, isSelf)
                    dialog?.show()
                }

                val ivGift = helper.getView<ImageView>(R.id.iv_pic)
                val tvNumber = helper.getView<TextView>(R.id.tv_number)
                val tv_name = helper.getView<TextView>(R.id.tv_name)
                val gift_root = helper.getView<ConstraintLayout>(R.id.gift_root)
                val ivLevel = helper.getView<ImageView>(R.id.v_level)
                val sender = helper.getView<ImageView>(R.id.sender)
                val senderHeadPic = helper.getView<ImageView>(R.id.sender_head_pic)
                tv_name.text =
                    UserManager.getInstance().getLanguageToString(bean.name)
                // A zero or negative count shows the gift in black and white and hides the sender,
                // badge and count.
                if (bean.number <= 0) {
                    sender.visibility = View.GONE
                    senderHeadPic.visibility = View.GONE
                    ivLevel.visibility = View.GONE
                    ImageUtil.loadBlackWhite100(ivGift, UrlManager.getRealHeadPath(bean.image))
                    tvNumber.visibility = View.GONE
                    gift_root.setBackgroundResource(R.drawable.gift_unselect)
                } else {
                    sender.visibility = View.VISIBLE
                    senderHeadPic.visibility = View.VISIBLE
                    ImageUtil.displayStaticImageWithSize50(
                        mContext,
                        senderHeadPic,
                        UrlManager.getRealHeadPath(bean.senderHeadPicUrl)
                    )
                    gift_root.visibility = View.VISIBLE
                    ImageUtil.displayStaticImageWithSize100(
                        mContext,
                        ivGift,
                        UrlManager.getRealHeadPath(bean.image)
                    )
                    tvNumber.visibility = View.VISIBLE
                    tvNumber.text = ResourceHelper.format("x%s", bean.number)
                    // Gift types 0, 1 and 2 each pick a background; any other value sets no
                    // background in this method.
                    when (bean.giftType) {
                        0 -> gift_root.setBackgroundResource(R.drawable.gift_a)
                        1 -> gift_root.setBackgroundResource(R.drawable.gift_b)
                        2 -> gift_root.setBackgroundResource(R.drawable.gift_c)
                        else -> {}
                    }
                    setState(helper, bean)
                }
            }
        }
    }

    override fun convertPayloads(
        helper: BaseViewHolder,
        item: ProfileGiftNewBean?,
        payloads: MutableList<Any>
    ) {
        super.convertPayloads(helper, item, payloads)
        // Only owned gifts (number > 0) get their badge refreshed; this matches convert, where
        // unowned gifts have no badge.
        if (payloads.isNotEmpty() && item != null) {
            val bean = item.giftItemBean
            if (bean != null) {
                if (bean.number > 0) {
                    setState(helper, bean)
                }
            }
        }
    }
}
