/*
 * Binds room rows for joining online rooms. Each JoinRoomBean.ListBean fills a head image, a
 * title, a user count and a role icon picked by identity, and fills a flag and a tag label when
 * countryMap has been assigned. Tag labels come from labelMap, which the constructor builds once
 * from StaticResourceManager label data. getLabel turns missing or empty entries into an empty
 * string. The owner must set countryMap before binding for the nation views to be filled.
 */
package com.fenmelor.home.adapter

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

class JoinOnlineAdapter(list: List<JoinRoomBean.ListBean>) :
    BaseQuickAdapter<JoinRoomBean.ListBean, BaseViewHolder>(
        R.layout.item_join_online_layout, list
    ) {
    /**
     * Keyed by label id; when the static data repeats an id, the last tag read is the one kept.
     */
    var labelMap = ArrayMap<Long, String>()
    var countryMap: ArrayMap<Long, CountryItemBean>? = null
    var memberIconRes = listOf(
        R.drawable.ic_g_role_master,
        R.drawable.ic_g_role_administrator,
        R.drawable.ic_g_role_escort,
        R.drawable.ic_g_role_pack
    )
    var random: Random? = null

    init {
        for (bean in StaticResourceManager.getInstance().labelData) {
            labelMap[bean.id] = bean.tag
        }
        random = Random()
    }

    fun getLabel(id: Long): String? {
        val label = labelMap[id]
        return if (TextUtils.isEmpty(label)) "" else label
    }

    override fun convert(helper: BaseViewHolder, bean: JoinRoomBean.ListBean?) {
        if (bean == null) return
        var roomImage = helper.getView<ImageView>(R.id.headImage)
        val countryImage = helper.getView<ImageView>(R.id.nation_icon)
        val title = helper.getView<TextView>(R.id.title)
        val number = helper.getView<TextView>(R.id.number)
        val nationName = helper.getView<TextView>(R.id.nationName)
        val roleIcon = helper.getView<ImageView>(R.id.level_icon)
        val frameImage = helper.getView<ImageView>(R.id.frame_image)
        // identity counts from 1, so 1 picks the first drawable and 4 the last; values outside
        // 1..4 fall off the list.
        roleIcon.setImageResource(memberIconRes.get(bean.identity - 1))
        frameImage.setImageResource(R.drawable.bg_c25_045358)
        ImageUtil.displayImage(mContext, roomImage, UrlManager.getRealHeadPath(bean.roomPicUrl), R.mipmap.ic_default_head)
        title.text = bean.roomTitle
        number.text = bean.roomUserCount.toString()

        // When countryMap is null, the nation name and flag views are not touched on this bind.
        if (countryMap != null) {
            val item = countryMap!![bean.roomCountryId.toLong()]
            nationName.text = getLabel(bean.roomTagId.toLong())
            ImageUtil.displayImage(mContext, countryImage, UrlManager.getRealHeadPath(item?.image), R.mipmap.ic_default_head)
        }
    }
}
