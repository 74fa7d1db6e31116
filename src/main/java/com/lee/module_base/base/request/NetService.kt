/*
 * Declares Retrofit calls for the noble configuration and the paged noble rank list. Each takes
 * its full URL as a @Url argument and returns a Flow of HttpResult, so callers collect the
 * response as a coroutine flow.
 */
package com.lee.module_base.base.request

import com.fenmelor.network.HttpResult
import com.lee.module_base.api.bean.NoblePowerListBean
import com.lee.module_base.api.bean.PageListBean
import com.lee.module_base.api.bean.user.NoblePowersConfigBean

import kotlinx.coroutines.flow.Flow

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface NetService {
    @GET
    fun getNobleConfig(@Url url: String?, @Query("nobleType") nobleType: Int): Flow<HttpResult<NoblePowersConfigBean>>

    @GET
    fun getNobleRankList(
        @Url url: String?,
        @Query("index") index: Int,
        @Query("size") size: Int,
        @Query("region") region: Int
    ): Flow<HttpResult<PageListBean<NoblePowerListBean?>>>
}
