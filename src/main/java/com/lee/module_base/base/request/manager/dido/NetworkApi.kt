/*
 * Configures the shared BaseNetworkApi client. It defines the JSON response envelope and the
 * failure handler, and adds OkHttp interceptors in a fixed order. Custom interceptors are
 * collected in a list that okHttpBuilder reads when the client is built. That is why they must be
 * registered before any request is made.
 */
package com.lee.module_base.base.request.manager.dido

import com.fenmelor.network.BaseNetworkApi
import com.fenmelor.network.FailureHandler
import com.fenmelor.network.adapter.MoshiResultTypeAdapterFactory
import com.lee.module_base.base.request.factory.NullOnEmptyConverterFactory
import com.lee.module_base.base.request.factory.RxCallAdapterFactory
import com.lee.module_base.base.request.interceptor.TimeOutInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object NetworkApi:BaseNetworkApi() {
    /**
     * Stays null until the first addInterceptor call. It keeps the order in which interceptors
     * were registered.
     */
    private var interceptorList:MutableList<Interceptor>?=null
    // 添加自定义拦截器，务必在调用请求方法前设置好
    fun addInterceptor(interceptor:Interceptor){
        if(interceptorList==null){
            interceptorList= mutableListOf()
        }
        interceptorList?.add(interceptor)
    }
    // 已添加的自定义拦截器（HttpManager 的客户端也使用）
    fun getInterceptors(): List<Interceptor> = interceptorList?.toList() ?: emptyList()
    // 添加支持Rx的网络处理库RxAdapter
    private val rxCallAdapterFactory = RxCallAdapterFactory()
    //处理当post请求想获取空Response时出错的自定义的ConvertFactory
    private val nullOnEmptyConverterFactory = NullOnEmptyConverterFactory()

    /**
     * Responses are read from the code, data and ext keys. A body such as {"code":0,"data":{...}}
     * counts as success, and any other code value, for example 1, does not.
     */
    override val envelope: MoshiResultTypeAdapterFactory.Envelope
        get() = object : MoshiResultTypeAdapterFactory.Envelope {
            override val statusCodeKey: String
                get() = "code"

            override val dataKey: String
                get() = "data"

            override val extKey: String
                get() = "ext"

            override fun doesStatusCodeIndicateSuccess(statusCode: Int): Boolean {
                return statusCode == 0
            }
        }

    /**
     * Each read of this property builds a new GlobalErrorHandler instance.
     */
    override val failureHandler: FailureHandler
       get() = GlobalErrorHandler()

    /**
     * TimeOutInterceptor is always added first. Custom interceptors follow in registration order,
     * so they run after it.
     */
    override fun okHttpBuilder(builder: OkHttpClient.Builder) {
        builder.addInterceptor(TimeOutInterceptor())

        if (!interceptorList.isNullOrEmpty()) {
            interceptorList?.forEach { builder.addInterceptor(it) }
        }

    }

    override fun retrofitBuilder(builder: Retrofit.Builder) {
    }

}
