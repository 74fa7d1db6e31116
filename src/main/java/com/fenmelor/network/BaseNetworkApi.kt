package com.fenmelor.network

import com.fenmelor.network.adapter.FlowCallAdapterFactory
import com.fenmelor.network.adapter.MoshiResultTypeAdapterFactory
import com.squareup.moshi.Moshi
import i8.b
import nh.a0_2
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the OkHttp and Retrofit customisation, the failure handler and the response
 * envelope.
 */
abstract class BaseNetworkApi {

    /**
     * 使用 moshi 来解析数据
     */
    private val moshi = Moshi.Builder()
        .a(MoshiResultTypeAdapterFactory(envelope))
        .b(b())
        .build()

    /**
     * Retrofit 对象
     */
    private val mRetrofit: Retrofit by lazy {
        Retrofit.Builder().run {
            // Retrofit requires a base URL that ends in "/".
            baseUrl("https://api.service.example/")
            g(getClient())
            b(com.fenmelor.network.adapter.a_2.a())
            b(ui.a_2.a(moshi))
            a(si.g_2.a())
            a(FlowCallAdapterFactory.create(failureHandler))
            // Runs after the defaults above and before build(), so the subclass can add to them.
            retrofitBuilder(this)
            build()
        }
    }

    /**
     * 使用 Retrofit 创建对应的 API Service
     */
    open fun <S> getService(serviceClass: Class<S>): S = mRetrofit.create(serviceClass)

    /**
     * OkHttpClient 对象
     */
    private fun getClient(): a0_2 = a0_2.a_2().run {
        // 15000 ms is 15 seconds.
        g(15000, TimeUnit.MILLISECONDS)
        R(15000, TimeUnit.MILLISECONDS)
        T(15000, TimeUnit.MILLISECONDS)
        j(true)
        k(true)
        S(true)
        // 添加 OKHttp 自定义配置
        okHttpBuilder(this)
        d()
    }

    protected abstract fun retrofitBuilder(builder: Retrofit.Builder)

    protected abstract fun okHttpBuilder(builder: a0_2.a_2)

    /**
     * 对返回的数据进行统一的异常处理的策略
     */
    protected abstract val failureHandler: FailureHandler

    /**
     * 返回的数据的封装
     */
    protected abstract val envelope: MoshiResultTypeAdapterFactory.Envelope
}
