/*
 * Pairs a bet amount string with a selection flag defaulting to false.
 */
package com.lee.module_base.api.bean.ferris

data class FerrisBetBean(
        var count: String,
        var select: Boolean = false
)
