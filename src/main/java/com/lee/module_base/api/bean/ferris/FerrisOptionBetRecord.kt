/*
 * Value holder linking an option id to money and an image string.
 */
package com.lee.module_base.api.bean.ferris

data class FerrisOptionBetRecord(
    var money: Int,
    var optionId: String,
    var optionImage: String
)
