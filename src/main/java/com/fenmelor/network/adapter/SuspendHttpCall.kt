/*
 * Wraps a Retrofit call for a BaseResponse so that callers receive every outcome as an HttpResult
 * through onResponse. enqueue forwards to the delegate. A 2xx response with non-null data becomes
 * Success with its headers. A 2xx response without data becomes NoDataSuccess or ApiError,
 * depending on the body code. Non-2xx statuses and any delegate failure go through
 * generateHttpResult. Cancellation, request, timeout and execution state all come from the
 * delegate.
 */
package com.fenmelor.network.adapter

import com.fenmelor.network.BaseResponse
import com.fenmelor.network.BusinessException
import com.fenmelor.network.FailureHandler
import com.fenmelor.network.HttpResult
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class SuspendHttpCall<T : BaseResponse<R>, R : Any>(
    private val delegate: Call<T>,
    private val failureHandler: FailureHandler?,
) : Call<HttpResult<R>> {
    /**
     * Cloning the delegate gives a fresh call that can be enqueued on its own, and the same
     * failure handler is kept.
     */
    override fun clone(): SuspendHttpCall<T, R> {
        return SuspendHttpCall(delegate.clone(), failureHandler = failureHandler)
    }

    /**
     * Only the asynchronous enqueue path is supported.
     */
    override fun execute(): Response<HttpResult<R>> {
        @Suppress("RemoveExplicitTypeArguments")
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
    }

    override fun enqueue(callback: Callback<HttpResult<R>>) {
        return delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T?>) {
                // For non-2xx responses Retrofit leaves body null; the error body is not read
                // here.
                val body = response.body()
                if (response.isSuccessful) {
                    val data = body?.data
                    val result = if (body != null && data != null) {
                        HttpResult.success(data, response.headers())
                    } else {
                        // A null body counts as code 0. Example: code 0 with null data gives
                        // NoDataSuccess(0), while code 5 with null data gives ApiError(5) with an
                        // empty message.
                        val code = body?.code ?: 0
                        if (code == 0) {
                            HttpResult.noDataSuccess(
                                code = 0,
                                "response data is invalid",
                            )
                        } else {
                            HttpResult.apiError(
                                code = code,
                                message = "",
                                IllegalArgumentException("api error"),
                                response.headers(),
                            )
                        }
                    }
                    // Wrapping the result in Response.success lets FlowCallAdapter read it from
                    // body().
                    callback.onResponse(
                        this@SuspendHttpCall,
                        Response.success(result),
                    )
                } else {
                    // The HttpResult goes through the same path as transport errors, so it ends up
                    // as a network error.
                    onFailure(call, HttpException(response))
                }
            }

            override fun onFailure(call: Call<T>, throwable: Throwable) {
                val httpResult = generateHttpResult<R>(throwable)
                // Only BusinessException, such as one thrown by the Moshi envelope check, reaches
                // the failure handler; HTTP and other errors do not.
                if (throwable is BusinessException) {
                    failureHandler?.onFailure(throwable)
                }
                // Failures are also delivered as a successful Response that holds the error
                // result, so callback.onFailure is not called here.
                callback.onResponse(
                    this@SuspendHttpCall,
                    Response.success(httpResult),
                )
            }
        })
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
