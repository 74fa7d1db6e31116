/*
 * Holds one indicator entry: head text, count, display name, optional country entry, selection
 * flag and id. Secondary constructors fill it from a country entry or from a name and id.
 */
package com.fenmelor.home.bean

import com.lee.module_base.api.bean.staticbean.CountryItemBean

data class HomeIndicatorBean(
    var head: String = "",
    var num: Int = 0,
    var name: String,
    var country: CountryItemBean?,
    var isSelect: Boolean,
    var id: Int = 0
) {
    /**
     * A null bean gives an empty head and name, id 0 and no selection.
     */
    constructor(bean: CountryItemBean?) : this(
        bean?.image ?: "",
        name = bean?.country ?: "",
        id = bean?.id?.toInt() ?: 0,
        country = bean,
        isSelect = false
    )
    
    constructor(name: String, isSelect: Boolean, id: Int) : this("", 0, name, null, isSelect, id)
    constructor(name: String, id: Int) : this("", 0, name, null, false, id)
    
    
    companion object {
        const val HOT = 80000001
        const val RELATED = 80000002
        const val RECOM = 80000003
        const val LIVE = 80000004
    }
}
