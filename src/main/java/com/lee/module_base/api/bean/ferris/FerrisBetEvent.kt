/*
 * Bundles a status code, countdown and position as three mutable integers.
 */
package com.lee.module_base.api.bean.ferris

data class FerrisBetEvent(
        var status: Int,
        var countDown: Int,
        var position: Int
)
