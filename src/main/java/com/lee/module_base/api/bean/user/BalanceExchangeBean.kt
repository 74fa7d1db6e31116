/*
 * Bundles a Current value and an Update value into one record.
 */
package com.lee.module_base.api.bean.user

data class BalanceExchangeBean(
    var current: Current,
    var update: Update
)
