/*
 * Handles the reply to a pendant request. On success it sets the pendant's status to 1 and passes
 * the activity a ProfilePendantEvent holding that pendant and 1. On either outcome it dismisses
 * the activity's loading dialog.
 */
package com.fenmelor.user.activity

import com.lee.module_base.api.bean.event.ProfilePendantEvent
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.view.LoadingDialog

class DressUpPendantCallback(private val pendant: UserProfileBean.Pendant, private val activity: UserProfileActivity):RequestCallback<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean>(){
    /**
     * An error leaves the pendant and its status unchanged.
     */
    override fun onError(e: ApiException) {
       LoadingDialog.getInstance(activity).dismiss()
    }

    override fun onSuccess(beansBean: UserProfileBean.DressPackBean.DataBean.SpecialBeansBean) {
        pendant.status = 1
        activity.onUpdatePendant(ProfilePendantEvent(pendant,1))
        LoadingDialog.getInstance(activity).dismiss()
    }

}
