/*
 * Splits a coroutine Result into two separate callbacks: resume for a success value and
 * resumeWithException for a failure, so subclasses handle each outcome on its own.
 */
package com.lee.module_base.utils.backcode

import kotlin.coroutines.CoroutineContext

abstract class Continuation<in T> : kotlin.coroutines.Continuation<T> {
    override fun resumeWith(result: Result<T>) {
        val exception = result.exceptionOrNull()
        if (exception == null) {
            // A success is detected by the absence of an exception, so a null success value is
            // passed on through the unchecked cast.
            resume(result.getOrNull() as T)
        } else {
            resumeWithException(exception)
        }
    }

    abstract override val context: CoroutineContext

    abstract fun resume(value: T)

    abstract fun resumeWithException(exception: Throwable)
}
