/*
 * Receives a user profile response and hands it to one of two gift list builders on
 * UserProfileViewModel, chosen by the type passed in at construction; an error shows a failure
 * toast instead.
 */
package com.fenmelor.user.viewmodel

import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils

internal class GiftWallCallback(
    private val type: Int,
    private val viewModel: UserProfileViewModel
) : RequestCallback<UserProfileBean?>() {

    override fun onSuccess(bean: UserProfileBean?) {
        // A null profile or a null gift wall ends the callback with no view model call.
        if (bean==null||bean.giftWall == null) return
        // Type 0 builds the pendant gift list, and any other value builds the regular gift list.
        if (type==0) {
            viewModel.getPendantGiftList(bean)
        }else{
            viewModel.getGiftList(bean)
        }
    }

    override fun onError(e: ApiException) {
        ToastUtils.showShort(ResourceHelper.getString(R.string.request_failed))
    }
}
