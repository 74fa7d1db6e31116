/*
 * Pairs the full user ranking list with yesterday's first-place entry, which may be null.
 */
package com.lee.module_base.api.bean.ferris

data class FerrisRank(
    var userRanks: List<FerrisRankItem>,
    var yesterdayFirstRank: FerrisRankItem?
)
