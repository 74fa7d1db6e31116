/*
 * Binds family search results. Each row shows the name, member count, ID and image, plus a join
 * button whose text and style depend on whether the user has already applied. Clicks on the join
 * button and the image go to the adapter's child click listener, which the owner registers.
 */
package com.fenmelor.home.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.family.FamilySearchBean
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.view.NiceImageView

class FamilySearchAdapter : BaseQuickAdapter<FamilySearchBean, BaseViewHolder>(R.layout.item_family_search) {

    override fun convert(helper: BaseViewHolder, item: FamilySearchBean?) {
        item?.run {
            helper.setText(R.id.tv_family_name, this.familyName)
                .setText(R.id.tv_member, ResourceHelper.getString(R.string.family_members) + ":" + this.userCount)
                .setText(R.id.tv_family_id, "ID:" + (this.comSurfing ?: ""))
                .addOnClickListener(R.id.tv_join)
                .addOnClickListener(R.id.riv_family_img)


            val ivImg = helper.getView<NiceImageView>(R.id.riv_family_img)
            ImageUtil.displayStaticImage(
                ivImg,
                UrlManager.getRealHeadPath(this.familyImage)
            )


            val tvJoin = helper.getView<TextView>(R.id.tv_join)
            // joinType 1 means already applied, so the button shows that text in the plain style;
            // any other value shows the join text in the yellow style.
            if (this.joinType == 1) {
                tvJoin.text = ResourceHelper.getString(R.string.text_family_has_apply)
                tvJoin.setBackgroundResource(R.drawable.bg_join_normal)
                tvJoin.setTextColor(Color.parseColor("#FFD970"))
            } else {
                tvJoin.text = ResourceHelper.getString(R.string.join)
                tvJoin.setBackgroundResource(R.drawable.bg_join_normal_yellow)
                tvJoin.setTextColor(Color.parseColor("#333333"))
            }
        }


    }


}
