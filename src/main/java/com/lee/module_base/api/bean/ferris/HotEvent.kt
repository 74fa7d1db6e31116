/*
 * Carries a hot option ID together with its round, stored as a string.
 */
package com.lee.module_base.api.bean.ferris

data class HotEvent(
    val hotOptionId: Int,
    val rounds: String
)
