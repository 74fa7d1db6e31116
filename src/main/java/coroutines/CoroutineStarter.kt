/*
 * Runs a suspending lambda at once on the caller's thread, with no dispatch, and passes its
 * outcome on. startCoroutineUndispatched calls the lambda under the completion's thread context
 * and resumes the completion itself only when the lambda finishes without suspending.
 * runAndTrySuspend does the same against a ScopeCoroutine and returns COROUTINE_SUSPENDED or the
 * final value, or throws the failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package coroutines

import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.CompletedExceptionally
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
        receiver: R, completion: Continuation<T>
) {
    // Debug probes may wrap the completion, and the lambda and every result go to that wrapper.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The thread-local context elements are installed only for this call and restored in the
        // finally block, even when the lambda throws.
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended lambda resumes the continuation itself later, so resuming here as well would
    // complete it twice.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

@Suppress("UNCHECKED_CAST")
fun <T, R> runAndTrySuspend(scope: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    // A thrown exception becomes CompletedExceptionally, so it goes through makeCompletingOnce
    // just like a normal result.
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, scope)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    return if (result === COROUTINE_SUSPENDED) {
        COROUTINE_SUSPENDED
    } else {
        val state = scope.makeCompletingOnce(result)
        when {
            // The scope still has running children, so the caller suspends and the scope completes
            // later.
            state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            state is CompletedExceptionally -> {
                val cause = state.cause
                val caller = scope.uCont
                // When stack trace recovery is on, the caller's frame is added to the rethrown
                // cause.
                throw if (RECOVER_STACK_TRACES && caller is CoroutineStackFrame)
                    recoverStackTrace(cause, caller)
                else cause
            }
            else -> state.unboxState()
        }
    }
}
