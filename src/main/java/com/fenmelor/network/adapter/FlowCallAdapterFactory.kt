/*
 * Lets Retrofit service methods that return Flow<HttpResult<X>> use FlowCallAdapter. get checks
 * the return type one layer at a time. It returns null, so Retrofit tries the next factory, when
 * the outer type is not Flow or the inner type is not HttpResult. It throws when a required type
 * argument is missing. Otherwise it asks the converter for BaseResponse<X>.
 */
package com.fenmelor.network.adapter

import android.os.Build
import androidx.annotation.RequiresApi
import com.fenmelor.network.BaseResponse
import com.fenmelor.network.FailureHandler
import com.fenmelor.network.HttpResult
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class FlowCallAdapterFactory(
    private val failureHandler: FailureHandler? = null,
) : CallAdapter.Factory() {
    @RequiresApi(Build.VERSION_CODES.P)
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        // 获取原始类型
        val rawFlowType = getRawType(returnType)
        // 必须是Flow类型
        if (rawFlowType != Flow::class.java) {
            return null
        }
        // 如果直接是 Flow（没有泛型）
        if (returnType !is ParameterizedType) {
            // A raw Flow declaration carries no element type, so no adapter can be chosen.
            throw IllegalStateException("return type must be Flow<HttpResult<*>> or Flow<HttpResult<out *>>")
        }

        // 获取Flow<HttpResult<*>>的泛型Type
        val flowGenericType = getParameterUpperBound(0, returnType)
        // Flow<Something> where Something is not HttpResult is left for other factories.
        if (getRawType(flowGenericType) != HttpResult::class.java) {
            return null
        }
        // This case is a bare HttpResult used with no type argument.
        if (flowGenericType == HttpResult::class.java) {
            throw IllegalStateException("Flow generic type must be HttpResult")
        }
        if (flowGenericType !is ParameterizedType) {
            throw IllegalStateException("HttpResult generic type must be not null")
        }

        // Example: Flow<HttpResult<User>> gives BaseResponse<User>, which
        // MoshiResultTypeAdapterFactory intercepts during parsing.
        val successType = Types.newParameterizedType(
            BaseResponse::class.java,
            getParameterUpperBound(0, flowGenericType),
        )
        // The Any type arguments are erased at runtime; the real body type reaches Retrofit only
        // through successType.
        return FlowCallAdapter<BaseResponse<Any>, Any>(
            successType = successType,
            failureHandler = failureHandler,
        )
    }

    companion object {
        @JvmStatic
        fun create(failureHandler: FailureHandler?): FlowCallAdapterFactory {
            return FlowCallAdapterFactory(failureHandler)
        }
    }
}
