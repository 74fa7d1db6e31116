/*
 * Data holder pairing a user's level with a score value.
 */
package com.fenmelor.room.module_bean

import androidx.annotation.Keep

@Keep
data class UserLevelInfoBean(val level: Int, val score: Int)
