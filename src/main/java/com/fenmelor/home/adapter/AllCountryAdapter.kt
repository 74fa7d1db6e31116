/*
 * Binds country entries into list rows, showing each flag image and name and mirroring the entry's
 * isSelect flag as the selected state of the row and its name. convert draws a full row.
 * convertPayloads re-applies only the selection when the first payload is 0. selected marks one
 * entry by id and then redraws the whole list.
 */
package com.fenmelor.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenmelor.databinding.ItemPopAllCountryBinding
import com.fenmelor.home.bean.HomeIndicatorBean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

class AllCountryAdapter: BaseBindingAdapter<HomeIndicatorBean, ItemPopAllCountryBinding>(){
    override val inflate: (LayoutInflater, ViewGroup, Boolean) -> ItemPopAllCountryBinding
        get() = ItemPopAllCountryBinding::inflate
    override fun convert(
        holder: BaseBindingHolder<ItemPopAllCountryBinding>,
        item: HomeIndicatorBean?
    ) {
        val viewBinding = holder.viewBinding
        item?.let {
            ImageUtil.displayStaticImage(
                mContext,viewBinding.flagImage,
                UrlManager.getRealHeadPath(it.country?.image)
            )
            viewBinding.countryName.text = it.country?.country
            setSelectState(holder,it)
        }
    }

    override fun convertPayloads(
        helper: BaseBindingHolder<ItemPopAllCountryBinding>,
        item: HomeIndicatorBean?,
        payloads: MutableList<Any>
    ) {
        super.convertPayloads(helper, item, payloads)
        // Only a first payload equal to 0 re-applies the selection state; any other payload adds
        // nothing beyond the base call.
        if(payloads.size > 0 && payloads[0] == 0){
            setSelectState(helper,item)
        }

    }

    private fun setSelectState(holder: BaseBindingHolder<ItemPopAllCountryBinding>, bean: HomeIndicatorBean?) {
        val viewBinding = holder.viewBinding
        bean?.let {
            viewBinding.rootLayout.isSelected = it.isSelect
            viewBinding.countryName.isSelected = it.isSelect
        }
    }

    fun selected(countryId: Int) {
        // A non-positive or unknown countryId matches nothing and gives -1, so the loop below
        // leaves every entry unselected.
        var index = data.indexOfFirst { it.id > 0 && countryId == it.id }
        if (index > data.size) {
            index = data.size - 1
        }
        // Clears every flag and sets only the matched position, so at most one entry is selected;
        // e.g. ids [3, 7] with countryId 7 select position 1 alone.
        data.forEachIndexed { position, bean ->
            bean.isSelect = false
            if (index == position) {
                bean.isSelect = true
            }

        }
        notifyDataSetChanged()
    }

}
