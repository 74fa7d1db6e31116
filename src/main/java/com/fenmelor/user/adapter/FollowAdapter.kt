/*
 * Binds followed rooms to rows showing the cover, title, user count, tag text and country picture.
 * Tag names are copied from StaticResourceManager's labelData into labelMap once, when the adapter
 * is built. The caller must assign countryMap; until it does, no row gets its tag or country
 * picture.
 */
package com.fenmelor.user.adapter

import android.text.TextUtils
import android.util.ArrayMap
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.room.FollowRoomBean
import com.lee.module_base.api.bean.staticbean.CountryItemBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

class FollowAdapter(list: List<FollowRoomBean>) : BaseQuickAdapter<FollowRoomBean, BaseViewHolder>(R.layout.item_follow, list) {
    var countryMap:ArrayMap<Long, CountryItemBean>? = null
    /**
     * Maps a tag id to its text. Later changes to labelData are not seen, because the map is
     * filled only in init.
     */
    var labelMap:ArrayMap<Long, String> = ArrayMap()
    init {
        for (bean in StaticResourceManager.getInstance().labelData) {
            labelMap.put(bean.id, bean.tag)
        }
    }

    fun getLabel(id:Long):String{
        val s = labelMap[id]
        // Returns the tag text for id, or "" when the id is missing or its tag is null or empty.
        return if (TextUtils.isEmpty(s)) ""  else s ?: ""
    }

    override fun convert(helper: BaseViewHolder, bean: FollowRoomBean?) {
        if (bean == null) return
        val roomCover = helper.getView<ImageView>(R.id.iv_room_cover)
        val contry = helper.getView<ImageView>(R.id.iv_country)
        val userCount = helper.getView<TextView>(R.id.tv_user_count)
        val name = helper.getView<TextView>(R.id.tv_nick)
        val tagData = helper.getView<TextView>(R.id.tv_tag)
        ImageUtil.displayImage(mContext, roomCover, UrlManager.getRealHeadPath(bean.roomPicUrl), R.mipmap.ic_default_head)
        name.text = bean.roomTitle
        userCount.text = bean.roomUserCount.toString()
        countryMap?.let {
            // roomCountryId is widened to Long to match the map's keys. An unknown id gives a null
            // country, whose null image path is passed on with ic_default_head as the fallback
            // resource.
            val country = it[bean.roomCountryId.toLong()]
            var label = getLabel(bean.roomTagId)
            tagData.text = label
            ImageUtil.displayImage(mContext, contry, UrlManager.getRealHeadPath(country?.image), R.mipmap.ic_default_head)
        }
    }
}
