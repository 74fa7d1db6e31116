/*
 * Starts coroutines through their interceptor with cancellable resumption; an exception thrown
 * while starting is passed to the completion and then rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

private fun  Continuation<*>.resumeWithFailure(e: Throwable): Nothing {
    resumeWith(Result.failure(e))
    // Rethrowing after the failure resume lets the starter see the error as well, which is why the
    // return type is Nothing.
    throw e
}

public fun Continuation<Unit>.runSafely(completion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithFailure(e)
    }
}

public fun <R, T> (suspend R.() -> T).runSafely(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // The coroutine is created without starting, wrapped for its dispatcher, and then resumed
        // with Unit; onCancellation is passed on to resumeCancellableWith.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWithFailure(e)
    }
}
