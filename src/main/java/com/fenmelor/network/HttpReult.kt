/*
 * Chainable handlers for HttpResult: each one runs its action only when the result is the matching
 * case and returns the same result, so calls such as onSuccess { }.onApiError { } can be chained
 * in any order; onFailure also needs a non-null exceptionOrNull().
 */
package com.fenmelor.network

inline fun <T : Any> HttpResult<T>.onApiError(
    action: (error: HttpResult.ApiError) -> Unit,
): HttpResult<T> = apply {
    if (this is HttpResult.ApiError) {
        action(this)
    }
}

inline fun <T : Any> HttpResult<T>.onSuccess(action: (value: T) -> Unit): HttpResult<T> = apply {
    if (this is HttpResult.Success) {
        action(this.value)
    }
}

inline fun <T : Any> HttpResult<T>.onNoData(action: () -> Unit): HttpResult<T> = apply {
    if (this is HttpResult.NoDataSuccess) {
        action.invoke()
    }
}

inline fun <T : Any> HttpResult<T>.onFailure(action: (error: Throwable) -> Unit): HttpResult<T> =
    apply {
        if (isFailure) {
            exceptionOrNull()?.let {
                action(it)
            }
        }
    }
