/*
 * Shared network constants: two timeouts (60000 and 15000) and the base URL.
 */
package com.fenmelor.network

object NetworkConfigs {
    const val UPLOAD_DOWNLOAD_TIMEOUT: Long = 1000 * 60
    const val DEFAULT_TIMEOUT: Long = 1000 * 15
    const val BASE_URL: String = "https://10.0.0.10/"
}
