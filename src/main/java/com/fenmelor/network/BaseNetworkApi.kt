/*
 * Base class for API clients that hands out Retrofit service interfaces from one shared, lazily
 * built Retrofit instance. Subclasses supply the result envelope, the failure handler and two
 * builder hooks. Moshi and Retrofit are created on the first getService call, so the abstract
 * properties are read only after the subclass has finished constructing. Each hook runs after the
 * defaults, so a subclass can override the base URL, client and timeouts or append further
 * factories.
 */
package com.fenmelor.network

import com.fenmelor.network.adapter.FlowCallAdapterFactory
import com.fenmelor.network.adapter.MoshiResultTypeAdapterFactory
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

abstract class BaseNetworkApi {

    /**
     * 使用 moshi 来解析数据
     */
    private val moshi: Moshi by lazy {
        // addLast puts the reflective Kotlin factory behind the envelope factory and the
        // JsonObject adapter, so it serves only types those two decline. nullSafe turns a JSON
        // null into null without calling GsonObjectAdapter.
        Moshi.Builder()
            .add(MoshiResultTypeAdapterFactory(envelope))
            // Beans shared with the Gson requests keep raw Gson objects (Info.introduce), which Moshi
            // cannot build by reflection: they are read and written as the JSON text they hold.
            .add(JsonObject::class.java, GsonObjectAdapter.nullSafe())
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * Retrofit 对象
     */
    private val mRetrofit: Retrofit by lazy {
        Retrofit.Builder().run {
            baseUrl("https://api.service.example/")
            client(getClient())
            // Retrofit consults converter factories in the order they are added, so String and
            // primitive bodies are handled as plain text and all other types go to Moshi.
            addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
            addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshi))
            addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            // The Flow adapter receives failureHandler, tying the subclass's failure policy to
            // Flow-returning service methods.
            addCallAdapterFactory(FlowCallAdapterFactory.create(failureHandler))
            // Setters called here replace the defaults above, and factories added here are
            // consulted after the ones already registered.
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
    private fun getClient(): OkHttpClient = OkHttpClient.Builder().run {
        // The connect, read and write timeouts are 15000 ms, which is 15 seconds each.
        connectTimeout(15000, TimeUnit.MILLISECONDS)
        readTimeout(15000, TimeUnit.MILLISECONDS)
        writeTimeout(15000, TimeUnit.MILLISECONDS)
        followRedirects(true)
        followSslRedirects(true)
        retryOnConnectionFailure(true)
        // 添加 OKHttp 自定义配置
        okHttpBuilder(this)
        build()
    }

    protected abstract fun retrofitBuilder(builder: Retrofit.Builder)

    protected abstract fun okHttpBuilder(builder: OkHttpClient.Builder)

    /**
     * 对返回的数据进行统一的异常处理的策略
     */
    protected abstract val failureHandler: FailureHandler

    /**
     * 返回的数据的封装
     */
    protected abstract val envelope: MoshiResultTypeAdapterFactory.Envelope
}

/**
 * fromJson takes the raw text of the next JSON value and parses it with Gson, and asJsonObject
 * throws if that value is not an object. toJson writes Gson's toString output straight into the
 * sink.
 */
private object GsonObjectAdapter : JsonAdapter<JsonObject>() {
    override fun fromJson(reader: JsonReader): JsonObject =
        JsonParser.parseString(reader.nextSource().use { it.readUtf8() }).asJsonObject

    override fun toJson(writer: JsonWriter, value: JsonObject?) {
        writer.valueSink().use { it.writeUtf8(value.toString()) }
    }
}
