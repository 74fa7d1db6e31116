/*
 * Binds a family member as a simple avatar-and-nickname row.
 */
package com.fenmelor.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.family.FamilyMemberBean
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

class FamilyEmployAdapter :
    BaseQuickAdapter<FamilyMemberBean, BaseViewHolder>(R.layout.item_family_employ) {

    /**
     * There is no null guard: a null item or infoBean passes null to the path builder and to
     * setText instead of returning early.
     */
    override fun convert(helper: BaseViewHolder, item: FamilyMemberBean?) {

        val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
        ImageUtil.displayUserHeadPic(
            ivAvatar,
            UrlManager.getRealHeadPath(item?.infoBean?.headPicUrl)
        )
        helper.setText(R.id.tv_name, item?.infoBean?.nickName)
    }
}
