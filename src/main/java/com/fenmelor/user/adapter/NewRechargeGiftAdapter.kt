/*
 * Binds one first-recharge award per row: the poster image, the price and a "+" quantity label.
 * The award type decides the label format. For types 2 and 7, the image comes from the goods
 * record looked up through StaticResourceManager whenever that record exists.
 */
package com.fenmelor.user.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.FirstRechargeListBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper

class NewRechargeGiftAdapter(layoutResId: Int, data: List<FirstRechargeListBean.AwardBeansBean>?) :
    BaseQuickAdapter<FirstRechargeListBean.AwardBeansBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: FirstRechargeListBean.AwardBeansBean) {
        val ivPoster = helper.getView<ImageView>(R.id.ivPoster)
        val tvNumber = helper.getView<TextView>(R.id.tvNumber)
        val tvName = helper.getView<TextView>(R.id.tvName)

        var url = UrlManager.getRealHeadPath(item.image)
        var giftName = item.name
        var name = ""

        // Types 2 and 7 are goods awards. Types 9 and 10 are counted in times. Every other type
        // shows a plain count.
        when (item.type) {
            2, 7 -> {
                // specialType 0 shows a count such as "+3". Any other value shows a duration:
                // expire 7 gives "+7" followed by the day string.
                if (item.specialType == 0) {
                    name = "+${item.number}"
                } else {
                    name = "+" + item.expire + ResourceHelper.getString(R.string.text_day)
                }

                // goods-type awards show the goods image instead of the award image
                val bean = StaticResourceManager.getInstance()
                    .getGoodsDataById(item.special)

                // When no goods record is found for item.special, the award's own image stays.
                if (null != bean) {
                    url = UrlManager.getRealHeadPath(bean.image)
                    giftName = bean.giftName
                }
            }
            9, 10 -> {
                name = "+" + item.number + ResourceHelper.getString(R.string.text_times)
            }
            else -> name = "+${item.number}"
        }

        // tvNumber shows the price, and the quantity label goes into tvName.
        tvNumber.text = "${item.price}"
        tvName.text = "${name}"
        ImageUtil.displayImage(
            mContext,
            ivPoster,
            url,
            R.drawable.default_image
        )
    }
}
