/*
 * Plain class, not a data class, so equality is by identity and no copy is generated.
 */
package com.lee.module_base.api.bean.room

class CurrentGameConfig(val roomType: Int, val gameType: Int, val users: Int, val cost: Int, val isClick: Boolean)
