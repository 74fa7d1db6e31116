/*
 * Runtime exception carrying a numeric business code together with its message.
 */
package com.fenmelor.network

class BusinessException(val code: Int, message: String?) : RuntimeException(message)
