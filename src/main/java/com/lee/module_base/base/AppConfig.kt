/*
 * Holds compile-time flags that configure the app build.
 */
package com.lee.module_base.base

object AppConfig {

    /**
     * 是否为华为渠道
     */
     const val IS_HUAWEI = false

}
