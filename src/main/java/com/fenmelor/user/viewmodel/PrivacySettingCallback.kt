/*
 * Completes a privacy switch request. On success it copies the requested flag into the cached
 * UserManager user bean field that matches the URL key. On success or failure it then posts that
 * key to privacyLiveData and posts 2 to loadState.
 */
package com.fenmelor.user.viewmodel

import com.fenmelor.room.R
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.ToastUtils

internal class PrivacySettingCallback(
    private val urlKey: String,
    private val isOpen: Boolean,
    private val viewModel: UserProfileViewModel
) : RequestCallback<String>() {

    override fun onSuccess(s: String?) {
        // An unrecognized key changes no field, but the key and the load state are still posted.
        when (urlKey) {
            "user_update_disturb" -> UserManager.getInstance().userBean.isDisturb = isOpen
            "update_user_tracked" -> UserManager.getInstance().userBean.isTracked = isOpen
            "update_user_online_show" -> UserManager.getInstance().userBean.isOnlineShow =
                isOpen
        }
        viewModel.privacyLiveData.postValue(urlKey)
        viewModel.loadState.postValue(2)

    }

    override fun onError(e: ApiException) {
        // The key is posted on failure too, so observers hear about every finished request for
        // that switch.
        viewModel.privacyLiveData.postValue(urlKey)
        ToastUtils.showShort(R.string.request_fail)
        viewModel.loadState.postValue(2)
    }
}
