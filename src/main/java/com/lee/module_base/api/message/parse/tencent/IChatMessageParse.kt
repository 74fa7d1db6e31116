/*
 * Declares a single parse hook for Tencent IM V2TIMMessage objects.
 */
package com.lee.module_base.api.message.parse.tencent

import com.lee.module_base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMMessage

interface IChatMessageParse {
    //解析腾讯的IM消息
    fun  parseTIMMessage(message: V2TIMMessage){
       // The default body reads nothing from the message and only writes a debug log.
       LogUtils.d("timsdk","IChatMessageParse-RongCloudMessageParse.parseTIMMessage")
    }
}
