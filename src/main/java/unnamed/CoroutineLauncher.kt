/*
 * Starts suspend lambdas, with or without a receiver, or resumes an existing continuation, each
 * through its context's dispatcher in cancellable mode. Every path resumes with Unit. If resuming
 * throws, resumeWithFailure fails the completion and rethrows the error to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.internal.resumeCancellableWith

// Resumes the completion with the failure (unwrapping a DispatchException) and rethrows it
fun resumeWithFailure(completion: Continuation<*>, e: Throwable) {
    // A DispatchException wraps a failure raised while dispatching, so the completion receives the
    // underlying cause instead.
    val reportException = if (e is DispatchException) e.cause else e
    completion.resumeWith(kotlin.Result.failure(reportException))
    throw reportException
}

fun Continuation<Unit>.resumeUndispatched(fatalCompletion: Continuation<*>) {
    try {
        // Despite the name, intercepted() routes the resume through the dispatcher rather than
        // running it in place.
        intercepted().resumeCancellableWith(kotlin.Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithFailure(fatalCompletion, e)
    }
}

fun <T> (suspend () -> T).startCoroutineFrom(
    completion: Continuation<T>
) {
    try {
        // createCoroutineUnintercepted builds the coroutine without starting it, and this resume
        // starts it.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(kotlin.Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}

fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(
    receiver: R, completion: Continuation<T>
) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(kotlin.Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}
