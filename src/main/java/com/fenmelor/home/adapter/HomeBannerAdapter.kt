/*
 * Feeds BannerItemBean images to the explore list's promotional banner carousel, one image page
 * per item, and uses the same holder and page layout as GameBannerAdapter.
 */
package com.fenmelor.home.adapter

import android.view.ViewGroup
import com.fenmelor.home.viewholder.HBViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.staticbean.BannerItemBean
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * The data list can be left out and defaults to null, which is passed to BannerAdapter.
 */
class HomeBannerAdapter(data: List<BannerItemBean>? = null) :
    BannerAdapter<BannerItemBean, HBViewHolder>(data) {
    override fun onBindView(
        holder: HBViewHolder?,
        data: BannerItemBean?,
        position: Int,
        size: Int
    ) {
        // Null holder or data values are passed on to the image call.
        ImageUtil.displayStaticImage(
            holder?.imageView,
            UrlManager.getRealHeadPath(data?.image)
        )
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HBViewHolder {
        return HBViewHolder(BannerUtils.getView(parent, R.layout.item_home_banner))
    }
}
