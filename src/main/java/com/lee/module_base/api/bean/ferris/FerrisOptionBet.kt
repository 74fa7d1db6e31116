/*
 * Value holder linking an option id to integer money and stars.
 */
package com.lee.module_base.api.bean.ferris

data class FerrisOptionBet(
    var money: Int,
    var optionId: String,
    var starNum: Int
)
