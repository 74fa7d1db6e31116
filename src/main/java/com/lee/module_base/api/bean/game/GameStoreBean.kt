/*
 * A store article shown by a list adapter; localType, default 2, sets its view type.
 */
package com.lee.module_base.api.bean.game

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lee.module_base.base.manager.UserManager

data class GameStoreBean(
    var articleId: Long,
    var articleType: Int,
    var articleState: Int,
    var articleName:Map<String,String>,
    var articleUrl: String,
    var price: Int,
    var day: Int,
    var localType: Int = 2,
    var groupName: String = "",
    var id: Long,
    var startTime: Long,
    var overTime: Long,
    var useState: Int, var select: Boolean = false
) : MultiItemEntity {
    /**
     * Looks up the name by the user's current language key, else returns "200".
     */
    fun getStoreName():String{
        return articleName[UserManager.getInstance().language] ?: "200"
    }
    /**
     * Whole days left until overTime; 90,000,000 ms ahead gives 25 hours, so 1.
     */
    fun getDayTrans():Long{
        return (overTime - System.currentTimeMillis()) / 1000 / 60 / 60 / 24
    }
    /**
     * Hours left past whole days: the same 25 hours gives 1.
     */
    fun getHourTrans():Long{
        return (overTime - System.currentTimeMillis()) / 1000 / 60 / 60 % 24
    }
    override fun getItemType(): Int {
        return localType
    }
}
