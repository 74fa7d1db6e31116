/*
 * Holds one round's bet options, start time and round number, with its winning option, amount,
 * image string and status.
 */
package com.lee.module_base.api.bean.ferris

data class FerrisBetRecordItem(
        var betOptions: List<FerrisOptionBetRecord>,
        var gameBeginTime: Long,
        var rounds: Long,
        var winningAmount: Long,
        var winningOption: Int,
        var winningOptionImage: String,
        var winningStatus: Int
)
