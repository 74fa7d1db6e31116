package com.lee.module_base.base.event

/**
 * Online user count of the current region line, rebroadcast for the home tabs.
 */
class RegionLineUserEvent(@JvmField var count: Int)
