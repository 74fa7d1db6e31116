/*
 * Shows one reward row from an inflated layout with an image, a name line and a kind label. The
 * constructor binds the views first, so setContent can fill them. setContent picks a lookup by a
 * numeric type code and treats the text argument as the item id. It loads the found item's image
 * path through UrlManager and sets the label string for that kind.
 */
package com.fenmelor.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fenmelor.room.R
import com.lee.module_base.base.common.DressUpManager
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper


class NobleRewardItemView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()

    }

    private var rewardIv: ImageView? = null
    private var tvName: TextView? = null
    private var tvContent: TextView? = null

    @SuppressLint("WrongConstant")
    private fun initView() {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_noble_rewaed, this, true)
        rewardIv = itemView.findViewById(R.id.riv_reward)
        tvName = itemView.findViewById(R.id.tv_reward)
        tvContent = itemView.findViewById(R.id.tv_content)

    }

    /**
     * Type 0 looks up a pendant and type 1 a badge, both with the text parsed as Int; type 2 uses
     * getProfilePendant with a Long. Any other type updates only the name line. Text that is not
     * numeric makes toInt or toLong throw NumberFormatException.
     */
    fun setContent(type: Int, name: String, text: String) {
        tvName?.text = ResourceHelper.format(R.string.text_noble_reward_dialog_only, name)
        when (type) {
            0 -> {//头像挂件
                val headPendantItem = DressUpManager.getPendantById(text.toInt())
                // A null lookup skips the image load, so the ImageView keeps its earlier content,
                // while the label is still set.
                headPendantItem?.let {
                    ImageUtil.displayStaticImage(
                            context,
                            rewardIv,
                            UrlManager.getRealHeadPath(it.image)
                    )
                }
                tvContent?.text = ResourceHelper.getString(R.string.head_pendant)
            }
            1 -> {//徽章
                val headPendantItem = DressUpManager.getBadgeById(text.toInt())
                headPendantItem?.let {
                    ImageUtil.displayStaticImage(
                            context,
                            rewardIv,
                            UrlManager.getRealHeadPath(it.image)
                    )
                }
                tvContent?.text = ResourceHelper.getString(R.string.personal_badge)
            }
            2 -> {//资料卡
                val headPendantItem =
                        StaticResourceManager.getInstance().getProfilePendant(text.toLong())
                headPendantItem?.let {
                    ImageUtil.displayStaticImage(
                            context,
                            rewardIv,
                            UrlManager.getRealHeadPath(it.image)
                    )
                }
                tvContent?.text = ResourceHelper.getString(R.string.text_noble_reward_dialog_profilependant)
            }
        }
    }
}
