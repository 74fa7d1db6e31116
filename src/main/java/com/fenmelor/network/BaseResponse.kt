/*
 * Generic response body holding a status code, typed data payload, extension map and timestamp.
 */
package com.fenmelor.network

class BaseResponse<T> {
    var code: Int = 0
    var data: T? = null
    var ext: Map<String, Any?>? = null
    var timestamp: Long = 0
}
