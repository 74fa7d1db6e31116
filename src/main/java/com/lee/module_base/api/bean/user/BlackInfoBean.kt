/*
 * Holds one user record; the string fields default to null, while the Int and Boolean fields other
 * than isChecked have no default and must be supplied.
 */
package com.lee.module_base.api.bean.user

data class BlackInfoBean(
    var activeTime: String? = null,
    var birthday: String? = null,
    var city: String? = null,
    var disturb: Boolean,
    var headPicUrl: String? = null,
    var nickName: String? = null,
    var registerTime: String? = null,
    var sex: Int,
    var signature: String? = null,
    var surfing: Int,
    var userId: String? = null,
    var userState: Int,
    var userType: Int,
    var verifyCode: String? = null,
    var verifyPicUrl: String? = null,
    //是否被选中的标记
    var isChecked: Boolean = false
)
