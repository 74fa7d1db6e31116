/*
 * Ignores both the success and the error result of an album visit count update request.
 */
package com.fenmelor.user.viewmodel

import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

internal class UpdateAlumVisitCountCallback : RequestCallback<String?>() {
    override fun onSuccess(s: String?) {
    }

    override fun onError(e: ApiException) {
    }

}
