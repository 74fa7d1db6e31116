/*
 * Lists rooms from the history, each with picture, title, country flag, tag label and an optional
 * online count. Country data is loaded from CountryItemDbHelper when the adapter is created. Tag
 * names are copied from StaticResourceManager into labelMap at construction. Online counts appear
 * only after numbers is assigned and the rows are bound again.
 */
package com.fenmelor.user.adapter

import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lee.module_base.api.bean.room.RoomHistoryBean
import com.lee.module_base.api.bean.staticbean.CountryItemBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.db.CountryItemDbHelper
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

/**
 * 歷史
 */
class HistoryAdapter(list: List<RoomHistoryBean>) : BaseQuickAdapter<RoomHistoryBean, BaseViewHolder>(R.layout.item_history, list) {
    /**
     * Maps a room id, as a string key, to its online count.
     */
    var numbers: JsonObject? = null
    var countryMap: ArrayMap<Long, CountryItemBean>? = CountryItemDbHelper.loadMap()
    /**
     * Declared before the init block, so it exists when init fills it; Kotlin runs property
     * initializers and init blocks in source order.
     */
    var labelMap: ArrayMap<Long, String> = ArrayMap()
    override fun convert(helper: BaseViewHolder, item: RoomHistoryBean?) {
        if (item == null) return
        val image = helper.getView<ImageView>(R.id.image)
        val countryImage = helper.getView<ImageView>(R.id.country_image)
        val title = helper.getView<TextView>(R.id.name)
        val onlineNumber = helper.getView<TextView>(R.id.number)
        val type = helper.getView<TextView>(R.id.room_type)
        ImageUtil.displayImage(mContext, image, UrlManager.getRealHeadPath(item.roomPicUrl), R.mipmap.ic_default_head)
        title.text = item.roomTitle
        // Hidden unless numbers is set below.
        onlineNumber.visibility = View.GONE
        if (countryMap != null) {
            // Looked up by the room's country id; the flag shows the default head placeholder as
            // its fallback image.
            val countryItemBean = countryMap!![item.roomCountryId.toLong()]
            ImageUtil.displayImage(mContext, countryImage, UrlManager.getRealHeadPath(countryItemBean?.image), R.mipmap.ic_default_head)
        }
        if (labelMap != null) {
            type.text = getLabel(item.tagId.toLong())
        }
        if (numbers != null) {
            var strNum: String? = null
            val bean: JsonElement? = numbers!!.get(item.roomId.toString())
            if (bean != null) {
                strNum = bean.asString
            }
            onlineNumber.visibility = View.VISIBLE
            // A room missing from numbers shows "0". With {"123":"45"}, room 123 shows 45 and room
            // 7 shows 0.
            onlineNumber.text = if (strNum == null) "0" else strNum
        }
    }

    init {
        val labels = StaticResourceManager.getInstance().labelData
        for (label in labels) {
            labelMap[label.id] = label.tag
        }
    }

    fun getLabel(id: Long): String? {
        // Unknown ids and empty tags both yield an empty string.
        val str = labelMap[id]
        return if (TextUtils.isEmpty(str)) "" else str
    }
}
