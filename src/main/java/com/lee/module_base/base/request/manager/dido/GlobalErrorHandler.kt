/*
 * Receives BusinessException failures that NetworkApi hands out through its failureHandler
 * property after a request fails.
 */
package com.lee.module_base.base.request.manager.dido

import com.fenmelor.network.BusinessException
import com.fenmelor.network.FailureHandler

/**
 * 请求后结果的错误回调
 */
class GlobalErrorHandler:FailureHandler {
    override fun onFailure(throwable: BusinessException) {
        throwable.code
    }

}
