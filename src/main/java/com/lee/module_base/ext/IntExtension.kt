package com.lee.module_base.ext

/**
 *  description ：Int相关函数
 */

// 在[from]-[to] 范围生成随机数
fun random(from: Int, to: Int):Int{
    // For non-negative bounds the result lies in [from, to), so to is never returned.
    return (Math.random() * (to - from) + from).toInt()
}
