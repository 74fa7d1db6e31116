/*
 * Bundles four header sections, each nullable, so callers must null-check every one before use.
 */
package com.lee.module_base.api.bean.room

data class HeadDataBean(
        val bigEventModel: BigEventModel?,
        val familyRankModel: FamilyRankModel?,
        val globalRankModel: GlobalRankModel?,
        val noticeModel: NoticeModel?
)
