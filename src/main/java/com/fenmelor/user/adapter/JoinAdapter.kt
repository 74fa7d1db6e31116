/*
 * Binds one room row per JoinRoomBean.ListBean: role badge, level badge, cover, title and user
 * count, plus the country flag and tag label. The tag label comes from labelMap, which is filled
 * from StaticResourceManager once at construction. The flag needs countryMap, which callers set
 * from outside.
 */
package com.fenmelor.user.adapter

import android.text.TextUtils
import android.util.ArrayMap
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.room.JoinRoomBean
import com.lee.module_base.api.bean.staticbean.CountryItemBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import java.util.Random

class JoinAdapter(list: List<JoinRoomBean.ListBean>) :
    BaseQuickAdapter<JoinRoomBean.ListBean, BaseViewHolder>(R.layout.user_adapter_join, list) {

    var countryMap: ArrayMap<Long, CountryItemBean>? = null

    var labelMap: ArrayMap<Long, String> = ArrayMap()

    /**
     * Indexed by item.identity, so valid identities are 0 to 3, and 0 and 1 show the same member
     * badge; any other value throws ArrayIndexOutOfBoundsException.
     */
    private val resId = intArrayOf(
        R.drawable.icon_room_user_member,
        R.drawable.icon_room_user_member,
        R.drawable.icon_room_user_admin,
        R.drawable.icon_room_user_host
    )

    /**
     * Indexed by item.level, so valid levels are 0 to 5, and levels 0 and 1 share the first badge.
     */
    private val levelRes = intArrayOf(
        R.drawable.user_level_1, R.drawable.user_level_1, R.drawable.user_level_2,
        R.drawable.user_level_3, R.drawable.user_level_4, R.drawable.user_level_5
    )

    var random: Random?

    init {
        // Filled only here, so label data that changes after the adapter is created is not picked
        // up.
        StaticResourceManager.getInstance().labelData.forEach {
            labelMap.put(it.id, it.tag)
        }
        random = Random()
    }

    fun getLabel(id: Long): String? {
        val label = labelMap[id]
        // Both a missing id and an empty tag map to "", so the tag view never shows null.
        return if (TextUtils.isEmpty(label)) "" else label
    }

    override fun convert(
        helper: BaseViewHolder,
        item: JoinRoomBean.ListBean?
    ) {
        if (item == null) {
            return
        }

        val roomHead = helper.getView<ImageView>(2131363197)
        val roomFlag = helper.getView<ImageView>(R.id.ankh_room_flag)
        val roomTitle = helper.getView<TextView>(2131365405)
        val roomCount = helper.getView<TextView>(R.id.ankh_room_count)
        val roomTag = helper.getView<TextView>(R.id.room_label)
        val roomLevel = helper.getView<ImageView>(R.id.room_level)
        val roomOnMic = helper.getView<ImageView>(R.id.room_role)

        roomOnMic.setImageResource(resId[item.identity])
        roomLevel.setImageResource(levelRes[item.level])
        ImageUtil.displayImage(
            mContext,
            roomHead,
            UrlManager.getRealHeadPath(item.roomPicUrl),
            R.mipmap.ic_default_head
        )
        roomTitle.text = item.roomTitle

        roomCount.text = item.roomUserCount.toString()
        // While countryMap is null, the tag and flag views are left untouched, so a recycled
        // holder keeps whatever the earlier row set there. An unknown country id gives a null
        // bean, and the image is loaded from a null path with the placeholder.
        if (null != countryMap) {
            val countryBean = countryMap!![item.roomCountryId.toLong()]
            roomTag.text = getLabel(item.roomTagId.toLong())
            ImageUtil.displayImage(
                mContext,
                roomFlag,
                UrlManager.getRealHeadPath(countryBean?.image),
                R.mipmap.ic_default_head
            )
        }
    }
}
