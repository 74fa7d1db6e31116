/*
 * Turns a Retrofit call into a Flow that emits a single HttpResult and then completes. adapt wraps
 * the call in SuspendHttpCall, enqueues it, and pushes the result body into the callbackFlow
 * channel. A successful send closes the channel, which ends the flow. When the channel closes or
 * the collector stops, awaitClose cancels the network call. Errors reach the flow as HttpResult
 * values, not as exceptions.
 */
package com.fenmelor.network.adapter

import com.fenmelor.network.BaseResponse
import com.fenmelor.network.FailureHandler
import com.fenmelor.network.HttpResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

class FlowCallAdapter<T : BaseResponse<R>, R : Any>(
    private val successType: Type,
    private val failureHandler: FailureHandler?,
) : CallAdapter<T, Flow<HttpResult<R>>> {

    /**
     * Retrofit deserializes the body to this type, which is the BaseResponse<X> built by
     * FlowCallAdapterFactory.
     */
    override fun responseType(): Type = successType

    override fun adapt(call: Call<T>): Flow<HttpResult<R>> {
        return callbackFlow {
            val networkCall = SuspendHttpCall<T, R>(call, failureHandler)
            networkCall.enqueue(object : Callback<HttpResult<R>> {
                // SuspendHttpCall as shown sends both successes and failures through onResponse,
                // so this callback is not used to report errors.
                override fun onFailure(call: Call<HttpResult<R>>, t: Throwable) {
                    // do nothing
                }

                override fun onResponse(
                    call: Call<HttpResult<R>>,
                    response: Response<HttpResult<R>>,
                ) {
                    // SuspendHttpCall always wraps a non-null HttpResult in Response.success. If
                    // the body were null, nothing would be sent and the flow would stay open until
                    // the collector cancels it.
                    response.body()?.let {
                        // trySendBlocking blocks the Retrofit callback thread until the channel
                        // accepts the value or is closed.
                        trySendBlocking(it)
                            .onSuccess {
                                // Flow successfully emits event
                                close()
                            }
                            .onClosed { t ->
                                // The channel was closed before the value could be sent.
                                cancel(CancellationException(t?.localizedMessage, t))
                            }
                            .onFailure { t ->
                                // Flow cannot send a value.
                                //
                                // When Flow cannot successfully send a value
                                // the Flow is cancelled manually.
                                cancel(CancellationException(t?.localizedMessage, t))
                            }
                    }
                }
            })

            // callbackFlow requires awaitClose; without it the builder throws
            // IllegalStateException when the block returns. The block runs after close() or after
            // the collector cancels, and cancelling the wrapped call stops any request still in
            // flight.
            awaitClose {
                networkCall.cancel()
            }
        }
    }
}
