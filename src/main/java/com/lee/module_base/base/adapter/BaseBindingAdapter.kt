/*
 * RecyclerView adapter base that builds each row from a ViewBinding. Subclasses supply the inflate
 * function, and every holder keeps its binding.
 */
package com.lee.module_base.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class BaseBindingAdapter<T, VB : ViewBinding>(@LayoutRes layoutResId: Int = -1) :
    BaseQuickAdapter<T, BaseBindingAdapter.BaseBindingHolder<VB>>(layoutResId) {

    /**
     * Typically a generated binding's inflate function reference. It is given the parent and
     * false.
     */
    protected abstract val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB

    class BaseBindingHolder<VB : ViewBinding>(val viewBinding: VB) :
        BaseViewHolder(viewBinding.root)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<VB> {
        /**
         * attachToParent is false because RecyclerView attaches the row itself.
         */
        return BaseBindingHolder(inflate.invoke(LayoutInflater.from(parent.context), parent, false))
    }
}
