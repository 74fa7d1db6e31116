package com.fenmelor.base

/**
 * 描述: 网络连接失败
 */
class VideoLivePKConnectionFailEvent(val errorCode: Int) {
}
