/*
 * Mutable data holder pairing two integer counts, goldCount and riches.
 */
package com.lee.module_base.api.bean.user

data class ExchangeCountBean(
    var goldCount: Int,
    var riches: Int
)
