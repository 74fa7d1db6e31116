/*
 * Binds each family member as a row showing the avatar, a role icon chosen by FamilyFeedHelper
 * from the member type, the nickname and the formatted score.
 */
package com.fenmelor.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.fenmelor.util.FamilyFeedHelper
import com.lee.module_base.api.bean.family.FamilyMemberBean
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.NumberUtils

class FamilyAllMemberAdapter :
    BaseQuickAdapter<FamilyMemberBean, BaseViewHolder>(R.layout.item_family_all_member) {

    override fun convert(helper: BaseViewHolder, item: FamilyMemberBean?) {

        // A null item leaves the recycled row as it was, and a null infoBean passes null for both
        // the avatar path and the name.
        item?.let {

            val ivAvatar = helper.getView<ImageView>(R.id.iv_member_avatar)
            ImageUtil.displayUserHeadPic(
                ivAvatar,
                UrlManager.getRealHeadPath(it.infoBean?.headPicUrl)
            )
            helper.setImageResource(R.id.iv_role, FamilyFeedHelper.getRoleIcon(it.type))
            helper.setText(R.id.tv_name, it.infoBean?.nickName)
                .setText(R.id.tv_score, NumberUtils.formatNum(it.score))
        }
    }
}
