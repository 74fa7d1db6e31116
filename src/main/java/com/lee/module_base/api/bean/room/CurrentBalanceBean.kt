/*
 * Pairs a Current balance entry with an Update value; both properties are non-null.
 */
package com.lee.module_base.api.bean.room

data class CurrentBalanceBean(
    val current: Current,
    val update: Update
)
