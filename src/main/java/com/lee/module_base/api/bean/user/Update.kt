package com.lee.module_base.api.bean.user

/**
 * 用来更新余额和金币展示的
 */
data class Update(
    /** 余额，**/
    var balance: Int,
    /** 1 增加， 2  减少
     * **/
    var type: Int
)
