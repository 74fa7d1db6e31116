/*
 * Data holder for a user's charm and riches values, with nullable levels.
 */
package com.fenmelor.room.module_bean

import androidx.annotation.Keep

@Keep
data class UserRichesCharmBean(val charm: Int,val charmLevel:Int?,val riches:Int,val richesLevel:Int?,val userId:Int)
