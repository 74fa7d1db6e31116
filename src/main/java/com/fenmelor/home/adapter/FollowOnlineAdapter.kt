/*
 * Binds followed online rooms as rows with a cover, title and user count. The label text and
 * country flag are drawn only once the caller sets countryMap. Label tags are loaded from
 * StaticResourceManager when the adapter is built; country data has to be supplied from outside.
 */
package com.fenmelor.home.adapter

import android.text.TextUtils
import android.util.ArrayMap
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.api.bean.staticbean.CountryItemBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

class FollowOnlineAdapter(list: List<RoomBean>) :
    BaseQuickAdapter<RoomBean, BaseViewHolder>(R.layout.item_online_follow, list) {
    /**
     * Stays null until set by the caller, and while it is null convert skips both the label and
     * the country image.
     */
    var countryMap: ArrayMap<Long, CountryItemBean>? = null
    /**
     * Label id to tag text, filled once in init.
     */
    var labelMap = ArrayMap<Long, String>()

    init {
        val labelData = StaticResourceManager.getInstance().labelData
        labelData.forEach {
            labelMap[it.id] = it.tag
        }

    }

    /**
     * Gives an empty string instead of null when the label id is unknown or its tag is empty.
     */
    fun getLabel(id: Long): String? {
        val str = labelMap[id]
        return if (TextUtils.isEmpty(str)) "" else str
    }

    override fun convert(helper: BaseViewHolder, item: RoomBean?) {
        if (item == null) return;

        val ivHead: ImageView = helper.getView<ImageView>(R.id.iv_head)
        val ivTag = helper.getView<ImageView>(R.id.iv_tag)
        val tvRoomName = helper.getView<TextView>(R.id.tv_follow_room_name)
        val tvCount = helper.getView<TextView>(R.id.tv_follow_room_num)
        val tvTag = helper.getView<TextView>(R.id.tv_tag)
        ImageUtil.displayImage(
            mContext,
            ivHead,
            UrlManager.getRealHeadPath(item.roomPicUrl),
            R.mipmap.ic_default_head
        )
        tvRoomName.text = item.roomTitle
        tvCount.text = "${item.roomUserCount}"

        // Rows bound while countryMap is null do not update the label or flag views at all.
        countryMap?.let {
            // A missing country id gives a null bean, so a null image path is passed on and the
            // image loader gets the default head placeholder.
            val countryBean = it.get(item.roomCountryId)
            tvTag.text = getLabel(item.roomTagId)
            ImageUtil.displayImage(
                mContext,
                ivTag,
                UrlManager.getRealHeadPath(countryBean?.image),
                R.mipmap.ic_default_head
            )
        }
    }

}
