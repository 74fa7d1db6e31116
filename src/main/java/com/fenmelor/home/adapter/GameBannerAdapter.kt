/*
 * Feeds GameBannerItemBean images to a banner carousel, with one HBViewHolder per page inflated
 * from the home banner layout; the explore list's game banner row uses it.
 */
package com.fenmelor.home.adapter

import android.view.ViewGroup
import com.fenmelor.home.viewholder.HBViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.staticbean.GameBannerItemBean
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class GameBannerAdapter(data: List<GameBannerItemBean>) :
    BannerAdapter<GameBannerItemBean, HBViewHolder>(data) {
    override fun onBindView(
        holder: HBViewHolder?,
        data: GameBannerItemBean?,
        position: Int,
        size: Int
    ) {
        // A null holder or item passes null on instead of skipping the load.
        ImageUtil.displayStaticImage(
            holder?.imageView,
            UrlManager.getRealHeadPath(data?.image)
        )
    }

    /**
     * Uses the same page layout as HomeBannerAdapter, so both carousels share one page look.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HBViewHolder {
        return HBViewHolder(BannerUtils.getView(parent, R.layout.item_home_banner))
    }
}
