/*
 * Sealed result of an HTTP call. Success carries the decoded value and the response headers, and
 * NoDataSuccess reports a success without a body. ApiError, NetworkError and UnknownError carry
 * the failure's throwable. getOrNull, isSuccess and isFailure treat only Success as a success, so
 * NoDataSuccess counts as a failure there even though its exceptionOrNull is null. The companion
 * factories build each case.
 */
package com.fenmelor.network

import java.io.Serializable
import okhttp3.Headers

/**
 * Because T is declared out, the failure cases typed HttpResult<Nothing> can be assigned to
 * HttpResult<T> for any T.
 */
sealed class HttpResult<out T : Any>(open val responseHeader: Headers?) : Serializable {

    data class Success<T : Any>(val value: T, override val responseHeader: Headers?) :
        HttpResult<T>(responseHeader) {

        override fun toString(): String {
            return "Success($value)"
        }

        override fun exceptionOrNull(): Throwable? {
            return null
        }
    }

    /**
     * NoDataSuccess passes null headers to the base class and has no field of its own to hold
     * them.
     */
    data class NoDataSuccess<T : Any>(
        val code: Int = -1, val message: String? = null
    ) : HttpResult<T>(null) {

        override fun toString(): String {
            return "NoDataSuccess(message:$message,code:$code)"
        }

        override fun exceptionOrNull(): Throwable? {
            return null
        }
    }

    /**
     * 服务器返回的错误
     */
    data class ApiError(
        val code: Int = -1,
        val message: String? = null,
        val throwable: Throwable,
        override val responseHeader: Headers? = null
    ) : HttpResult<Nothing>(responseHeader) {

        override fun toString(): String {
            return "ApiError(message:$message,code:$code)"
        }

        override fun exceptionOrNull(): Throwable? {
            return throwable
        }
    }

    /**
     * 网络错误
     */
    data class NetworkError(
        val error: Throwable, override val responseHeader: Headers? = null
    ) : HttpResult<Nothing>(responseHeader) {

        override fun toString(): String {
            return "NetworkError(error:${error.message})"
        }

        override fun exceptionOrNull(): Throwable? {
            return error
        }
    }

    /**
     * 其他异常
     */
    data class UnknownError(
        val throwable: Throwable?, override val responseHeader: Headers? = null
    ) : HttpResult<Nothing>(responseHeader) {

        override fun toString(): String {
            return "UnknownError(throwable:${throwable?.message})"
        }

        override fun exceptionOrNull(): Throwable? {
            return throwable
        }
    }

    /**
     * Every case other than Success yields null, including NoDataSuccess.
     */
    fun getOrNull(): T? {
        return when (this) {
            is Success -> value
            else -> null
        }
    }

    open fun exceptionOrNull(): Throwable? {
        return null
    }

    /**
     * Checking against the class only, isSuccess is false for NoDataSuccess; isFailure is always
     * its exact negation.
     */
    val isSuccess: Boolean
        get() = this is Success<T>

    val isFailure: Boolean
        get() = this !is Success<T>

    companion object {
        inline fun <T : Any> success(result: T, responseHeader: Headers?): HttpResult<T> =
            Success(result, responseHeader)

        fun apiError(
            code: Int = -1,
            message: String? = null,
            throwable: Throwable,
            responseHeader: Headers? = null
        ): HttpResult<Nothing> = ApiError(code, message, throwable, responseHeader)

        // Here Nothing is an ordinary type parameter that shadows kotlin.Nothing, so
        // unknownError<String>(e) returns HttpResult<String>. networkError below uses the same
        // pattern.
        fun <Nothing : Any> unknownError(
            throwable: Throwable?, responseHeader: Headers? = null
        ): HttpResult<Nothing> = UnknownError(throwable, responseHeader)

        fun <Nothing : Any> networkError(
            error: Throwable, responseHeader: Headers? = null
        ): HttpResult<Nothing> = NetworkError(error, responseHeader)

        // The HttpResult<Nothing> result fits any expected HttpResult<T> through covariance.
        fun noDataSuccess(code: Int = -1, message: String? = null): HttpResult<Nothing> =
            NoDataSuccess(code, message)
    }
}
