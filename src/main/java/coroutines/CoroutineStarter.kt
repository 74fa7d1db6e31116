package coroutines

import bh.k0_2
import bh.s1_2
import bh.t_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.e_2
import kotlin.coroutines.jvm.internal.h_2
import kotlinx.coroutines.internal.b0_2
import kotlinx.coroutines.internal.c0_2
import kotlinx.coroutines.internal.h0_2

/**
 * Runs the block directly on the calling thread until its first suspension, without dispatching.
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
        receiver: R, completion: Continuation<T>
) {
    val actualCompletion = h_2.a(completion)
    val value = try {
        val context = completion.context
        // The returned value is restored in finally, even when the block throws.
        val oldValue = h0_2.c(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            h0_2.a(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes completion later by itself; only an immediate result is delivered
    // here.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

@Suppress("UNCHECKED_CAST")
fun <T, R> runAndTrySuspend(scope: b0_2<T>, receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, scope)
    } catch (e: Throwable) {
        t_2(e)
    }
    return if (result === COROUTINE_SUSPENDED) {
        COROUTINE_SUSPENDED
    } else {
        val state = scope.b0(result)
        when {
            state === s1_2.b -> COROUTINE_SUSPENDED
            state is t_2 -> {
                val cause = state.a
                val caller = scope.c
                throw if (k0_2.d() && caller is e_2)
                    c0_2.a(cause, caller)
                else cause
            }
            else -> s1_2.h(state)
        }
    }
}
