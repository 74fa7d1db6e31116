/*
 * Maps a throwable to an HttpResult. HttpException becomes a network error, BusinessException
 * becomes an API error that keeps its code and message, and anything else becomes an unknown
 * error.
 */
package com.fenmelor.network.adapter

import com.fenmelor.network.BusinessException
import com.fenmelor.network.HttpResult
import retrofit2.HttpException

fun <R : Any> generateHttpResult(throwable: Throwable): HttpResult<R> {
    return when (throwable) {
        is HttpException -> HttpResult.networkError(throwable)
        is BusinessException -> HttpResult.apiError(
            code = throwable.code,
            message = throwable.message,
            throwable = throwable,
        )
        else -> HttpResult.unknownError(throwable)
    }
}
