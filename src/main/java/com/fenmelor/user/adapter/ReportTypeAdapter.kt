/*
 * Draws each report reason as a title chip. The chip is highlighted when its bean's isChecked flag
 * is set and grey otherwise. This adapter only reads that flag and never changes it.
 */
package com.fenmelor.user.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.ReportTypeBean

class ReportTypeAdapter(
    data: List<ReportTypeBean?>,
    var type:Int
) : BaseQuickAdapter<ReportTypeBean?, BaseViewHolder>(
    R.layout.item_report_type, data
) {
    override fun convert(helper: BaseViewHolder, bean: ReportTypeBean?) {
        helper.setText(R.id.tv_title, bean?.name)
        // A null bean gets the unselected style and a null title.
        if(bean != null && bean.isChecked){
            helper.setBackgroundRes(R.id.tv_title, R.drawable.bg_1cc6c5_corner)
            helper.setTextColor(R.id.tv_title, Color.parseColor("#ffffff"))
        }else{
            helper.setBackgroundRes(R.id.tv_title, R.drawable.bg_f3f7fa_corner)
            helper.setTextColor(R.id.tv_title, Color.parseColor("#666666"))
        }
    }
}
