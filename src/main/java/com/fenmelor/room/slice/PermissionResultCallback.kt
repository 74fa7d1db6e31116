/*
 * Adapts a UCropEntity.OnPermission result to a Boolean action. Success invokes it with true;
 * failure invokes it with false and then shows the no-permission toast.
 */
package com.fenmelor.room.slice

import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.room.R
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils

class PermissionResultCallback(private val aciton: (Boolean) -> Unit) : UCropEntity.OnPermission() {

    override fun permissionFailed(throwable: Throwable) {
        aciton.invoke(false)
        ToastUtils.showShort(ResourceHelper.getString(R.string.live_no_permission_tips))
    }

    override fun permissionSuccess() {
        aciton.invoke(true)
    }

}
