/*
 * Binds each FerrisOptions entry to an item_ferris_species cell, showing the option image loaded
 * from its resolved head path and the option odds as text.
 */
package com.fenmelor.ferris.species

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.R
import com.lee.module_base.api.bean.ferris.FerrisOptions
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

class FerrisSpeciesAdapter :
    BaseQuickAdapter<FerrisOptions, BaseViewHolder>(R.layout.item_ferris_species) {

    override fun convert(helper: BaseViewHolder, item: FerrisOptions) {
        with(helper) {
            ImageUtil.displayStaticImage(mContext, getView<ImageView>(R.id.mainImage), UrlManager.getRealHeadPath(item.optionImage))
            // toString() makes setText take its CharSequence overload, so the odds are shown as
            // text whatever type optionOdds has.
            setText(R.id.addressText, item.optionOdds.toString())
        }
    }
}
