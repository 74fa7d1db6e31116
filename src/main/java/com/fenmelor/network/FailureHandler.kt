/*
 * Callback receiving a BusinessException, so request failures can be handled in one place.
 */
package com.fenmelor.network

interface FailureHandler {
    fun onFailure(exception: BusinessException)
}
