/*
 * Binds room users either as mic-line applicants or as invite candidates, with the constructor
 * flag isInvite choosing the mode for the whole list. Invite mode shows sex and age with an
 * invite/invited button and hides the current user's own row. Applicant mode shows tags and the
 * id, and gives only hosts or admins an accept button. setInviteState flags a user and posts
 * payload 0, so convertPayloads refreshes just the button background, enabled state and title.
 * Clicks on inviteContainer and acceptApplyTextView are registered for the adapter's child-click
 * handling.
 */
package com.fenmelor.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.fenmelor.databinding.ItemApplyTieLineBinding
import com.fenmelor.room.R
import com.fenmelor.util.LevelConfigTable
import com.fenmelor.util.NobleResources
import com.fenmelor.util.UserResHelper
import com.fenmelor.widget.LevelView
import com.lee.module_base.api.bean.room.RoomUsersBean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.NumberUtils
import com.lee.module_base.utils.ResourceHelper

class ApplyTieLineAdapter(val isInvite: Boolean) :
    BaseBindingAdapter<RoomUsersBean, ItemApplyTieLineBinding>(
        R.layout.item_apply_tie_line
    ) {

    override val inflate: (LayoutInflater, ViewGroup, Boolean) -> ItemApplyTieLineBinding
        get() = ItemApplyTieLineBinding::inflate

    /**
     * 改状态
     */
    fun setInviteState(userId: Long) {
        // Each row whose userId matches is flagged and notified with payload 0, which leads to the
        // partial rebind in convertPayloads.
        getData().forEachIndexed { index, item ->
            if (item.userId == userId) {
                item.isInvite = true
                notifyItemChanged(index, 0)
            }
        }
    }

    override fun convert(
        helper: BaseBindingHolder<ItemApplyTieLineBinding>,
        bean: RoomUsersBean?
    ) {
        val bind = helper.viewBinding
        bean?.run {
            // When dressBean is null the picture URL is not applied, and setHeadData receives
            // null.
            dressBean?.headPicImage = headPicUrl
            bind.userHead.setHeadData(dressBean)
            bind.nickNameText.text = nickName
            bind.shapeIdText.setId(surfing)

            //勋级
            val hasNoble = NobleResources.isValidLevel(nobleType)
            helper.setGone(R.id.nobleIcon, hasNoble)
            if (hasNoble) {
                helper.setImageResource(R.id.nobleIcon, NobleResources.getMedalIcon(nobleType))
            }
            //级别
            helper.getView<LevelView>(R.id.levelView).setLevel(levelInfoBean.level)
            //等级
            richesAndCharm?.apply {
                helper.setImageResource(
                    R.id.richesLevelImageView,
                    LevelConfigTable.getInstance().getAltResId(richesLevel)
                )
                helper.setImageResource(
                    R.id.charLevelImageView,
                    LevelConfigTable.getInstance().getLevelResId(charmLevel)
                )
            } ?: run {
                // Without richesAndCharm both level images are cleared, so a recycled row does not
                // keep the previous user's badges.
                helper.setImageDrawable(R.id.richesLevelImageView, null)
                helper.setImageDrawable(R.id.charLevelImageView, null)
            }

            //家族id
            val familyVis = family > 0 && !familyName.isNullOrEmpty()
            helper.setVisible(R.id.familyCardView, familyVis)
            helper.setText(R.id.familyText, familyName)

            helper.setImageResource(R.id.vipImageView, UserResHelper.getVipType(level))

            bind.summaryText.text = NumberUtils.formatNum(totalContribution)
            // The elapsed value is computed only on a full bind, so it stays fixed while the row
            // remains on screen.
            bind.footerText.text = DateTimeUtils.secToTime(
                System.currentTimeMillis() - applyTime
            )

            // The qualified name is needed because inside run a bare isInvite resolves to the
            // bean's own field, not the adapter's mode flag.
            if (this@ApplyTieLineAdapter.isInvite) {
                bind.tagContainer.gone()
                bind.shapeIdText.gone()
                bind.infoContainer.visible()
                // The current user's own row is hidden in invite mode by comparing userId as a
                // string.
                if (KtUtils.isMe(userId.toString())) {
                    bind.rootContainer.gone()
                } else {
                    bind.rootContainer.visible()
                }
                bind.sexAgeView.setData(birthday, sex)
                bind.sexAgeView.visible()
                // Here isInvite is the bean's flag, so an already-invited user shows the invited
                // text.
                bind.titleText.text = if (isInvite) ResourceHelper.getString(R.string.invited)
                else ResourceHelper.getString(R.string.invite)
            } else {
                bind.tagContainer.visible()
                bind.shapeIdText.visible()
                bind.infoContainer.gone()
                bind.sexAgeView.gone()


                // Hosts and admins get the same accept button, and every other viewer has the
                // action container hidden.
                when {
                    AudioRoomManager.getInstance().isHost -> {
                        bind.rootContainer.visible()
                        bind.titleText.text = ResourceHelper.getString(R.string.accept)
                    }
                    AudioRoomManager.getInstance().isAdmin -> {
                        bind.rootContainer.visible()
                        bind.titleText.text = ResourceHelper.getString(R.string.accept)
                    }
                    else -> {
                        bind.rootContainer.gone()
                    }
                }
            }

            // An invited bean greys out and disables inviteContainer, so that row's invite control
            // no longer responds to taps.
            helper.setBackgroundRes(
                R.id.inviteContainer,
                if (bean.isInvite) R.drawable.shape_disabled else R.drawable.shape_enable
            ).setEnabled(R.id.inviteContainer, !bean.isInvite)
            helper.addOnClickListener(R.id.inviteContainer)
            helper.addOnClickListener(R.id.acceptApplyTextView)
        }
    }

    override fun convertPayloads(
        helper: BaseBindingHolder<ItemApplyTieLineBinding>,
        bean: RoomUsersBean?,
        payloads: MutableList<Any>
    ) {
        super.convertPayloads(helper, bean, payloads)
        if (payloads.size > 0) {
            val bind = helper.viewBinding
            bean?.run {
                helper.setBackgroundRes(
                    R.id.inviteContainer,
                    if (bean.isInvite) R.drawable.shape_disabled else R.drawable.shape_enable
                ).setEnabled(R.id.inviteContainer, !bean.isInvite)
                // The title is refreshed only in invite mode, because applicant rows keep the
                // accept text set in convert.
                if (this@ApplyTieLineAdapter.isInvite) {
                    bind.titleText.text = if (isInvite) ResourceHelper.getString(R.string.invited)
                    else ResourceHelper.getString(R.string.invite_to_connect)
                }

            }
        }
    }
}
