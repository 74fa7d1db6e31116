/*
 * Wraps one page of bet record items with the paging counters describing it.
 */
package com.lee.module_base.api.bean.ferris

data class FerrisBetRecord(
        var index: Int,
        var length: Int,
        var page: Int,
        var pageCount: Int,
        var pageSize: Int,
        var total: Int,
        var list: List<FerrisBetRecordItem>
)
