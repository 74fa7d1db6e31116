/*
 * Holds two required integers, balance and type; BalanceExchangeBean uses it.
 */
package com.lee.module_base.api.bean.user

data class Current(
    var balance: Int,
    var type: Int
)
