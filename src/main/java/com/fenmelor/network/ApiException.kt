/*
 * Integer codes for classes of request failure, numbered 10001 to 10008: IO, connection, socket,
 * timeout, HTTP status, parsing, business status and unknown errors.
 */
package com.fenmelor.network

const val IO_CODE = 10001                  // IO失败异常

const val CONNECT_CODE = 10002             // 打开链接失败异常

const val SOCKET_CODE = 10003              // 执行网络请求Connect，Socket连接判断异常

const val TIMEOUT_CODE = 10004             // 连接超时异常

const val HTTP_CODE = 10005                //Http 状态异常

const val JSON_CODE = 10006                //数据解析异常

const val BUSINESS_CODE =
    10007             //Http状态正常，但业务状态码异常时使用

const val UNKNOWN_CODE = 10008                //不明异常
