package com.lee.module_base.base.request

import com.fenmelor.network.HttpResult
import com.lee.module_base.api.bean.NoblePowerListBean
import com.lee.module_base.api.bean.PageListBean
import com.lee.module_base.api.bean.user.NoblePowersConfigBean

import eh.c_2

import vi.f_2
import vi.t_2
import vi.y_2

/**
 * Every call receives its endpoint address in the url argument rather than using a fixed path.
 */
interface NetService {
    @f_2
    fun getNobleConfig(@y_2 url: String?, @t_2("nobleType") nobleType: Int): c_2<HttpResult<NoblePowersConfigBean>>

    @f_2
    fun getNobleRankList(
        @y_2 url: String?,
        @t_2("index") index: Int,
        @t_2("size") size: Int,
        @t_2("region") region: Int
    ): c_2<HttpResult<PageListBean<NoblePowerListBean?>?>>
}
